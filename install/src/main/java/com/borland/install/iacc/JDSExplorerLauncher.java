/*
 * Custom installer action that writes the JDataStore Explorer launcher into the bin directory
 * under $JDATASTORE_HOME$. On a unix OS type it also writes a desktop icon and a desktop menu
 * entry for that launcher. The three constants give the icon's file name, the menu's name and file
 * name, and the name the icon shows. Any exception is printed and aborts the installation with
 * code 255.
 */
package com.borland.install.iacc;

import com.borland.install.DesktopIcon;
import com.borland.install.JBLaunchers;
import com.borland.install.UnixDesktopMenu;
import com.borland.install.Util;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class JDSExplorerLauncher extends CustomCodeAction {

  /**
   * Used as the desktop icon's file name, while menuName serves as both the menu's name and its
   * file name.
   */
  private static final String appName = "JDataStoreExplorer";
  private static final String menuName = "JDataStore";
  private static final String appDescription ="Borland JDataStore Explorer";

  public void install(InstallerProxy ip)
    throws InstallException {

    System.out.println("Making the JDataStore Explorer launcher");
    Util util = new Util();
    String binDir = null;

    try {
      // This action works under the JDataStore home, not the JBuilder home, so its bin directory
      // and xpm icon files are taken from there.
      String home = ip.substitute("$JDATASTORE_HOME$");
      binDir = home + File.separator + "bin";
      System.out.println("JDataStore binary directory : "+binDir);
      File binFolder = new File(binDir);
      if (!binFolder.isDirectory())
        binFolder.mkdir();

      JBLaunchers launchers = JBLaunchers.getLaunchers(util, ip);

      launchers.writeDataStoreExplorer(binFolder);

      String iconFile = home+File.separator+"jdatastore_icon.xpm";
      String miniIconFile = home+File.separator+"jdatastore_mini_icon.xpm";

      if (util.getOSType().equals("unix")) {
        // write out a link.
        DesktopIcon di = DesktopIcon.getIconWriter();

        if (di != null) {
          di.setFileName (appName);
          di.setName (appDescription);
          // The exec target is the launcher that launchers names for the key dse, in the same bin
          // directory it was just written to.
          di.setExec (binDir +
                      File.separator + launchers.getLauncherName ("dse"));
          di.setIcon (iconFile);

          di.write ();
        }

        UnixDesktopMenu udm = UnixDesktopMenu.getMenuInstance ();

        if (udm != null) {
          udm.addApplication (di);

          udm.setName (menuName);
          udm.setFileName (menuName);

          udm.setIcon (iconFile);
          udm.setMiniIcon (miniIconFile);

          udm.write ();
        }
      }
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
