/*
 * Custom installer action that writes the bmj launcher into the bin directory under
 * $JBUILDER_HOME$, creating that directory first if it is not already one. Any exception is
 * printed to standard error and aborts the installation with code 255, so a launcher that cannot
 * be written stops the install.
 */
package com.borland.install.iacc;

import com.borland.install.JBLaunchers;
import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class BmjLauncher extends CustomCodeAction {

  public void install(InstallerProxy ip)
    throws InstallException {
    Util util = new Util();
    String binDir = null;
    try {
      binDir = ip.substitute("$JBUILDER_HOME$"+File.separator+"bin");
      System.out.println("Bin dir: " + binDir);
      File binFolder = new File(binDir);
      // mkdir creates only the last path element, so the $JBUILDER_HOME$ directory itself must
      // already exist.
      if (!binFolder.isDirectory())
        binFolder.mkdir();

      JBLaunchers launchers = JBLaunchers.getLaunchers(util, ip);

      launchers.writeBmj (binFolder);

    } catch (Exception e) {
      System.err.println("Error creating the launchers "+e.toString());

      ip.abortInstallation(255);
    }
  }

  public void uninstall(UninstallerProxy up)
    throws InstallException {
  }

  public String getInstallStatusMessage() {
    return "JBuilder launchers";
  }

  public String getUninstallStatusMessage() {
    return "JBuilder launchers";
  }
}
