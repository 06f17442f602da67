/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer;

public class Step extends ScriptObject {

  private boolean enabled;
  private String title;
  private String displayText;

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDisplayText(String displayText) {
    this.displayText = displayText;
  }
}
