package com.borland.install.iacc;

import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * Installer action converting the listed text files under $USER_INSTALL_DIR$ to Unix line ends;
 * uninstall does nothing.
 */
public class DOS2Unix extends CustomCodeAction {

  public void install(InstallerProxy ip)
    throws InstallException {
    (new Util()).DOS2Unix(ip);
  }

  public void uninstall(UninstallerProxy up)
    throws InstallException {
  }

  public String getInstallStatusMessage() {
    return "Converting text files";
  }

  public String getUninstallStatusMessage() {
    return "Converting text files";
  }
}
