/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer.util.magicfolders;

public class UserHomeMF extends MagicFolder {
}
