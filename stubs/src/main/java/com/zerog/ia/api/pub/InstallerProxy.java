/* Stand-in for the installer runtime: the interface it offers the custom code it loads. */

package com.zerog.ia.api.pub;

import java.io.PrintStream;
import java.util.Hashtable;

/**
 * The installer's variables as custom code sees them, and its log and abort.
 */
public class InstallerProxy implements CustomCodePanelProxy {

  private Hashtable variables = new Hashtable();

  /** @return the variable's value, or null for an unset one */
  public Object getVariable(String name) {
    return variables.get(name);
  }

  public void setVariable(String name, Object value) {
    variables.put(name, value);
  }

  public Hashtable getVariables() {
    return variables;
  }

  /**
   * Replaces each $NAME$ in the text by the variable's value, and an unset one by "".
   */
  public String substitute(String text) {
    StringBuffer result = new StringBuffer();
    int pos = 0;
    int start;
    while ((start = text.indexOf('$', pos)) != -1) {
      int end = text.indexOf('$', start + 1);
      if (end == -1)
        break;
      result.append(text.substring(pos, start));
      Object value = variables.get(text.substring(start + 1, end));
      if (value != null)
        result.append(value);
      pos = end + 1;
    }
    result.append(text.substring(pos));
    return result.toString();
  }

  public PrintStream getLogOutput() {
    return System.out;
  }

  /** Ends the installation with the given exit status. */
  public void abortInstallation(int code) {
    System.exit(code);
  }
}
