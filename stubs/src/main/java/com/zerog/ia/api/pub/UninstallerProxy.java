/* Stand-in for the installer runtime: the interface it offers the custom code it loads. */

package com.zerog.ia.api.pub;

public class UninstallerProxy {
}
