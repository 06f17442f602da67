/*
 * Custom installer action that expands $JBUILDER_HOME$ into its bin directory, creates that
 * directory if it is not already one, and has the JBLaunchers instance built for this installer
 * write the bcj launcher into it. Any exception along the way is printed to standard error and
 * aborts the installation with code 255; uninstalling does nothing.
 */
package com.borland.install.iacc;

import com.borland.install.JBLaunchers;
import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class BcjLauncher extends CustomCodeAction {

  public void install(InstallerProxy ip)
    throws InstallException {
    String binDir = null;
    Util util = new Util();

    //?? Should we use a slightly different dir than the one for
    //   JBuilder?
    try {
      // substitute expands the installer variable, so the path follows the install location chosen
      // when the installer runs.
      binDir = ip.substitute("$JBUILDER_HOME$"+File.separator+"bin");
      System.out.println("Bin dir: " + binDir);
      File binFolder = new File(binDir);
      if (!binFolder.isDirectory())
        binFolder.mkdir();

      JBLaunchers launchers = JBLaunchers.getLaunchers(util, ip);

      launchers.writeBcj (binFolder);

    } catch (Exception e) {
      System.err.println("Error creating the launchers "+e.toString());

      // we need to fail if we can't make these.
      ip.abortInstallation(255);
    }
  }

  public void uninstall(UninstallerProxy up)
    throws InstallException {
  }

  public String getInstallStatusMessage() {
    return "bcj launcher";
  }

  public String getUninstallStatusMessage() {
    return "bcj launcher";
  }
}
