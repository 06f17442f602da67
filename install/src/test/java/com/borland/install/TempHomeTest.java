package com.borland.install;

import com.zerog.ia.api.pub.InstallerProxy;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs each test with user.home and user.name set to a temporary user, and an installer proxy.
 */
public abstract class TempHomeTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  protected File home;
  protected InstallerProxy ip = new InstallerProxy();
  private Properties saved;

  @Before
  public void setHome() throws IOException {
    saved = (Properties) System.getProperties().clone();
    home = tmp.newFolder("home");
    System.setProperty("user.home", home.getPath());
    System.setProperty("user.name", "tester");
  }

  @After
  public void restoreProperties() {
    System.setProperties(saved);
  }

  /** Writes a file under the temporary folder, making its folders. */
  protected File write(String path, String text) throws IOException {
    File f = new File(tmp.getRoot(), path);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes("ISO-8859-1"));
    return f;
  }

  protected static String read(File f) throws IOException {
    return new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
  }
}
