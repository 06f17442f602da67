package com.borland.install;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Rewrites the line ends of text files in place. Each converter names the list of file
 * extensions it applies to, a resource in resources/ beside Util.
 */
public abstract class OSTextConverter {

  /** Bytes are read and written one to one, so no character is changed but the line ends */
  private static final String ENCODING = "ISO-8859-1";

  /** @return the extension list's file name */
  public abstract String getListFileName();

  /** @return the text with its line ends converted */
  protected abstract String convertLineEnds(String text);

  /**
   * Converts a file in place
   * @param f the text file
   */
  public void convert(File f) {
    try {
      String text = new String(Files.readAllBytes(f.toPath()), ENCODING);
      Files.write(f.toPath(), convertLineEnds(text).getBytes(ENCODING));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
