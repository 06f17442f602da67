/*
 * Checks the license panel: it shows license.txt from EXTRACTOR_DIR or a message when that file is
 * absent, wraps long lines, and enables Next only while the box is ticked after display. The
 * helpers find the text area and checkbox by class.
 */
package com.borland.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.TextArea;
import java.awt.event.ItemEvent;

import org.junit.Test;

/** Needs a display: the build runs it under Xvfb. */
public class LicensePanelTest extends TempHomeTest {

  /**
   * JUnit builds a new test instance for each method, so each test gets a new panel.
   */
  private LicensePanel panel = new LicensePanel();

  private Component find(Class type) {
    Component[] c = panel.getComponents();
    for (int i = 0; i < c.length; i++)
      if (type.isInstance(c[i]))
        return c[i];
    return null;
  }

  private String shownText() {
    return ((TextArea) find(TextArea.class)).getText();
  }

  /** Ticks or unticks the box as a user's click does. */
  private void tick(boolean state) {
    Checkbox box = (Checkbox) find(Checkbox.class);
    box.setState(state);
    // Checkbox.setState fires no event by itself, so the ItemEvent is dispatched by hand for the
    // panel's listener to receive.
    box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box,
        state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
  }

  private void setupWithLicense(String text) throws Exception {
    write("ext/license.txt", text);
    ip.setVariable("EXTRACTOR_DIR", tmp.getRoot() + "/ext");
    assertTrue(panel.setupUI(ip));
  }

  @Test
  public void showsTheLicenseAndEnablesNextOnlyWhenAcceptedOnceDisplayed() throws Exception {
    setupWithLicense("You may use this.\n");
    assertEquals("You may use this.\n", shownText());
    assertFalse(panel.getNextButton().isEnabled());

    tick(true);
    assertFalse(panel.getNextButton().isEnabled());

    // The box was already ticked before display, so it is unticked and ticked again to produce a
    // tick after display.
    panel.panelIsDisplayed();
    tick(false);
    tick(true);
    assertTrue(panel.getNextButton().isEnabled());
    tick(false);
    assertFalse(panel.getNextButton().isEnabled());
  }

  @Test
  public void showsTheMessageWhenThereIsNoLicenseFile() {
    ip.setVariable("EXTRACTOR_DIR", tmp.getRoot().getPath());
    panel.setupUI(ip);
    assertTrue(shownText().startsWith("Unable to find licensing information."));
  }

  @Test
  public void wrapsLongLinesAtABlankOrWholeWithNoCharacterLost() throws Exception {
    String a = new String(new char[75]).replace('\0', 'a');
    String b = new String(new char[30]).replace('\0', 'b');
    String c = new String(new char[100]).replace('\0', 'c');
    setupWithLicense(a + " " + b + "\n" + c + "\n");
    // The 75 a's, the blank and the 30 b's make 106 characters, so the line breaks at the blank
    // and drops it. The 100 c's have no blank, so they are cut at 80 and 20.
    assertEquals(a + "\n" + b + "\n" + c.substring(0, 80) + "\n" + c.substring(80) + "\n",
        shownText());
  }
}
