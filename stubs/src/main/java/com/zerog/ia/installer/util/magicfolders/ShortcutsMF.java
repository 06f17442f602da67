/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer.util.magicfolders;

/**
 * Holds a MagicFolder and a path string for each of four platforms, each set on its own; this stub
 * has no getter to read them back.
 */
public class ShortcutsMF extends CustomizableMF {

  private MagicFolder solarisMagicFolder;
  private String solarisMagicFolderPath;
  private MagicFolder macMagicFolder;
  private String macMagicFolderPath;
  private MagicFolder os2MagicFolder;
  private String os2MagicFolderPath;
  private MagicFolder win32MagicFolder;
  private String win32MagicFolderPath;

  public void setSolarisMagicFolder(MagicFolder solarisMagicFolder) {
    this.solarisMagicFolder = solarisMagicFolder;
  }

  public void setSolarisMagicFolderPath(String solarisMagicFolderPath) {
    this.solarisMagicFolderPath = solarisMagicFolderPath;
  }

  public void setMacMagicFolder(MagicFolder macMagicFolder) {
    this.macMagicFolder = macMagicFolder;
  }

  public void setMacMagicFolderPath(String macMagicFolderPath) {
    this.macMagicFolderPath = macMagicFolderPath;
  }

  public void setOs2MagicFolder(MagicFolder os2MagicFolder) {
    this.os2MagicFolder = os2MagicFolder;
  }

  public void setOs2MagicFolderPath(String os2MagicFolderPath) {
    this.os2MagicFolderPath = os2MagicFolderPath;
  }

  public void setWin32MagicFolder(MagicFolder win32MagicFolder) {
    this.win32MagicFolder = win32MagicFolder;
  }

  public void setWin32MagicFolderPath(String win32MagicFolderPath) {
    this.win32MagicFolderPath = win32MagicFolderPath;
  }
}
