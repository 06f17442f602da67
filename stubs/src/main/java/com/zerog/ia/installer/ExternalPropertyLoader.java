/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer;

public class ExternalPropertyLoader {

  private long id;

  public void setID(long id) {
    this.id = id;
  }
}
