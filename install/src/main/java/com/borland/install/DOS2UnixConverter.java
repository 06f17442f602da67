package com.borland.install;

/**
 * Converts DOS line ends (CR-LF) to Unix ones (LF).
 */
public class DOS2UnixConverter extends OSTextConverter {

  public String getListFileName() {
    return "dos2unix.list";
  }

  protected String convertLineEnds(String text) {
    return text.replace("\r\n", "\n");
  }
}
