/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.Rule;

public class CompareVariable extends Rule {

  private String operandOne;
  private String operandTwo;
  private String operation;
  private Action container;

  public void setOperandOne(String operandOne) {
    this.operandOne = operandOne;
  }

  public void setOperandTwo(String operandTwo) {
    this.operandTwo = operandTwo;
  }

  public void setOperation(String operation) {
    this.operation = operation;
  }

  public void setContainer(Action container) {
    this.container = container;
  }
}
