/*
 * Checks that each launcher action writes its start scripts with the installer variables filled in
 * and, when the temporary home has the .kde folders, its desktop icon and menu entries. Each test
 * sets the home and JDK_DIR variables on the shared proxy before calling install or a writer,
 * because the output is built from them. The Windows and generic writers are called directly on a
 * bin folder to check their batch and plain-text forms.
 */
package com.borland.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.borland.install.iacc.BcjLauncher;
import com.borland.install.iacc.BmjLauncher;
import com.borland.install.iacc.JBuilderLauncher;
import com.borland.install.iacc.JDSExplorerLauncher;
import com.borland.install.iacc.JDSServerLauncher;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class LaunchersTest extends TempHomeTest {

  /**
   * Checks a written launcher: executable, the startup code first, no !NAME! mark left, and the
   * given line in it.
   */
  private static List assertScript(File script, String firstLine, String line) throws Exception {
    assertTrue(script + " is not executable", script.canExecute());
    List lines = Files.readAllLines(script.toPath());
    // Every caller passes #!/bin/sh, so the startup code must come before anything else.
    assertEquals(firstLine, lines.get(0));
    // The (?s) flag lets .* run across line breaks, so a mark such as !JAVA_HOME! left anywhere in
    // the file fails; a mark is any run of non-blank characters between two exclamation marks.
    assertFalse(read(script).matches("(?s).*!\\S+!.*"));
    assertTrue(lines + " has no " + line, lines.contains(line));
    // Returning the lines lets a caller check more lines without reading the file again.
    return lines;
  }

  /**
   * Creating .kde under the temporary home is what makes DesktopIcon.getIconWriter and
   * UnixDesktopMenu.getMenuInstance return writers; Desktop receives the icons and applnk the menu
   * folders.
   */
  private File kdeHome() {
    new File(home, ".kde/share/applnk").mkdirs();
    new File(home, "Desktop").mkdir();
    return new File(home, ".kde/share/applnk");
  }

  @Test
  public void jbuilderLauncherWritesItsScriptIconAndMenu() throws Exception {
    File applnk = kdeHome();
    File jb = tmp.newFolder("jbuilder");
    ip.setVariable("JBUILDER_HOME", jb.getPath());
    ip.setVariable("JDK_DIR", "/opt/jdk");

    new JBuilderLauncher().install(ip);

    File script = new File(jb, "bin/jbuilder");
    List lines = assertScript(script, "#!/bin/sh", "JBUILDER_HOME=" + jb.getPath());
    assertTrue(lines.contains("JAVA_HOME=/opt/jdk"));
    // Pins the order of the script: the export line must come before the path section.
    assertTrue(lines.indexOf("export JBUILDER_HOME") < lines.indexOf("# Set JBuilder path"));
    File icon = new File(home, "Desktop/JBuilder.kdelnk");
    // The icon's Exec entry must hold the full path of the script just written, so the icon starts
    // that script.
    assertTrue(Files.readAllLines(icon.toPath()).contains("Exec=" + script.getPath()));
    assertTrue(new File(applnk, "JBuilder/JBuilder.kdelnk").exists());
    // The menu folder's .directory file carries the menu's name.
    assertTrue(Files.readAllLines(new File(applnk, "JBuilder/.directory").toPath())
        .contains("Name=JBuilder"));
  }

  @Test
  public void bothJDataStoreLaunchersShareOneMenu() throws Exception {
    File applnk = kdeHome();
    File jds = tmp.newFolder("jdatastore");
    ip.setVariable("JDATASTORE_HOME", jds.getPath());
    ip.setVariable("JDK_DIR", "/opt/jdk");

    // Both actions run in turn on one proxy; their two .kdelnk files must end up in the same
    // JDataStore folder.
    new JDSExplorerLauncher().install(ip);
    new JDSServerLauncher().install(ip);

    assertScript(new File(jds, "bin/dse"), "#!/bin/sh", "JDS_HOME=" + jds.getPath());
    assertScript(new File(jds, "bin/dss"), "#!/bin/sh", "JAVA_HOME=/opt/jdk");
    assertTrue(new File(applnk, "JDataStore/JDataStoreExplorer.kdelnk").exists());
    assertTrue(new File(applnk, "JDataStore/JDataStore Server.kdelnk").exists());
  }

  @Test
  public void compilerLaunchersWriteTheirScriptsWithoutADesktop() throws Exception {
    File jb = tmp.newFolder("jbuilder");
    ip.setVariable("JBUILDER_HOME", jb.getPath());
    ip.setVariable("JDK_DIR", "/opt/jdk");

    new BcjLauncher().install(ip);
    new BmjLauncher().install(ip);

    assertScript(new File(jb, "bin/bcj"), "#!/bin/sh", "JAVA_HOME=/opt/jdk");
    assertScript(new File(jb, "bin/bmj"), "#!/bin/sh", "JBUILDER_HOME=" + jb.getPath());
    // No .kde folder was made in this test, so no Desktop folder may appear: these actions write
    // scripts only.
    assertFalse(new File(home, "Desktop").exists());
  }

  @Test
  public void windowsAndGenericLaunchersWriteTheirOwnForms() throws Exception {
    File bin = tmp.newFolder("bin");
    ip.setVariable("JBUILDER_HOME", "/jb");
    ip.setVariable("JDK_DIR", "/opt/jdk");

    new WindowsLaunchers(ip).writeJBuilder(bin);
    List bat = Files.readAllLines(new File(bin, "jbuilder.bat").toPath());
    assertEquals("@echo off", bat.get(0));
    assertTrue(bat.contains("set JAVA_HOME=/opt/jdk"));
    assertTrue(bat.contains("set JBUILDER_HOME=/jb"));

    ip.setVariable("JDATASTORE_HOME", "/jds");
    WindowsLaunchers jds = new WindowsLaunchers(ip);
    jds.writeDataStoreExplorer(bin);
    jds.writeDataStoreServer(bin);
    String[] scripts = {"dse.bat", "dss.bat"};
    for (int i = 0; i < scripts.length; i++) {
      List lines = Files.readAllLines(new File(bin, scripts[i]).toPath());
      assertTrue(lines.contains("set JDS_HOME=/jds"));
      // The CLASSPATH line must come right after the JDS_HOME line.
      String cp = (String) lines.get(lines.indexOf("set JDS_HOME=/jds") + 1);
      // Matches one or more entries of the form %JDS_HOME%\lib\name.jar; with a name of lowercase
      // letters, digits and dots, ending with %CLASSPATH%; each literal backslash is written four
      // times in the Java source.
      assertTrue(cp, cp.matches("set CLASSPATH=(%JDS_HOME%\\\\lib\\\\[a-z0-9.]+\\.jar;)+%CLASSPATH%"));
    }

    new GenericLaunchers(ip).writeBcj(bin);
    // With no startup or bcj code set, the generic bcj file holds just this comment line and its
    // newline.
    assertEquals("# Startup code empty\n", read(new File(bin, "bcj")));
  }

  @Test
  public void eachMarkOfALineGetsTheValueOfItsOwnName() throws Exception {
    File bin = tmp.newFolder("bin");
    ip.setVariable("JBUILDER_HOME", "/jb");
    ip.setVariable("JDK_DIR", "/opt/jdk");

    // The anonymous subclass replaces both code arrays, so the file holds exactly these two lines
    // after the marks are filled in.
    new GenericLaunchers(ip) {
      public String[] getStartupCode() {
        return new String[] {"PATH=!JAVA_HOME!/bin:!JBUILDER_HOME!/bin"};
      }
      public String[] getBcjCode() {
        return new String[] {"!JBUILDER_HOME! !JAVA_HOME!"};
      }
    }.writeBcj(bin);

    // Each mark takes the value of its own name: !JAVA_HOME! must come out as /opt/jdk although
    // only JDK_DIR was set, and each line ends with a newline.
    assertEquals("PATH=/opt/jdk/bin:/jb/bin\n/jb /opt/jdk\n", read(new File(bin, "bcj")));
  }
}
