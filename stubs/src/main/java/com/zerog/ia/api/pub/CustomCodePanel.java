/* Stand-in for the installer runtime: the interface it offers the custom code it loads. */

package com.zerog.ia.api.pub;

import java.awt.Button;
import java.awt.Panel;

/**
 * Custom code that the installer shows as a panel, in a window with a Next button.
 */
public abstract class CustomCodePanel extends Panel {

  private Button nextButton = new Button("Next");

  public abstract boolean setupUI(CustomCodePanelProxy ccpp);

  public abstract void panelIsDisplayed();

  public abstract boolean okToContinue();

  public abstract String getTitle();

  /** Enables or disables the Next button of the window that shows this panel. */
  public void setNextButtonEnabled(boolean enabled) {
    nextButton.setEnabled(enabled);
  }

  public Button getNextButton() {
    return nextButton;
  }
}
