/* Stand-in for the installer runtime: the interface it offers the custom code it loads. */

package com.zerog.ia.api.pub;

/**
 * Custom code that the installer runs as an action.
 */
public abstract class CustomCodeAction {

  public abstract void install(InstallerProxy ip) throws InstallException;

  public abstract void uninstall(UninstallerProxy up) throws InstallException;

  public abstract String getInstallStatusMessage();

  public abstract String getUninstallStatusMessage();
}
