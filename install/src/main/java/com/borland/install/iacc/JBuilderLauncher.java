/*
 * Custom installer action that writes the JBuilder launcher into the bin directory under
 * $JBUILDER_HOME$. When Util reports a unix OS type, it also writes a desktop icon and a desktop
 * menu entry that point at that launcher. The launcher is written first because the icon's exec
 * path is built from the same bin directory and from the launcher name that the same JBLaunchers
 * instance reports. Any exception aborts the installation with code 255.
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

public class JBuilderLauncher extends CustomCodeAction {

  public void install(InstallerProxy ip)
    throws InstallException {

    System.out.println("Making the JBuilder launcher");
    Util util = new Util();
    String binDir = null;

    try {
      String home = ip.substitute("$JBUILDER_HOME$");
      binDir = home + File.separator + "bin";

      File binFolder = new File(binDir);
      if (!binFolder.isDirectory())
        binFolder.mkdir();

      JBLaunchers launchers = JBLaunchers.getLaunchers(util, ip);

      launchers.writeJBuilder(binFolder);

      String iconFile = home+File.separator+"jbuilder_icon.xpm";
      String miniIconFile = home+File.separator+"jbuilder_mini_icon.xpm";

      // Only unix gets a desktop icon and menu entry; on any other OS type the method ends once
      // the launcher is written.
      if (util.getOSType().equals("unix")) {
        // write out a link.
        DesktopIcon di = DesktopIcon.getIconWriter();

        if (di != null) {
          di.setFileName ("JBuilder");
          di.setName ("Borland JBuilder");
          // For a home of /opt/jb the exec path is /opt/jb/bin, a separator, then the name that
          // launchers reports for the key jbuilder.
          di.setExec (binDir +
                      File.separator + launchers.getLauncherName ("jbuilder"));
          di.setIcon (iconFile);

          di.write ();
        }

        UnixDesktopMenu udm = UnixDesktopMenu.getMenuInstance ();

        if (udm != null) {
          udm.addApplication (di);

          udm.setName ("JBuilder");
          udm.setFileName ("JBuilder");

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
