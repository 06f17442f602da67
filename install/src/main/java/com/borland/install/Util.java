package com.borland.install;

import com.zerog.ia.api.pub.InstallerProxy;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Properties;

/**
 * This class contains various methods used by a JBuilder installer to perform miscelaneous tasks such as :
 * <ul>
 *   <li>JVM search and validation</li>
 *   <li>Text files convertion between Unix and DOS end of line (LF and CR-LF)</li>
 *   <li>JBuilder home directory and configuration management</li>
 *   <li>...</li>
 * </ul>
 * <p>
 * Note that this Util class is supposed to be instanciated at the beginning of an installation.
 * Therefore, all OS information are collected in the constructor.
 */

public class Util {

  private String osName;
  private String osType;
  private String userName;
  private Properties sysprop = null;
  private InstallerProxy ip = null;
  private OSTextConverter converter = null;
  private Hashtable extensions;

  /** JBuilder copy files list resource name */
  private static final String COPY_FILE_LIST = "resources/copy.list";

  /** JBuilder rename parameters */
  private static final String RENAME_SOURCE_VAR = "$REN_SOURCE$";
  private static final String RENAME_TARGET_VAR = "$REN_TARGET$";

  // JVM environment tests
  protected static final String MIN_JDK_VERSION = "1.2.2";

  // JBuilder configuration management
  protected static final String JB_INSTALL_PROPERTIES = "install.properties";
  protected static final String JB_INSTALL_DIR_KEY = "jbuilder.dir";
  protected static final String CONFIG_FILE_HEADER = "JBuilder configuration parameters";

  /** This constructor collects OS information */
  public Util() {
    sysprop = System.getProperties();
    collectOSInfo();
  }

  /**
   *  Use this method to collect OS information. Note that this method is called
   *  in the constructor.
   */
  private void collectOSInfo() {
    osName = sysprop.getProperty("os.name");
    userName = sysprop.getProperty("user.name");
    String tmp = null;
    if ((tmp = sysprop.getProperty("os.name.real")) != null) {
      osName = tmp;
      System.out.println("OS real name : " + osName);
    }
    // The OS type comes from the separators, not from os.name, so os.name.real never changes it.
    // The Windows test ignores pathSeparatorChar, and the Macintosh test must follow the Unix one.
    if ((File.separatorChar == '/') && (File.pathSeparatorChar == ':'))
      osType = "unix";
    else if (File.separatorChar == '\\')
      osType = "windows";
    else if ((File.separatorChar == ':') && (File.pathSeparatorChar == ':'))
      osType = "macintosh";
    else
      osType = "unknown";
  }

  /** @return OS name */
  public String getOSName() {
    return osName;
  }
  /** @return OS type (unix, windows, etc) */
  public String getOSType() {
    return osType;
  }

  /**
   * chmod files using a list description
   * @param ip a reference to the installer proxy
   * @return 0 if successful
   */
  public int chmodFromListFile(InstallerProxy ip) {
    // Each list line is "perm path", split at the first space, so the path may contain spaces:
    // "755 $USER_INSTALL_DIR$/bin/jb" gives perm "755". Lines without a space are skipped. The ip
    // parameter shadows the field and is not stored.
    try {
      BufferedReader br =
          new BufferedReader(new InputStreamReader((Util.class).getResourceAsStream("resources/chmod.list")));
      String perm = "";
      String file = "";

      // query the installer log output
      ip.getLogOutput();

      // scan the list file line by line
      while (br.ready()) {
        String s = br.readLine();
        if (ip != null)
          s = ip.substitute(s); // converts any tokens
        // get permission and file name and apply chmod
        int pos = s.indexOf(' ');
        if (pos != -1) {
          perm = s.substring(0, pos);
          file = s.substring(pos + 1);
          System.out.println(format("Setting {0} for {1}", perm, file));
          int ret = chmod(file, perm);
          // The first non-zero code stops the list, and that includes the -1 chmod returns for a
          // missing file. Exceptions are only logged, and the method still returns 0.
          if (ret != 0) {
            br.close();
            return ret;
          }
        }
      } // while
      br.close();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (JBInstallException jbi) {
      System.out.println("chModFromListFile: error setting file attributes !");
      jbi.printStackTrace();
    }
    return 0;
  }

  /**
   *  chmod using runtime.exec()
   * @param file file full pathname
   * @param perm file permissions in octal mode
   * @return chmod command return code
   */
  public int chmod(String file, String perm) throws JBInstallException {
    int ret = -1;
    // if file does not exists, don't do anything
    File f = new File(file);
    if (!f.exists())
      return ret;
    try {
      Process p = Runtime.getRuntime().exec(new String[] {"chmod", perm, file});
      // waitFor blocks until chmod ends so exitValue is valid; an interrupt leaves ret at -1.
      p.waitFor();
      ret = p.exitValue();
    } catch (InterruptedException e) {
    } catch (IOException e) {
      throw new JBInstallException("Cannot start chmod process");
    }
    return ret;
  }

  /*
   * Conversion routines
   */

  /**
   * Converts text file from DOS to Unix format
   * @param ip installer proxy reference
   */
  public void DOS2Unix(InstallerProxy ip) {
    // textFileConvert reads the ip and converter fields, so both must be set before it runs.
    this.ip = ip;
    this.converter = new DOS2UnixConverter();
    textFileConvert();
  }

  /**
   * Converts text file from Unix to DOS format
   * @param ip installer proxy reference
   */
  public void Unix2DOS(InstallerProxy ip) {
    this.ip = ip;
    this.converter = new Unix2DOSConverter();
    textFileConvert();
  }

  /** Converts text file between DOS and Unix */
  public void textFileConvert() {
    // Rebuilt on every call. Keys are extensions without the dot, one per list line; only key
    // presence matters.
    extensions = new Hashtable();
    try {
      BufferedReader br =
          new BufferedReader(new InputStreamReader((Util.class).getResourceAsStream("resources/" + converter.getListFileName())));
      while (br.ready()) {
        String s = br.readLine();
        extensions.put(s, "");
      }
      br.close();

      // get the installation directory or use user current directory by default
      File instDir;
      // With no proxy the scan starts at the JVM's current directory instead.
      if (ip != null) {
        String sInstDir = ip.substitute("$USER_INSTALL_DIR$");
        if (sInstDir == null) {
          System.out.println("Error: cannot find the installation dir");
          return;
        }
        instDir = new File(sInstDir);
      }
      else {
        instDir = new File(System.getProperties().getProperty("user.dir"));
      }

      textFileConvertDirScanner(instDir);
    } catch (IOException ie) {
      ie.printStackTrace();
    }
  }

  /** Method used to scan directories recursively */
  private void textFileConvertDirScanner(File fileDir) {
    // get the file list by scanning the current directory
    String[] dirList = fileDir.list();
    // Only a name whose text after the last dot is listed gets converted; for "run.x.sh" that text
    // is "sh". A matched name is never recursed into, even when it is a directory.
    for (int i = 0; i < dirList.length; i++) {
      boolean converted = false;
      // extract the extension from the current file
      String s = dirList[i];
      int pos = s.lastIndexOf('.');
      if (pos != -1) {
        // get the extension without the leading dot
        String ext = s.substring(pos + 1);
        if (extensions.get(ext) != null) {
          converted = true;
          // perform conversion
          converter.convert(new File(fileDir.toString() + File.separator + s));
        }
      }
      // unconverted directory ? Search recursively...
      if (!converted) {
        File recDir = new File(fileDir + File.separator + s);
        if (recDir.isDirectory())
          textFileConvertDirScanner(recDir);
      }
    }
  }

  /*
   * Copy files
   */

  /**
   * Copy files from a list file
   * @param ip installer proxy variable
   */
  public void copyFiles(InstallerProxy ip) {
    // Each line is "source destDir"; "/cd/x.jar /opt/jb/lib" writes "/opt/jb/lib/x.jar",
    // truncating any existing file. A missing source or a non-directory destination skips only
    // that line.
    try {
      this.ip = ip;
      BufferedReader br =
          new BufferedReader(new InputStreamReader((Util.class).getResourceAsStream(COPY_FILE_LIST)));
      String srcDir = "";
      String dstDir = "";

      // scan the list file line by line
      while (br.ready()) {
        String s = br.readLine();
        if (ip != null)
          s = ip.substitute(s); // converts any tokens
        // get source file and destination directory
        int pos = s.indexOf(' ');
        if (pos != -1) {
          srcDir = s.substring(0, pos);
          dstDir = s.substring(pos + 1);
        }

        File fSrc = new File(srcDir);
        File fDstDir = new File(dstDir);
        File fDst = new File(dstDir + File.separator + fSrc.getName());
        // check if the source file exists
        if (!fSrc.exists()) {
          System.err.println(format("Error: file {0} doesn''t exists !", srcDir));
          continue;
        }
        // check if the destination directory exists
        if (!fDstDir.isDirectory()) {
          System.err.println(format("Error: directory {0} doesn''t exists. Copy of {1} aborted !",
                                    dstDir, srcDir));
          continue;
        }
        // alloc enough space for the file & read is
        byte [] data = new byte[(int)fSrc.length()];
        FileInputStream fis = new FileInputStream(fSrc);
        new DataInputStream(fis).readFully(data);
        fis.close();
        // write it to its destination
        FileOutputStream fos = new FileOutputStream(fDst);
        fos.write(data, 0, data.length);
        fos.close();
      } // while
      br.close();
    } catch (IOException io) {
      System.err.println("Error copying files: " + io.toString());
    }
  }

  /*
   * Rename a file
   */

  /**
   * Rename a file
   * @param ip the installer proxy reference
   * @throws JBInstallException
   */
  public void rename(InstallerProxy ip) throws JBInstallException {
    // get source and target file names from the installer variables
    String sourceFile = ip.substitute(RENAME_SOURCE_VAR);
    String targetFile = ip.substitute(RENAME_TARGET_VAR);

    System.out.println("Rename : " + sourceFile + " => " + targetFile);

    // fix path separator if source/targets were created in a Windows environment
    // and the installation is done in a Unix environment, and vise versa.
    if (File.separatorChar != '/') {
      sourceFile = sourceFile.replace('/', File.separatorChar);
      targetFile = targetFile.replace('/', File.separatorChar);
    }

    File src = new File(sourceFile);
    File dst = new File(targetFile);

    // Target file exists
    if (dst.exists())
      throw new JBInstallException(format("Destination file \"{0}\" already exists", targetFile));
    // Source file doesn't exists
    if (!src.exists())
      throw new JBInstallException(format("Source file \"{0}\" doesn''t exists. Rename aborted",
                                          sourceFile));

    // rename the file
    if (!src.renameTo(dst))
      throw new JBInstallException(format("Cannot rename {0} to {1}", sourceFile, targetFile));
  }

  /*
   * Validation methods
   */

  /**
   * findJVM: method for searching a JVM on the current platform.
   * @param ip installer proxy reference
   */
  public void findJVM(InstallerProxy ip) {
    sop("findJVM: testing evironment");

    String jc = ip.substitute("$BUNDLED_VM$");

    // check if there's a bundled VM
    if (!jc.equals("")) {
      if (jc.equals("true")) {
        sop("findJVM: Running with a bundled JVM");
        ip.setVariable("IS_JDK_OK", "true");
      }
      else {
        ip.setVariable("IS_JDK_OK", "false");
      }
      return;
    }

    // compare the running JVM version with the minimum required version
    String javaVersion = System.getProperties().getProperty("java.version", "1.0.0");

    sop("findJVM: JVM " + javaVersion);
    // Plain string comparison, character by character: "1.3.0" passes because '3' > '2' at index
    // 2. A missing java.version defaults to "1.0.0" and fails.
    if (javaVersion.compareTo(MIN_JDK_VERSION) >= 0) {
      ip.setVariable("IS_JDK_OK", "true");
      sop("findJVM: JVM is ok");
    }
    else {
      ip.setVariable("IS_JDK_OK", "false");
      sop("findJVM: JVM is NOT ok");
    }
  }

  /**
   *  Change the JDK home path.
   *  It's used to convert a jdk/jre path into a valid jdk path
   * @param ip installer proxy reference
   */

  public void resetJDKPath(InstallerProxy ip) {
    // get the old jdk path
    String oldJDKPath = ip.substitute("$JAVA_HOME$");
    // $JAVA_HOME$ is never changed; the result always goes to JAVA_HOME2.

    System.out.println("resetJDKPath: oldJDKPath => " + oldJDKPath);
    // if the oldJDKpath ends with jre, the user has selected a jre and not a jdk
    // remove the jre part
    int pos = oldJDKPath.lastIndexOf(File.separator + "jre");
    if (pos != -1) {
      System.out.println("resetJDKPath: JDK path points to JRE");
      String jdkDir = oldJDKPath.substring(0, pos);
      System.out.println("resetJDKPath: jdkPath => " + jdkDir);
      // having the jdk dir candidate, check out if it contains the javac tool
      // if yes, fine, we have the real jdk path. if no, just use the old jdk path.
      String javac = this.getOSType().equals("windows") ? "javac.exe" : "javac";
      if ((new File(jdkDir + File.separator + "bin" + File.separator + javac)).exists())
        ip.setVariable("JAVA_HOME2", jdkDir);
      else {
        // hmm, that looks strange. Keep the oldJDKPath anyway ...
        System.out.println("resetJDKPath: cannot find javac in JDK !");
        ip.setVariable("JAVA_HOME2", oldJDKPath);
      }
    }
    else
      ip.setVariable("JAVA_HOME2", oldJDKPath);
  }

  /**
   * Save JBuilder install dir into an usual place. Within this place, we save
   * some parameters like the installation path.
   * @param installDir JBuilder installation target directory
   */
  public void saveJBuilderInstallInfo(String installDir) {
    sop("Saving JBuilder install info: " + installDir);
    File rootConfigDir = null;
    File configFile = null;
    // it's pretty easy on Unix platform, save it in the /etc/jbuilder directory
    if (userName.equals("root")) {
      rootConfigDir = new File("/etc/jbuilder");
      // if the jbuilder directory doesn't exists, create it
      if (!rootConfigDir.exists()) {
        if (!rootConfigDir.mkdir())
          return; // can't create dir
      }
      configFile = new File(rootConfigDir.toString() + File.separator + JB_INSTALL_PROPERTIES);
    }
    // user level configuration directory '.jbuilder' is created in the user's home
    else {
      rootConfigDir = new File(sysprop.getProperty("user.home") + "/.jbuilder");
      if (!rootConfigDir.exists()) {
        if (!rootConfigDir.mkdir())
          return; // can't create dir
      }
      configFile = new File(rootConfigDir + "/" + JB_INSTALL_PROPERTIES);
    }

    try {
      // add installation dir to a property list
      Properties pr = new Properties();
      pr.put(Util.JB_INSTALL_DIR_KEY, installDir);
      // save properties in the file
      FileOutputStream fos = new FileOutputStream(configFile);
      // Each save rewrites the file with the single jbuilder.dir entry.
      pr.store(fos, Util.CONFIG_FILE_HEADER);
      fos.close();
    } catch (IOException ie) {
      ie.printStackTrace();
    }
  }

  /**
   * Search a previous JBuilder installation
   * @param ip installer proxy reference
   * @return previous JBuilder homedir or null if not found
   */
  public String findJBuilder(InstallerProxy ip) {
    // A preset JBUILDER_HOME takes precedence over any saved file.
    String jbHome = (String)ip.getVariable("JBUILDER_HOME");
    // if the JBUILDER_HOME variable was set from the command line, use it
    if (jbHome != null)
      return jbHome;

    // check to see if we are root
    if (userName.equals("root")) {
      // search in the /etc/jbuilder directory
      File f = new File("/etc/jbuilder/" + JB_INSTALL_PROPERTIES);
      if (f.exists()) {
        try {
          Properties pr = new Properties();
          FileInputStream fis = new FileInputStream(f);
          pr.load(fis);
          fis.close();
          // A file without the key returns null at once, skipping /usr/local. Only an IOException
          // falls through to that scan.
          return pr.getProperty(JB_INSTALL_DIR_KEY);
        } catch (IOException ie) {
          ie.printStackTrace();
        }
      }
      // if we don't find the previous directory, search into /usr/local
      File usrLocalDir = new File("/usr/local");
      if (usrLocalDir.isDirectory()) {
        String[] dirList = usrLocalDir.list();
        for (int i = 0; i < dirList.length; i++) {
          // The first matching entry in File.list order wins, returned as its path.
          if (dirList[i].startsWith("jbuilder")) {
            // we found it :)
            return new File(usrLocalDir, dirList[i]).getPath();
          }
        }
      }
    }
    else {
      // we are not root, just search in the $HOME/.jbuilder directory
      String userHome = sysprop.getProperty("user.home");
      File propFile = new File(userHome + File.separator + ".jbuilder" + File.separator +
                               JB_INSTALL_PROPERTIES);
      if (propFile.exists()) {
        try {
          FileInputStream fis = new FileInputStream(propFile);
          Properties pr = new Properties();
          pr.load(fis);
          fis.close();
          return pr.getProperty(JB_INSTALL_DIR_KEY);
        } catch (IOException ie) {
          ie.printStackTrace();
        }
      }
    }
    return null;
  }

  /** shortcut for console output */

  private void sop(String s) {
    System.out.println(s);
  }

  /** Shortcut for string formating */
  String format(String message, String param) {
    // The params fill the {0} and {1} placeholders in order.
    return MessageFormat.format(message, new String[] {param});
  }
  /** Shortcut for string formating */
  String format(String message, String param1, String param2) {
    return MessageFormat.format(message, new String[] {param1, param2});
  }
}
