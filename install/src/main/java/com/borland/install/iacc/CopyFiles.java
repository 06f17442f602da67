/*
 * Install makes a new Util on each call and hands it the installer proxy, whose variables the copy
 * reads, so the action keeps no state between runs; uninstall returns at once.
 */
package com.borland.install.iacc;

import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * Installer action copying the files of the copy list; uninstall removes nothing.
 */
public class CopyFiles extends CustomCodeAction {

  public void install(InstallerProxy ip)
    throws InstallException {
    (new Util()).copyFiles(ip);
  }

  public void uninstall(UninstallerProxy up)
    throws InstallException {
  }

  public String getInstallStatusMessage() {
    return "Copying files";
  }

  public String getUninstallStatusMessage() {
    return "Copying files";
  }
}
