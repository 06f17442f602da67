/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer;

import com.zerog.ia.installer.util.magicfolders.MagicFolder;

public class FileAction extends Action {

  private MagicFolder destinationFolder;
  private String unixPermissions;
  private boolean overrideUnixPermissions;
  private String sourceName;
  private String sourcePath;
  private String destinationName;

  public void setDestinationFolder(MagicFolder destinationFolder) {
    this.destinationFolder = destinationFolder;
  }

  public void setUnixPermissions(String unixPermissions) {
    this.unixPermissions = unixPermissions;
  }

  public void setOverrideUnixPermissions(boolean overrideUnixPermissions) {
    this.overrideUnixPermissions = overrideUnixPermissions;
  }

  public void setSourceName(String sourceName) {
    this.sourceName = sourceName;
  }

  public void setSourcePath(String sourcePath) {
    this.sourcePath = sourcePath;
  }

  public void setDestinationName(String destinationName) {
    this.destinationName = destinationName;
  }
}
