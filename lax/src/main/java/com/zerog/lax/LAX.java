package com.zerog.lax;

import com.zerog.util.QuotedStreamTokenizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class LAX {

	public String[] args;
	public Properties properties;

	/**
	 * Loads the given properties file.
	 */
	public void loadProperties(String propertiesFilePath) {
		// System properties become the defaults, so lookups fall back to them and propertyNames()
		// lists them too. On a second load the defaults already hold the first file's values.
		properties = new Properties(System.getProperties());
		
		try {
			InputStream is = new FileInputStream(new File(propertiesFilePath));
			try {
				properties.load(is);
			}
			finally {
				is.close();
			}
			
			// check the command line for any lax properties that may need overriding
			Enumeration propItr = System.getProperties().propertyNames();
			// Lower-case lax.* names already in the system properties (for example from -D) are
			// removed from the file's set, so the system value shows through the defaults.
			while (propItr.hasMoreElements()) {
				String propName = ((String) propItr.nextElement()).toLowerCase();
				if (propName.startsWith("lax.")) {
					// get rid of any existing property in the file.
					properties.remove(propName);
				}
			}
			
			// now iterate through the properties and 
			// change any local file property to a property
			// that the LAX runtime understands.
			propItr = properties.propertyNames();
			while (propItr.hasMoreElements()) {
				String propName = (String) propItr.nextElement();
				// Upper-case LAX.* keys are copied under their lower-case name, the form the rest
				// of this class reads.
				if (propName.startsWith("LAX.")) {
					String propValue = properties.getProperty(propName);
					properties.put(propName.toLowerCase(), propValue);
				}
			}
			
			// set properties into the system property list.
			System.setProperties(properties);
			
			// redirect the standard streams on the listed platforms
			String os = System.getProperty("os.name").toLowerCase();
			
			// These are substring tests on the lower-cased os.name.
			if (os.indexOf("unix") != -1 ||
				os.indexOf("irix") != -1 ||
				os.indexOf("netbsd") != -1 ||
				os.indexOf("freebsd") != -1 ||
				os.indexOf("bsdi") != -1 ||
				os.indexOf("bsd") != -1 ||
				os.indexOf("unixware") != -1 ||
				os.indexOf("aix") != -1 ||
				os.indexOf("dg/ux") != -1 ||
				os.indexOf("dgux") != -1 ||
				os.indexOf("linux") != -1 ||
				os.indexOf("machten") != -1 ||
				os.indexOf("nextstep") != -1 ||
				os.indexOf("rhapsody") != -1 ||
				os.indexOf("hp-ux") != -1 ||
				os.indexOf("hpux") != -1 ||
				os.indexOf("sunos") != -1 ||
				os.indexOf("solaris") != -1 ||
				os.indexOf("windows") != -1) {
				redirectStreams();
			}
			
			// An empty LISTARGS prints to standard out, and a non-empty one names an output file.
			// If the file can't be opened, output stays on standard out.
			String listArgs = System.getProperty("LISTARGS");
			if (listArgs != null) {
				PrintStream ps = System.out;
				if (listArgs.length() != 0) {
					try {
						ps = new PrintStream(new FileOutputStream(new File(listArgs)));
					}
					catch (IOException ioe) {
					}
				}
				ps.println("Args");
				ps.println("----");
				for (int i = 0; i < args.length; i++) {
					ps.println("arg[" + i + "]= '" + args[i] + "'");
				}
				ps.println("");
				if (ps != System.out) {
					ps.close();
				}
			}
			
			// Debugging - list all the current properties:
			String listProps = System.getProperty("LISTPROPS");
			if(listProps != null) {
				PrintStream ps = System.out;
				if (listProps.length() != 0) {
					try {
						ps = new PrintStream(new FileOutputStream(new File(listProps)));
					}
					catch (IOException ioe) {
					}
				}
				ps.println("Properties");
				ps.println("----------");
				Enumeration esystem = properties.propertyNames();
				while(esystem.hasMoreElements()) {
					String key = (String) esystem.nextElement();
					ps.println(key + " = " + properties.getProperty(key));
				}
				ps.println("");
				if (ps != System.out) {
					ps.close();
				}
			}
		}
		catch (IOException ioe) {
			ioe.printStackTrace();
		}
		
	}
	
	/**
	 * Redirects standard out and standard error to the files named
	 * by the lax.stdout.redirect and lax.stderr.redirect properties.
	 */
	private void redirectStreams() {
		
		// redirect the standard out stream
		String redirectStdoutFileString;
		if((redirectStdoutFileString = System.getProperty("lax.stdout.redirect")) != null && redirectStdoutFileString.length() > 0) {
			// "console" (any case) or a blank value leaves the stream unchanged. Files are opened
			// in append mode.
			if(!(redirectStdoutFileString.toLowerCase().trim().equals("console") || redirectStdoutFileString.toLowerCase().trim().equals(""))) {
				try {
					PrintStream newStdout = new PrintStream(new FileOutputStream(redirectStdoutFileString, true));
					System.setOut(newStdout);
				}
				catch(IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		// redirect the standard error stream
		String redirectStderrFileString;
		if((redirectStderrFileString = System.getProperty("lax.stderr.redirect")) != null && redirectStderrFileString.length() > 0) {
			if(!(redirectStderrFileString.toLowerCase().trim().equals("console") || redirectStderrFileString.toLowerCase().trim().equals(""))) {
				// This is an exact string match on the stdout path. When it matches, stderr shares
				// the stdout stream instead of opening the file a second time.
				if(redirectStderrFileString.equals(redirectStdoutFileString)) {
					System.setErr(System.out);
				}
				else {
					try {
						PrintStream newStderr = new PrintStream(new FileOutputStream(redirectStderrFileString, true));
						System.setErr(newStderr);
					}
					catch(IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Calls the specified main method in the specified main class
	 * that was in the properties file.
	 */
	private void invokeMainMethod() throws Throwable {
		// obtain the main class/method to run
		Class mClass = null;
		String mainClassName = properties.getProperty("lax.main.class");
		if (mainClassName == null) {
			throw new RuntimeException("lax.main.class was not found in the properties file.");
		}
		Method m = null;
		String mainMethodName = properties.getProperty("lax.main.method");
		if (mainMethodName == null) {
			throw new RuntimeException("lax.main.method was not found in class " + mainClassName);
		}
		//  parse the lax.command.line.args
		String lcla = properties.getProperty("lax.command.line.args");
		// now call the main method with correct args
		try {
			mClass = Class.forName(mainClassName);
		}
		catch (ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
			System.exit(-1);
		}
		try {
			// Only a method taking a single String[] parameter is looked up.
			m = mClass.getMethod(mainMethodName, String[].class);
		}
		catch (NoSuchMethodException nsme) {
			nsme.printStackTrace();
			System.exit(-1);
		}
		try {
			// The array is wrapped in Object[] so it arrives as the single String[] argument.
			m.invoke(null, new Object[] { parseArguments(lcla) });
		}
		catch (IllegalAccessException iae) {
			System.err.println("LAX: Method is inaccessible.");
			System.err.println("The class " + mainClassName + " must be public and");
			System.err.println("have a public static void " + mainMethodName + "(String[]) method.");
			System.exit(-1);
		}
		catch (IllegalArgumentException iae) {
			System.err.println("LAX: Method is inaccessible.");
			System.err.println("The class " + mainClassName + " must be public and");
			System.err.println("have a public static void " + mainMethodName + "(String[]) method.");
			System.exit(-1);
		}
		catch (InvocationTargetException ite) {
			// The caller sees the main method's own exception, not the reflection wrapper.
			throw ite.getTargetException();
		}
		catch (NullPointerException npe) {
			System.err.println("LAX: Method.invoke() threw NullPointerException:");
			Thread.dumpStack();
			npe.printStackTrace(System.err);
			System.err.println("LAX: exiting.");
			System.exit(-1);
		}
		catch (Exception e) {
			System.err.println("LAX: Method.invoke() threw Exception:");
			Thread.dumpStack();
			e.printStackTrace(System.err);
			System.err.println("LAX: exiting.");
			System.exit(-1);
		}
	}
	
	/**
	 * Splits the given command line into arguments, replacing
	 * $CMD_LINE_ARGUMENTS$ with the launcher's own arguments.
	 */
	private String[] parseArguments(String commandLine) {
		
		// Null or empty yields an empty array.
		if(commandLine != null && commandLine.length() > 0) {
			QuotedStreamTokenizer st = new QuotedStreamTokenizer(new StringReader(commandLine));
			Vector tokens = new Vector();
		
			try {
				String token;
				// Tokens of any other type are dropped.
				while ((token = st.nextStringToken()) != null) {
					// only tokens of types -10, -11 and -12 become arguments
					if(st.tokenType() == -10 
						|| st.tokenType() == -11) {
							tokens.addElement(token);
					}
					else if(st.tokenType() == -12) {
							tokens.addElement(token);
					}
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}

			if (tokens.size() > 0) {
				// check for command line args variable, 
				// and if we find one then replace it with
				// the actual command line args
				for (int i = 0; i < tokens.size(); i++) {
					String token = (String) tokens.elementAt(i);
					if (token.equals("$CMD_LINE_ARGUMENTS$")) {
						// Counts down from the last launcher argument to index 2, inserting each
						// at i, so they end up in their original order ahead of the placeholder.
						// args[0] (the .lax path) and args[1] (the temp file slot) are never
						// passed on. Example: args {a.lax, tmp, x, y} turns [p,
						// $CMD_LINE_ARGUMENTS$] into [p, x, y].
						for (int j = args.length - 1; j > 1; j--) {
							tokens.insertElementAt(args[j], i);
						}
						// removeElement drops the first element equal to the placeholder string.
						tokens.removeElement(token);
					}
				}
				// the size may have changed here, so requery it.
				String[] newArgs = new String[tokens.size()];
			
				for (int i = 0; i < tokens.size(); i++) {
					newArgs[i] = (String) tokens.elementAt(i);
				}
				
				return newArgs;
			}
			else {
				return new String[0];
			}
		}
		else {
			return new String[0];
		}
	}
	
	private void printBanner() {
		System.out.println("\nLaunchAnywhere(tm) - The Universal Java Application Launcher");
		System.out.println("       Version 3.0 - Copyright 1998-99 Sample Labs Corp.\n");
	}
	
	public static void main(String[] args) throws Throwable {
		new LAX(args);
	}
	
	public LAX() {
		printBanner();
	}
	
	public LAX(String[] args) throws Throwable {
		printBanner();
		this.args = args;
		if (args == null || args.length <= 0) {
			System.out.println("Path not supplied to properties file");
		} else {
			// The extension check ignores case.
			if (args[0].toUpperCase().endsWith(".LAX")) {
				loadProperties(args[0]);
			}
			
		
			// The second argument names a temporary properties file, or is the literal
			// lax_no_temp_file. It loads after the .lax file, so its values win, and it is deleted
			// once read.
			if(args.length > 1 && !args[1].equals("lax_no_temp_file")) {
				File tempFile = new File(args[1]);
				if(tempFile.exists()) {
					loadProperties(tempFile.getPath());
					tempFile.delete();
				}
			}
			// Neither a .lax file nor a temporary file was loaded.
			if (properties == null) {
				System.out.println("Path not supplied to properties file");
			} else {
				invokeMainMethod();
			}
		}
	}
}
