/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer.util;

/**
 * Counts the script's progress: the total it announces, its identifier and the increments made.
 */
public class ProgressMonitor {

  private static int numberOfScriptIncrements;
  private static String scriptIdentifier;
  private static int scriptIncrements;

  public static void setNumberOfScriptIncrements(int n) {
    numberOfScriptIncrements = n;
  }

  public static void setScriptIdentifier(String id) {
    scriptIdentifier = id;
  }

  public static void updateScriptIncrement() {
    scriptIncrements++;
  }
}
