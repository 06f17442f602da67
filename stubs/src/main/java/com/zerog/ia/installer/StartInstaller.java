/* Stand-in for the start of the installer runtime: an example that does the runtime's part in
 * running the install script's custom code, and no more. */

package com.zerog.ia.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.installer.actions.ChooseFolder;
import com.zerog.ia.installer.actions.CustomAction;
import com.zerog.ia.installer.actions.InstallPanelAction;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * Arguments NAME=value set installer variables; other arguments name custom code classes to run.
 * With none named, the custom code of the install script's pre- and post-install actions runs.
 * At the end the variables are printed.
 */
public class StartInstaller {

  public static void main(String[] args) throws Exception {
    InstallerProxy proxy = new InstallerProxy();
    Vector classes = new Vector();
    for (int i = 0; i < args.length; i++) {
      int eq = args[i].indexOf('=');
      if (eq > 0)
        proxy.setVariable(args[i].substring(0, eq), args[i].substring(eq + 1));
      else
        classes.addElement(args[i]);
    }

    if (classes.isEmpty()) {
      // the runtime finds the script by its class name
      Installer installer =
          (Installer) Class.forName("InstallScript").getMethod("loadScript").invoke(null);
      if (installer == null) {
        System.err.println("The install script did not load.");
        System.exit(1);
      }
      addCustomCode(installer.getPreInstallActions(), classes);
      addCustomCode(installer.getPostInstallActions(), classes);
    }

    for (int i = 0; i < classes.size(); i++) {
      Object code = Class.forName((String) classes.elementAt(i)).newInstance();
      if (code instanceof CustomCodePanel)
        show((CustomCodePanel) code, proxy);
      else
        ((CustomCodeAction) code).install(proxy);
    }

    Iterator variables = new TreeMap(proxy.getVariables()).entrySet().iterator();
    while (variables.hasNext()) {
      Map.Entry variable = (Map.Entry) variables.next();
      System.out.println(variable.getKey() + "=" + variable.getValue());
    }
  }

  /**
   * Adds the custom code the actions name. The runtime's own panels (ChooseFolder's) and the
   * other actions are the runtime's work, and rules are not evaluated.
   */
  private static void addCustomCode(Vector actions, Vector classes) {
    for (int i = 0; i < actions.size(); i++) {
      Object action = actions.elementAt(i);
      if (action instanceof CustomAction)
        classes.addElement(((CustomAction) action).getClientClassFullName());
      else if ((action instanceof InstallPanelAction) && !(action instanceof ChooseFolder))
        classes.addElement(((InstallPanelAction) action).getInstallPanelClassName());
    }
  }

  /**
   * Shows the panel in a window with its Next button and waits until Next goes on; closing the
   * window quits.
   */
  private static void show(final CustomCodePanel panel, InstallerProxy proxy)
      throws InterruptedException {
    final CountDownLatch next = new CountDownLatch(1);
    Frame frame = new Frame(panel.getTitle());
    panel.setupUI(proxy);
    frame.add(panel, BorderLayout.CENTER);
    Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(panel.getNextButton());
    frame.add(buttons, BorderLayout.SOUTH);
    panel.getNextButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (panel.okToContinue())
          next.countDown();
      }
    });
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(1);
      }
    });
    frame.setSize(640, 480);
    frame.setVisible(true);
    panel.panelIsDisplayed();
    next.await();
    frame.dispose();
  }
}
