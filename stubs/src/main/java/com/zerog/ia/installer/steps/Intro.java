/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer.steps;

import com.zerog.ia.installer.Step;

public class Intro extends Step {
}
