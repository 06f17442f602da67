/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer;

public class InstallBundle extends ScriptObject {

  private String bundleName;
  private String shortName;
  private boolean descriptionIsText;
  private boolean descriptionIsImage;

  public void setBundleName(String bundleName) {
    this.bundleName = bundleName;
  }

  public void setShortName(String shortName) {
    this.shortName = shortName;
  }

  public void setDescriptionIsText(boolean descriptionIsText) {
    this.descriptionIsText = descriptionIsText;
  }

  public void setDescriptionIsImage(boolean descriptionIsImage) {
    this.descriptionIsImage = descriptionIsImage;
  }
}
