package com.borland.install;

/**
 * Converts Unix line ends (LF) to DOS ones (CR-LF).
 */
public class Unix2DOSConverter extends OSTextConverter {

  public String getListFileName() {
    return "unix2dos.list";
  }

  protected String convertLineEnds(String text) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // a CR already before the LF is not doubled
      if ((c == '\n') && ((i == 0) || (text.charAt(i - 1) != '\r')))
        sb.append('\r');
      sb.append(c);
    }
    return sb.toString();
  }
}
