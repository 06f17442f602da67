/* Stand-in for the installer runtime: the interface it offers the custom code it loads. */

package com.zerog.ia.api.pub;

/**
 * What a custom panel may ask of the installer.
 */
public interface CustomCodePanelProxy {

  /** @return the variable's value, or null for an unset one */
  Object getVariable(String name);
}
