/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer;

public class Billboard extends ScriptObject {

  private String imagePath;
  private String imageName;

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }

  public void setImageName(String imageName) {
    this.imageName = imageName;
  }
}
