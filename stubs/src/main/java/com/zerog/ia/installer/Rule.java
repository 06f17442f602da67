/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer;

public class Rule extends ScriptObject {

  private boolean enabled;
  private String result;

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setResult(String result) {
    this.result = result;
  }
}
