/*
 * Loads the library named by the sysjd.library property once, then checks that SysJD.loadLibrary
 * returns non-zero for it and zero for a missing name, and that startProcessJD runs touch in a
 * temporary folder.
 */
package com.zerog.ia.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SysJDTest {

  /**
   * If the property is unset this is null, and System.load then throws NullPointerException.
   */
  private static final String LIBRARY = System.getProperty("sysjd.library");

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @BeforeClass
  public static void loadStandIn() {
    System.load(LIBRARY);
  }

  @Test
  public void loadsLibrariesAndStartsProcessesThroughTheNativeLibrary() throws Exception {
    assertNotEquals(0, SysJD.loadLibrary(LIBRARY));
    assertEquals(0, SysJD.loadLibrary("libno-such-library.so"));

    // The space in the folder name puts a blank inside the working directory path.
    File dir = tmp.newFolder("work dir");
    SysJD.startProcessJD("touch", "made", dir.getPath(), true);
    assertTrue(new File(dir, "made").exists());
  }
}
