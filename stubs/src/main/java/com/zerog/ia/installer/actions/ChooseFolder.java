/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.magicfolders.MagicFolder;

public class ChooseFolder extends InstallPanelAction {

  private String selectedFolder;
  private String prompt;
  private String stepTitle;
  private MagicFolder magicFolder;
  private String additionalText;
  private String defaultLocation;

  public void setSelectedFolder(String selectedFolder) {
    this.selectedFolder = selectedFolder;
  }

  public void setPrompt(String prompt) {
    this.prompt = prompt;
  }

  public void setStepTitle(String stepTitle) {
    this.stepTitle = stepTitle;
  }

  public void setMagicFolder(MagicFolder magicFolder) {
    this.magicFolder = magicFolder;
  }

  public void setAdditionalText(String additionalText) {
    this.additionalText = additionalText;
  }

  public void setDefaultLocation(String defaultLocation) {
    this.defaultLocation = defaultLocation;
  }
}
