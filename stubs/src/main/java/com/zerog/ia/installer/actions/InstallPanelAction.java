/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

public class InstallPanelAction extends Action {

  private String installPanelClassName;
  private String codeArchivePathStr;

  public void setInstallPanelClassName(String installPanelClassName) {
    this.installPanelClassName = installPanelClassName;
  }

  public String getInstallPanelClassName() {
    return installPanelClassName;
  }

  public void setCodeArchivePathStr(String codeArchivePathStr) {
    this.codeArchivePathStr = codeArchivePathStr;
  }
}
