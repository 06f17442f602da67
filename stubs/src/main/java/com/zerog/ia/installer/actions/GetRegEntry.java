/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

public class GetRegEntry extends Action {

  private String varNameForValue;
  private String valueName;
  private String userLabel;
  private String varNameForExist;
  private String key;

  public void setVarNameForValue(String varNameForValue) {
    this.varNameForValue = varNameForValue;
  }

  public void setValueName(String valueName) {
    this.valueName = valueName;
  }

  public void setUserLabel(String userLabel) {
    this.userLabel = userLabel;
  }

  public void setVarNameForExist(String varNameForExist) {
    this.varNameForExist = varNameForExist;
  }

  public void setKey(String key) {
    this.key = key;
  }
}
