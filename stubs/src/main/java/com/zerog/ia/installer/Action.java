/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer;

import java.util.Vector;

public class Action extends ScriptObject {

  private boolean shouldUninstall;
  private Vector rules = new Vector();

  public void setShouldUninstall(boolean shouldUninstall) {
    this.shouldUninstall = shouldUninstall;
  }

  public void addRule(Rule rule) {
    rules.addElement(rule);
  }
}
