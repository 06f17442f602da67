package com.borland.install.iacc;

import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * Installer action setting JBUILDER_HOME to a previous JBuilder installation, or to NOTFOUND
 * when there is none; uninstall does nothing.
 */
public class FindJBuilder extends CustomCodeAction {

  public void install(InstallerProxy ip)
    throws InstallException {
    String home = (new Util()).findJBuilder(ip);
    // the install script's later actions compare JBUILDER_HOME with NOTFOUND
    ip.setVariable("JBUILDER_HOME", (home != null) ? home : "NOTFOUND");
  }

  public void uninstall(UninstallerProxy up)
    throws InstallException {
  }

  public String getInstallStatusMessage() {
    return "Searching for JBuilder";
  }

  public String getUninstallStatusMessage() {
    return "Searching for JBuilder";
  }
}
