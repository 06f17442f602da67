/*
 * Builds the text of Windows batch launchers as arrays of lines: a file-name rule that adds
 * ".bat", one startup header, and one body for each tool. The header is picked by whether the
 * installer's JDataStore home variable resolves to a non-empty value. Its argument loop splits the
 * command line into params, vmargs and tmpcp, and the bodies read those variables, so a body only
 * works when placed after a header.
 */
package com.borland.install;

import com.zerog.ia.api.pub.InstallerProxy;

/**
 * This class supplies the content of the JBuilder launchers
 * under the Windows platform
 * <p>
 * Windows launchers are batch files which contains the command line to start some JBuilder
 * tools like the JBuilder IDE, the compiler, or the JDataStore tools.
 */

public class WindowsLaunchers extends JBLaunchers {

  public WindowsLaunchers() {
    super();
  }

  public WindowsLaunchers(InstallerProxy ip) {
    super(ip);
  }

  /** Get launcher file name with the Windows batch file extension. */
  public String getLauncherName(String name) {
    // "jbuilder" becomes "jbuilder.bat".
    return name + ".bat";
  }

  /** code common to all scripts */
  public String[] getStartupCode() {

    // The two headers are the same up to the JAVA_HOME line. In the loop, "-classpath x" sets
    // tmpcp to x, so a later -classpath replaces an earlier one. "-J opt" appends opt to vmargs,
    // and every other argument is appended to params. For example, "-J -Xss1m foo" gives vmargs "
    // -Xss1m" and params " foo".
    String startupScriptLines[] = null;

    // Windows startup code depends on what product we want to start!
    boolean isJdsProduct = !ip.substitute(IA_JDATASTORE_HOME).equals("");

    // Any non-empty substitution selects the JDataStore header, whatever product is being
    // installed. substitute must not return null here, because equals is called on its result.
    if (isJdsProduct) {
      // The JAVA_HOME value is written literally as the !JAVA_HOME! token. This header sets no
      // JBUILDER_HOME.
      startupScriptLines = new String [] {"@echo off",
          "rem JDataStore starup script",
          "rem ------------------------------------------------------------------------------",
          "rem Copyright (c) 1996-1999 Sample Tools Ltd.  All Rights Reserved.",
          "rem ------------------------------------------------------------------------------",
          "set params=",
          "set vmargs=",
          ":args",
          "if not \"%1\"==\"\" goto getargs",
          "goto startup",
          ":getargs",
          "  if \"%1\"==\"-classpath\" goto cp",
          "  if \"%1\"==\"-J\" goto bigj",
          "  set params=%params% %1",
          "  shift",
          "  goto args",
          ":cp",
          "    set tmpcp=%2",
          "    shift",
          "    goto args",
          ":bigj",
          "    set vmargs=%vmargs% %2",
          "    shift",
          "    goto args",
          "rem Set the JAVA_HOME var for this script",
          ":startup",
          "set JAVA_HOME=!JAVA_HOME!"
      };
    }
    else {
      // This header adds the JBUILDER_HOME line, which the compiler and IDE bodies need to find
      // jbuilder.jar and lib.
      startupScriptLines = new String [] {"@echo off",
          "rem JBuilder starup script",
          "rem ------------------------------------------------------------------------------",
          "rem Copyright (c) 1996-1999 Sample Tools Ltd.  All Rights Reserved.",
          "rem ------------------------------------------------------------------------------",
          "set params=",
          "set vmargs=",
          ":args",
          "if not \"%1\"==\"\" goto getargs",
          "goto startup",
          ":getargs",
          "  if \"%1\"==\"-classpath\" goto cp",
          "  if \"%1\"==\"-J\" goto bigj",
          "  set params=%params% %1",
          "  shift",
          "  goto args",
          ":cp",
          "    set tmpcp=%2",
          "    shift",
          "    goto args",
          ":bigj",
          "    set vmargs=%vmargs% %2",
          "    shift",
          "    goto args",
          "rem Set the JAVA_HOME var for this script",
          ":startup",
          "set JAVA_HOME=!JAVA_HOME!",
          "set JBUILDER_HOME=!JBUILDER_HOME!"
      };
    }
    return startupScriptLines;
  }

  /**
   * Takes the classpath from tmpcp, which only the startup code's argument loop sets, and relies
   * on JBUILDER_HOME from the JBuilder header.
   */
  public String[] getBcjCode() {
    // When no -classpath was given, tmpcp expands to nothing in a batch file, so bcjcp starts with
    // ";" and jbuilder.jar is its only entry.
    return new String[] {"set bcjcp=%tmpcp%;%JBUILDER_HOME%\\lib\\jbuilder.jar",
        "%JAVA_HOME%\\bin\\java -Xmx128m -classpath %bcjcp% %vmargs% com.borland.compiler.frontend.Main %params%"
        };
  }

  /**
   * Identical to getBcjCode except for the main class, Make instead of Main.
   */
  public String[] getBmjCode() {
    return new String[] {"set bcjcp=%tmpcp%;%JBUILDER_HOME%\\lib\\jbuilder.jar",
        "%JAVA_HOME%\\bin\\java -Xmx128m -classpath %bcjcp% %vmargs% com.borland.compiler.frontend.Make %params%"
        };
  }

  public String[] getJDataStoreServerCode() {
    // JDS_HOME comes from the !JDATASTORE_HOME! token. The product jars are placed before the
    // caller's CLASSPATH, so they take precedence. The -classpath argument is not read here.
    return new String[] {"set JDS_HOME=!JDATASTORE_HOME!",
        "set CLASSPATH=%JDS_HOME%\\lib\\pthelp3.1.jar;%JDS_HOME%\\lib\\dbtools3.1.jar;%JDS_HOME%\\lib\\dsserver3.1.jar;%JDS_HOME%\\lib\\datastore3.1.jar;%JDS_HOME%\\lib\\dsremote3.1.jar;%JDS_HOME%\\lib\\dx3.1.jar;%JDS_HOME%\\lib\\dbswing3.1.jar;%CLASSPATH%",
        "%JAVA_HOME%\\bin\\java -classpath %CLASSPATH% %vmargs% com.borland.dbtools.dsserver.Server %params%"
        };
  }

  public String[] getJDataStoreExplorerCode() {
    // The -h option points the explorer at the doc directory under JDS_HOME.
    return new String[] {"set JDS_HOME=!JDATASTORE_HOME!",
        "set CLASSPATH=%JDS_HOME%\\lib\\dbtools3.1.jar;%JDS_HOME%\\lib\\datastore3.1.jar;%JDS_HOME%\\lib\\dx3.1.jar;%JDS_HOME%\\lib\\dbswing3.1.jar;%JDS_HOME%\\lib\\pthelp3.1.jar;%CLASSPATH%",
        "%JAVA_HOME%\\bin\\java -classpath %CLASSPATH% %vmargs% com.borland.dbtools.dsx.DataStoreExplorer -h=%JDS_HOME%\\doc %params%"
        };
  }

  public String[] getJBuilderCode() {
    // PATH and CLASSPATH are saved in oldpath and oldcp and restored once java returns. In the for
    // loop, "call set" with %%tempcp%% delays expansion until each iteration, so every ext jar is
    // prepended to the list built so far. A plain %tempcp% would expand only once, when the line
    // is parsed.
    return new String[] {
        "rem Set JBuilder path",
        "set oldpath=%PATH%",
        "set PATH=%JBUILDER_HOME%\\bin;%JAVA_HOME%\\bin;%JAVA_HOME%\\jre\\bin;%oldpath%",
        "set oldcp=%CLASSPATH%",
        "rem Add jar files in the ext directory",
        "set tempcp=",
        "for %%f in (%JBUILDER_HOME%\\lib\\ext\\*.jar) do call set tempcp=%%f;%%tempcp%%",
        "set CLASSPATH=%JAVA_HOME%\\lib\\jpda.jar;%JBUILDER_HOME%\\lib\\jbuilder.jar;%JAVA_HOME%\\lib\\dt.jar;%JBUILDER_HOME%\\lib\\jspengine.jar;%JBUILDER_HOME%\\lib\\servlet.jar;%JBUILDER_HOME%\\lib\\webserver.jar;%JBUILDER_HOME%\\lib\\xml.jar;%JBUILDER_HOME%\\lib\\lwtoolkit.jar;%JBUILDER_HOME%\\lib\\jta.jar;%JBUILDER_HOME%\\lib\\deployment.jar;%JBUILDER_HOME%\\lib\\javax.jar;%JBUILDER_HOME%\\lib\\jbcl3.1.jar;%JBUILDER_HOME%\\lib\\datastore3.1.jar;%JBUILDER_HOME%\\lib\\dx3.1.jar;%JBUILDER_HOME%\\lib\\dbswing3.1.jar;%JBUILDER_HOME%\\lib\\dbtools3.1.jar;%JBUILDER_HOME%\\lib\\dsremote3.1.jar;%JBUILDER_HOME%\\lib\\dsserver3.1.jar;%JBUILDER_HOME%\\lib\\cx3.1.jar;%JBUILDER_HOME%\\lib\\jsdk.jar;%JBUILDER_HOME%\\lib\\beandt3.1.jar;%JBUILDER_HOME%\\lib\\pthelp3.1.jar;%tempcp%;.;%oldcp%",
        "set bootclasspath=%JBUILDER_HOME%\\lib\\lwtoolkit.jar",
        "rem Boot class path for International language OS support",
        "rem bootclasspath=%JBUILDER_HOME%\\lib\\lwtoolkit.jar;%JBUILDER_HOME%\\lib\\DBCSpatch.jar",
        "%JAVA_HOME%\\bin\\java -Xms8m -Xmx128m -Xbootclasspath/p:%bootclasspath% %vmargs% com.borland.jbuilder.JBuilder -nosplash %params%",
        "set CLASSPATH=%oldcp%",
        "set PATH=%oldpath%"
        };
  }
}
