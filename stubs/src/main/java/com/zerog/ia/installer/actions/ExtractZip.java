/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

public class ExtractZip extends FileAction {

  private long expArchSize;
  private long expArchFiles;

  public void setExpArchSize(long expArchSize) {
    this.expArchSize = expArchSize;
  }

  public void setExpArchFiles(long expArchFiles) {
    this.expArchFiles = expArchFiles;
  }
}
