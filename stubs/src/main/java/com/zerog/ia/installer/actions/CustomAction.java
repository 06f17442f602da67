/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

public class CustomAction extends Action {

  private String clientClassFullName;
  private int ref;
  private String codeArchive;

  public void setClientClassFullName(String clientClassFullName) {
    this.clientClassFullName = clientClassFullName;
  }

  public String getClientClassFullName() {
    return clientClassFullName;
  }

  public void setREF(int ref) {
    this.ref = ref;
  }

  public void setCodeArchive(String codeArchive) {
    this.codeArchive = codeArchive;
  }
}
