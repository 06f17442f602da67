/*
 * Supplies the Unix shell-script lines that JBLaunchers.writeScript turns into launcher files.
 * Each script begins with the startup block, which parses the command line into the shell
 * variables tmpcp, vmargs and args and exports JAVA_HOME, and JBUILDER_HOME as well for the
 * JBuilder product. The per-tool blocks that follow read those variables to build a class path and
 * exec the Java VM. The !NAME! placeholders are replaced with installer paths as each line is
 * written. Once a file is closed, setLauncherAttributes marks it executable.
 */
package com.borland.install;

import com.zerog.ia.api.pub.InstallerProxy;

public class UnixLaunchers extends JBLaunchers
	{
	public UnixLaunchers()
		{
		super();
		}

	/**
	 * The proxy is needed here because getStartupCode queries it and setLauncherAttributes uses it
	 * to abort the installation.
	 */
	public UnixLaunchers(InstallerProxy ip)
		{
		super(ip);
		System.out.println("Unix launchers started");
		}

	/**
	 * The installer is asked again on each call, so the choice between the two blocks follows the
	 * current value of $JDATASTORE_HOME$, not the value setVars stored.
	 */
	public String[] getStartupCode()
		{
		// An empty JDataStore home selects the JBuilder startup code, which also exports
		// JBUILDER_HOME.
		boolean isJdsProduct = !ip.substitute(IA_JDATASTORE_HOME).equals("");
		// The "\n" that ends the export line makes println write an extra blank line after it in
		// the script.
		if (isJdsProduct) // JDataStore
			{
			// The shell loop takes -classpath's next argument as the class path, strips -J and
			// passes the rest to the VM, and collects all other arguments for the program.
			String[] s = {
			"#!/bin/sh",
			"# JDataStore starup script",
			"# ------------------------------------------------------------------------------",
			"# Copyright (c) 1996-1999 Example Software Ltd.  All Rights Reserved.",
			"# ------------------------------------------------------------------------------",
			"tmpcp=$CLASSPATH",
			"vmargs=",
			"while [ $# -gt 0 ]; do",
			"  case \"$1\" in",
			"    -classpath)",
			"        tmpcp=$2",
			"        shift ;;",
			"    -J*)",
			"        vmargs=\"$vmargs ${1#-J}\";;",
			"      *)",
			"        args=\"$args $1\";;",
			"  esac",
			"  shift",
			"done",
			"# Set the JAVA_HOME var for this script",
			"JAVA_HOME=!JAVA_HOME!",
			"export JAVA_HOME\n"
			 };
			return s;
			}
		else
			{
			// This block matches the JDataStore one except that it also exports JBUILDER_HOME,
			// which the bcj, bmj and jbuilder lines depend on.
			String[] s = {
			"#!/bin/sh",
			"# JBuilder starup script",
			"# ------------------------------------------------------------------------------",
			"# Copyright (c) 1996-1999 Example Software Ltd.  All Rights Reserved.",
			"# ------------------------------------------------------------------------------",
			"tmpcp=$CLASSPATH",
			"vmargs=",
			"while [ $# -gt 0 ]; do",
			"  case \"$1\" in",
			"    -classpath)",
			"        tmpcp=$2",
			"        shift ;;",
			"    -J*)",
			"        vmargs=\"$vmargs ${1#-J}\";;",
			"      *)",
			"        args=\"$args $1\";;",
			"  esac",
			"  shift",
			"done",
			"# Set the JAVA_HOME var for this script",
			"JAVA_HOME=!JAVA_HOME!",
			"export JAVA_HOME\n",
			"JBUILDER_HOME=!JBUILDER_HOME!",
			"export JBUILDER_HOME"
			};

			return s;
			}
		}  //getStartupCode()

	public String[] getBcjCode()
		{
		// JBUILDER_HOME is not set here; these lines rely on the startup code having exported it.
		String[] s = {
		"bcjcp=${tmpcp}:$JBUILDER_HOME/lib/jbuilder.jar",
		"exec ${JAVA_HOME}/bin/java -Xmx128m -classpath $bcjcp $vmargs com.borland.compiler.frontend.Main $args"
		};
		return s;
		}

	public String[] getBmjCode()
		{
		// The only difference from the bcj lines is the main class, Make instead of Main. Both
		// pass the user's -J options and other arguments through vmargs and args.
		String[] s = {
		"bcjcp=${tmpcp}:$JBUILDER_HOME/lib/jbuilder.jar",
		"exec ${JAVA_HOME}/bin/java -Xmx128m -classpath $bcjcp $vmargs com.borland.compiler.frontend.Make $args"
		};
		return s;
		}

	public String[] getJDataStoreServerCode()
		{
		// !JDATASTORE_HOME! is replaced when writing; if the installer gave no value, the literal
		// placeholder stays in the script.
		String[] s = {
		"JDS_HOME=!JDATASTORE_HOME!",
		"CLASSPATH=${JDS_HOME}/lib/pthelp3.1.jar:${JDS_HOME}/lib/dbtools3.1.jar:${JDS_HOME}/lib/dsserver3.1.jar:${JDS_HOME}/lib/datastore3.1.jar:${JDS_HOME}/lib/dsremote3.1.jar:${JDS_HOME}/lib/dx3.1.jar:${JDS_HOME}/lib/dbswing3.1.jar:${CLASSPATH}",
		"exec ${JAVA_HOME}/bin/java -classpath $CLASSPATH $vmargs com.borland.dbtools.dsserver.Server $args"
		};
		return s;
		}

	public String[] getJDataStoreExplorerCode()
		{
		// The -h option points the explorer at ${JDS_HOME}/doc, so the doc directory is taken from
		// the same placeholder as the class path.
		String[] s = {
		"JDS_HOME=!JDATASTORE_HOME!",
		"CLASSPATH=${JDS_HOME}/lib/dbtools3.1.jar:${JDS_HOME}/lib/datastore3.1.jar:${JDS_HOME}/lib/dx3.1.jar:${JDS_HOME}/lib/dbswing3.1.jar:${JDS_HOME}/lib/pthelp3.1.jar:${CLASSPATH}",
		"exec ${JAVA_HOME}/bin/java -classpath $CLASSPATH $vmargs com.borland.dbtools.dsx.DataStoreExplorer -h=${JDS_HOME}/doc $args"
		};
		return s;
		}

	public String[] getJBuilderCode()
		{
		// For example, an os.arch of "x86" gives LD_LIBRARY_PATH "${JAVA_HOME}/lib/i386". Any
		// other value, such as "sparc", is used as it is.
		String arch = System.getProperties().getProperty("os.arch");
		// The JDK keeps its native libraries under lib/i386, so Java's "x86" arch name is mapped
		// to match.
		if (arch.equals("x86")) arch="i386";

		// The class path is built in this order: the fixed jar list and ".", then each jar in
		// lib/ext, then the caller's old CLASSPATH if it is non-empty. Xbootclasspath/p puts
		// lwtoolkit.jar ahead of the VM's own boot classes, and the VM's stderr is discarded.
		String[] s = {
		"# Set JPDA's library path",
		"LD_LIBRARY_PATH=\"${JAVA_HOME}/lib/"+arch+"\"",
		"export LD_LIBRARY_PATH",
		"# Set JBuilder path",
		"oldpath=$PATH",
		"PATH=$JAVA_HOME/bin:$JAVA_HOME/bin:$JAVA_HOME/jre/bin:$oldpath",
		"export PATH",
		"oldcp=$CLASSPATH",
		"CLASSPATH=$JAVA_HOME/lib/jpda.jar:$JBUILDER_HOME/lib/jbuilder.jar:$JAVA_HOME/lib/dt.jar:$JBUILDER_HOME/lib/jspengine.jar:$JBUILDER_HOME/lib/servlet.jar:$JBUILDER_HOME/lib/webserver.jar:$JBUILDER_HOME/lib/xml.jar:$JBUILDER_HOME/lib/lwtoolkit.jar:$JBUILDER_HOME/lib/jta.jar:$JBUILDER_HOME/lib/deployment.jar:$JBUILDER_HOME/lib/javax.jar:$JBUILDER_HOME/lib/jbcl3.1.jar:$JBUILDER_HOME/lib/datastore3.1.jar:$JBUILDER_HOME/lib/dx3.1.jar:$JBUILDER_HOME/lib/dbswing3.1.jar:$JBUILDER_HOME/lib/dbtools3.1.jar:$JBUILDER_HOME/lib/dsremote3.1.jar:$JBUILDER_HOME/lib/dsserver3.1.jar:$JBUILDER_HOME/lib/cx3.1.jar:$JBUILDER_HOME/lib/jsdk.jar:$JBUILDER_HOME/lib/beandt3.1.jar:$JBUILDER_HOME/lib/pthelp3.1.jar:.",
		"# Add jar files in the ext directory",
		"for file in `/bin/ls -1 $JBUILDER_HOME/lib/ext/*.jar 2> /dev/null`; do",
		"    CLASSPATH=${CLASSPATH}:$file",
		"done",
		"if [ ! -z \"$oldcp\" ]; then",
		"    CLASSPATH=${CLASSPATH}:$oldcp",
		"fi",
		"bootclasspath=$JBUILDER_HOME/lib/lwtoolkit.jar",
		"# Boot class path for International language OS support",
		"# bootclasspath=$JBUILDER_HOME/lib/lwtoolkit.jar:$JBUILDER_HOME/lib/DBCSpatch.jar:$JBUILDER_HOME/lib/AwtMotifPatch.jar",
		"exec ${JAVA_HOME}/bin/java -Xms8m -Xmx128m -Xbootclasspath/p:$bootclasspath -classpath $CLASSPATH $vmargs com.borland.jbuilder.JBuilder -nosplash $args 2> /dev/null"
		};
		return s;
		}  //getJBuilderCode()

	public void setLauncherAttributes(String launcherPath)
		{
		// Every Unix launcher must be executable; if chmod fails, the whole installation is
		// aborted with status 255.
		try {
			(new Util()).chmod(launcherPath, "a+x");
			}
		catch (JBInstallException e)
			{
			e.printStackTrace();
			ip.abortInstallation(255);
			}
		}
	}
