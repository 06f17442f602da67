/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer;

import java.util.Vector;

/**
 * What the pieces of an installer share: an external ID, a description, and their children in
 * the visual tree and in the install tree, kept in the order they are added.
 */
public class ScriptObject {

  private String externalID;
  private String description;
  private Vector visualChildren = new Vector();
  private Vector installChildren = new Vector();

  public void setExternalID(String externalID) {
    this.externalID = externalID;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void addVisualChild(ScriptObject child) {
    visualChildren.addElement(child);
  }

  public void addInstallChild(ScriptObject child) {
    installChildren.addElement(child);
  }

  public Vector getInstallChildren() {
    return installChildren;
  }
}
