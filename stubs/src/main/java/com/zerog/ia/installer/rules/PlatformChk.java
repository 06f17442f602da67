/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Rule;
import java.util.Vector;

public class PlatformChk extends Rule {

  private Vector installOnPlatformList;
  private Vector doNotInstallOnPlatformList;

  public void setInstallOnPlatformList(Vector installOnPlatformList) {
    this.installOnPlatformList = installOnPlatformList;
  }

  public void setDoNotInstallOnPlatformList(Vector doNotInstallOnPlatformList) {
    this.doNotInstallOnPlatformList = doNotInstallOnPlatformList;
  }
}
