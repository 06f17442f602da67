/*
 * Checks Util's file tasks and install checks, mostly through the iacc actions, against temporary
 * folders named by USER_INSTALL_DIR or EXTRACTOR_DIR. Files are written and read as ISO-8859-1, so
 * line-end bytes compare exactly.
 */
package com.borland.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.borland.install.iacc.CopyFiles;
import com.borland.install.iacc.DOS2Unix;
import com.borland.install.iacc.FindJBuilder;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.Test;

public class UtilTest extends TempHomeTest {

  /**
   * Gives the permissions as nine letters, such as rwxr-x---; the file system must support POSIX
   * attributes.
   */
  private static String mode(File f) throws Exception {
    return PosixFilePermissions.toString(Files.getPosixFilePermissions(f.toPath()));
  }

  @Test
  public void dos2UnixActionConvertsListedExtensionsInTheWholeTree() throws Exception {
    File txt = write("inst/readme.txt", "a\r\nb\r\n");
    File nested = write("inst/doc/sub/notes.txt", "c\r\n");
    File other = write("inst/doc/data.dat", "d\r\n");
    ip.setVariable("USER_INSTALL_DIR", new File(tmp.getRoot(), "inst").getPath());

    new DOS2Unix().install(ip);

    assertEquals("a\nb\n", read(txt));
    assertEquals("c\n", read(nested));
    // The .dat file must keep its CR-LF while .txt files at any depth lose theirs.
    assertEquals("d\r\n", read(other));
  }

  @Test
  public void unix2DOSAddsCROnlyWhereItIsMissing() throws Exception {
    // Worked case: a\nb\r\nc gains a CR only before the first LF; the LF after b already has one,
    // and c has no line end to convert.
    File txt = write("inst/readme.txt", "a\nb\r\nc");
    File other = write("inst/data.dat", "d\n");
    ip.setVariable("USER_INSTALL_DIR", new File(tmp.getRoot(), "inst").getPath());

    new Util().Unix2DOS(ip);

    assertEquals("a\r\nb\r\nc", read(txt));
    assertEquals("d\n", read(other));
  }

  @Test
  public void copyFilesActionCopiesTheLicenseIntoTheInstallFolder() throws Exception {
    write("ext/license.txt", "the license\n");
    File inst = tmp.newFolder("inst");
    ip.setVariable("EXTRACTOR_DIR", new File(tmp.getRoot(), "ext").getPath());
    ip.setVariable("USER_INSTALL_DIR", inst.getPath());

    new CopyFiles().install(ip);

    assertEquals("the license\n", read(new File(inst, "license.txt")));
  }

  @Test
  public void chmodFromListFileSetsTheListedMode() throws Exception {
    File doc = tmp.newFolder("inst", "doc");
    // Removing write access first shows that the mode comes from the list rather than from what
    // the folder already had.
    doc.setWritable(false, false);
    ip.setVariable("USER_INSTALL_DIR", doc.getParent());

    // Zero reports success here, as it does for chmod below.
    assertEquals(0, new Util().chmodFromListFile(ip));

    assertEquals("rwxrwxr-x", mode(doc));
  }

  @Test
  public void chmodPassesAPathWithABlankWhole() throws Exception {
    // The blank in both the folder name and the file name must not split the path into two
    // arguments.
    File script = write("my dir/run script", "");

    assertEquals(0, new Util().chmod(script.getPath(), "750"));
    assertEquals("rwxr-x---", mode(script));
    // -1 reports failure, here for a path that does not exist.
    assertEquals(-1, new Util().chmod(script.getPath() + ".missing", "750"));
  }

  @Test
  public void findJBuilderActionSetsJBuilderHome() throws Exception {
    // Three cases: a preset JBUILDER_HOME is kept; with none set and nothing saved, NOTFOUND is
    // set; after saveJBuilderInstallInfo, the saved folder is found.
    ip.setVariable("JBUILDER_HOME", "/preset/jbuilder");
    new FindJBuilder().install(ip);
    assertEquals("/preset/jbuilder", ip.getVariable("JBUILDER_HOME"));

    // Removing the key through getVariables clears the variable before the next case.
    ip.getVariables().remove("JBUILDER_HOME");
    new FindJBuilder().install(ip);
    assertEquals("NOTFOUND", ip.getVariable("JBUILDER_HOME"));

    ip.getVariables().remove("JBUILDER_HOME");
    new Util().saveJBuilderInstallInfo("/opt/jbuilder30");
    new FindJBuilder().install(ip);
    assertEquals("/opt/jbuilder30", ip.getVariable("JBUILDER_HOME"));
  }

  @Test
  public void renameMovesTheFileAndRefusesWhatItCannotDo() throws Exception {
    File src = write("a.txt", "a");
    File dst = new File(tmp.getRoot(), "b.txt");
    ip.setVariable("REN_SOURCE", src.getPath());
    ip.setVariable("REN_TARGET", dst.getPath());

    new Util().rename(ip);
    assertFalse(src.exists());
    assertEquals("a", read(dst));

    // The file now sits at the target, so a second rename must be refused because the target
    // exists; with a new target, it is then refused because the source is gone.
    try {
      new Util().rename(ip);
      fail("renamed onto an existing file");
    } catch (JBInstallException e) {
      assertTrue(e.getMessage().contains("already exists"));
    }
    ip.setVariable("REN_TARGET", dst.getPath() + ".new");
    try {
      new Util().rename(ip);
      fail("renamed a missing file");
    } catch (JBInstallException e) {
      assertTrue(e.getMessage().contains("doesn't exists"));
    }
  }

  @Test
  public void findJVMChecksTheBundledOrRunningVM() {
    Util util = new Util();
    // When BUNDLED_VM is set, it decides: true gives true and any other value false. When it is
    // unset, the running VM's java.version is checked; that passes for the test's VM and fails
    // once it reads 1.1.8.
    ip.setVariable("BUNDLED_VM", "true");
    util.findJVM(ip);
    assertEquals("true", ip.getVariable("IS_JDK_OK"));

    ip.setVariable("BUNDLED_VM", "no");
    util.findJVM(ip);
    assertEquals("false", ip.getVariable("IS_JDK_OK"));

    ip.getVariables().remove("BUNDLED_VM");
    util.findJVM(ip);
    assertEquals("true", ip.getVariable("IS_JDK_OK"));

    // TempHomeTest restores the system properties after each test, so the faked version does not
    // carry into other tests.
    System.setProperty("java.version", "1.1.8");
    util.findJVM(ip);
    assertEquals("false", ip.getVariable("IS_JDK_OK"));
  }

  @Test
  public void resetJDKPathTurnsAJrePathIntoItsJdk() throws Exception {
    // An empty bin/javac is enough to mark the folder as a JDK.
    write("jdk/bin/javac", "");
    String jdk = new File(tmp.getRoot(), "jdk").getPath();
    // JAVA_HOME points at the jre folder inside that JDK, and JAVA_HOME2 must become the JDK
    // folder.
    ip.setVariable("JAVA_HOME", jdk + File.separator + "jre");
    new Util().resetJDKPath(ip);
    assertEquals(jdk, ip.getVariable("JAVA_HOME2"));

    // No javac sits beside this jre, so JAVA_HOME2 must keep the jre path unchanged.
    String jreOnly = new File(tmp.getRoot(), "other").getPath() + File.separator + "jre";
    ip.setVariable("JAVA_HOME", jreOnly);
    new Util().resetJDKPath(ip);
    assertEquals(jreOnly, ip.getVariable("JAVA_HOME2"));
  }
}
