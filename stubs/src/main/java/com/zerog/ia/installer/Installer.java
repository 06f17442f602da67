/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer;

import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

import java.util.Vector;

/**
 * The top of the installer description: the script sets its options, actions and folders on it.
 */
public class Installer extends ScriptObject {

  private static String scriptBuildInfo;

  private Vector postInstallActions;
  private Vector preInstallActions;
  private Vector startupActions;
  private Vector localesToBuild;
  private Vector classpath;
  private MagicFolder shortcutDir;
  private MagicFolder installDir;
  private BindingWin32 installerIcon;
  private byte[] authorization;
  private String productName;
  private String installerName;
  private String installerWindowName;
  private String unixUmask;
  private String userSplashPath;
  private String userSplashName;
  private String rulesFailedMessage;
  private int defaultInstallSetIndex;
  private boolean mungeNamesSolaris;
  private boolean allowCustomizeInstallSets;
  private boolean displayProductName;
  private boolean showIntro;
  private boolean showInstallComplete;
  private boolean wantUnInstaller;
  private boolean wantPureJava;
  private boolean wantWeb;
  private boolean wantCdRom;
  private boolean wantWindows;
  private boolean wantWindowsNoVM;
  private boolean wantMacOS;
  private boolean wantMacOSNoVM;
  private boolean wantSolaris;
  private boolean wantUnixNoVM;
  private boolean wantOS2NoVM;
  private ExternalPropertyLoader externalPropertyLoader = new ExternalPropertyLoader();

  public static void setScriptBuildInfo(String info) {
    scriptBuildInfo = info;
  }

  public ExternalPropertyLoader getExternalPropertyLoader() {
    return externalPropertyLoader;
  }

  public void setPostInstallActions(Vector postInstallActions) {
    this.postInstallActions = postInstallActions;
  }

  public Vector getPostInstallActions() {
    return postInstallActions;
  }

  public void setPreInstallActions(Vector preInstallActions) {
    this.preInstallActions = preInstallActions;
  }

  public Vector getPreInstallActions() {
    return preInstallActions;
  }

  public void setStartupActions(Vector startupActions) {
    this.startupActions = startupActions;
  }

  public void setLocalesToBuild(Vector localesToBuild) {
    this.localesToBuild = localesToBuild;
  }

  public void setClasspath(Vector classpath) {
    this.classpath = classpath;
  }

  public void setShortcutDir(MagicFolder shortcutDir) {
    this.shortcutDir = shortcutDir;
  }

  public void setInstallDir(MagicFolder installDir) {
    this.installDir = installDir;
  }

  public void setInstallerIcon(BindingWin32 installerIcon) {
    this.installerIcon = installerIcon;
  }

  public void setAuthorization(byte[] authorization) {
    this.authorization = authorization;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public void setInstallerName(String installerName) {
    this.installerName = installerName;
  }

  public void setInstallerWindowName(String installerWindowName) {
    this.installerWindowName = installerWindowName;
  }

  public void setUnixUmask(String unixUmask) {
    this.unixUmask = unixUmask;
  }

  public void setUserSplashPath(String userSplashPath) {
    this.userSplashPath = userSplashPath;
  }

  public void setUserSplashName(String userSplashName) {
    this.userSplashName = userSplashName;
  }

  public void setRulesFailedMessage(String rulesFailedMessage) {
    this.rulesFailedMessage = rulesFailedMessage;
  }

  public void setDefaultInstallSetIndex(int defaultInstallSetIndex) {
    this.defaultInstallSetIndex = defaultInstallSetIndex;
  }

  public void setMungeNamesSolaris(boolean mungeNamesSolaris) {
    this.mungeNamesSolaris = mungeNamesSolaris;
  }

  public void setAllowCustomizeInstallSets(boolean allowCustomizeInstallSets) {
    this.allowCustomizeInstallSets = allowCustomizeInstallSets;
  }

  public void setDisplayProductName(boolean displayProductName) {
    this.displayProductName = displayProductName;
  }

  public void setShowIntro(boolean showIntro) {
    this.showIntro = showIntro;
  }

  public void setShowInstallComplete(boolean showInstallComplete) {
    this.showInstallComplete = showInstallComplete;
  }

  public void setWantUnInstaller(boolean wantUnInstaller) {
    this.wantUnInstaller = wantUnInstaller;
  }

  public void setWantPureJava(boolean wantPureJava) {
    this.wantPureJava = wantPureJava;
  }

  public void setWantWeb(boolean wantWeb) {
    this.wantWeb = wantWeb;
  }

  public void setWantCdRom(boolean wantCdRom) {
    this.wantCdRom = wantCdRom;
  }

  public void setWantWindows(boolean wantWindows) {
    this.wantWindows = wantWindows;
  }

  public void setWantWindowsNoVM(boolean wantWindowsNoVM) {
    this.wantWindowsNoVM = wantWindowsNoVM;
  }

  public void setWantMacOS(boolean wantMacOS) {
    this.wantMacOS = wantMacOS;
  }

  public void setWantMacOSNoVM(boolean wantMacOSNoVM) {
    this.wantMacOSNoVM = wantMacOSNoVM;
  }

  public void setWantSolaris(boolean wantSolaris) {
    this.wantSolaris = wantSolaris;
  }

  public void setWantUnixNoVM(boolean wantUnixNoVM) {
    this.wantUnixNoVM = wantUnixNoVM;
  }

  public void setWantOS2NoVM(boolean wantOS2NoVM) {
    this.wantOS2NoVM = wantOS2NoVM;
  }
}
