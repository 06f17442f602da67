package com.borland.install;

/**
 * Thrown when an installation task fails; the message tells what went wrong.
 */
public class JBInstallException extends Exception {

  public JBInstallException(String message) {
    super(message);
  }
}
