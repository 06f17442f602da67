/*
 * Checks that InstallScript.loadScript builds the expected installer: the kinds and order of the
 * pre-install and post-install actions, key values set in them, and the install tree. A second
 * test loads every custom class the script names and checks that each one is custom action or
 * panel code.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomCodePanel;

import com.zerog.ia.installer.Billboard;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.ScriptObject;
import com.zerog.ia.installer.actions.ChooseFolder;
import com.zerog.ia.installer.actions.CustomAction;
import com.zerog.ia.installer.actions.EditVariableTable;
import com.zerog.ia.installer.actions.GetRegEntry;
import com.zerog.ia.installer.actions.InstallDirCont;
import com.zerog.ia.installer.actions.InstallPanelAction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class InstallScriptTest {

  /**
   * Maps each element to its class, so a whole action list can be compared, in order, with one
   * equals.
   */
  private static List classesOf(Vector v) {
    Object[] classes = new Object[v.size()];
    for (int i = 0; i < v.size(); i++)
      classes[i] = v.elementAt(i).getClass();
    return Arrays.asList(classes);
  }

  @Test
  public void loadScriptBuildsTheActionsAndTheInstallTree() {
    Installer installer = InstallScript.loadScript();
    assertNotNull(installer);

    Vector pre = installer.getPreInstallActions();
    // Twelve pre-install actions in exactly this order; the indices used below depend on it.
    assertEquals(Arrays.asList(new Object[] {InstallPanelAction.class, EditVariableTable.class,
        GetRegEntry.class, EditVariableTable.class, ChooseFolder.class, CustomAction.class,
        EditVariableTable.class, EditVariableTable.class, EditVariableTable.class,
        ChooseFolder.class, EditVariableTable.class, EditVariableTable.class}), classesOf(pre));
    // Index 0 is the license panel, so it is shown first.
    assertEquals("com.borland.install.LicensePanel",
        ((InstallPanelAction) pre.elementAt(0)).getInstallPanelClassName());
    // Index 5, right after the first ChooseFolder, runs FindJBuilder, which sets JBUILDER_HOME.
    assertEquals("com.borland.install.iacc.FindJBuilder",
        ((CustomAction) pre.elementAt(5)).getClientClassFullName());
    assertEquals("$SYSTEM_DRIVE_ROOT$\\JBuilder30",
        ((EditVariableTable) pre.elementAt(1)).getValue());
    // Index 10 sets USER_INSTALL_DIR after the second ChooseFolder, and index 11 sets
    // JBUILDER_HOME from the first magic folder.
    assertEquals("USER_INSTALL_DIR", ((EditVariableTable) pre.elementAt(10)).getName());
    assertEquals("JBUILDER_HOME", ((EditVariableTable) pre.elementAt(11)).getName());
    assertEquals("$USER_MAGIC_FOLDER_1$", ((EditVariableTable) pre.elementAt(11)).getValue());

    Vector post = installer.getPostInstallActions();
    // Two post-install actions: line ends are converted before the files are copied.
    assertEquals(2, post.size());
    assertEquals("com.borland.install.iacc.DOS2Unix",
        ((CustomAction) post.elementAt(0)).getClientClassFullName());
    assertEquals("com.borland.install.iacc.CopyFiles",
        ((CustomAction) post.elementAt(1)).getClientClassFullName());

    // The tree must be exactly one InstallSet, holding one InstallBundle, holding an
    // InstallDirCont and then a Billboard.
    Vector sets = installer.getInstallChildren();
    assertEquals(Arrays.asList(new Object[] {InstallSet.class}), classesOf(sets));
    Vector bundles = ((ScriptObject) sets.elementAt(0)).getInstallChildren();
    assertEquals(Arrays.asList(new Object[] {InstallBundle.class}), classesOf(bundles));
    assertEquals(Arrays.asList(new Object[] {InstallDirCont.class, Billboard.class}),
        classesOf(((ScriptObject) bundles.elementAt(0)).getInstallChildren()));
  }

  @Test
  public void everyCustomClassTheScriptNamesLoadsFromTheProject() throws Exception {
    Installer installer = InstallScript.loadScript();
    // A copy, so adding the post-install actions leaves the installer's own list unchanged.
    Vector actions = new Vector(installer.getPreInstallActions());
    actions.addAll(installer.getPostInstallActions());
    int named = 0;
    for (int i = 0; i < actions.size(); i++) {
      Object action = actions.elementAt(i);
      if (action instanceof CustomAction) {
        Class c = Class.forName(((CustomAction) action).getClientClassFullName());
        assertTrue(c.getName(), CustomCodeAction.class.isAssignableFrom(c));
        named++;
      }
      else if (action instanceof InstallPanelAction && !(action instanceof ChooseFolder)) {
        Class c = Class.forName(((InstallPanelAction) action).getInstallPanelClassName());
        assertTrue(c.getName(), CustomCodePanel.class.isAssignableFrom(c));
        named++;
      }
    }
    // Four classes: the license panel, plus FindJBuilder before installing and DOS2Unix and
    // CopyFiles after.
    assertEquals(4, named);
  }
}
