package com.borland.install;

import com.zerog.ia.api.pub.InstallerProxy;

import gnu.regexp.RE;
import gnu.regexp.REException;
import gnu.regexp.REMatch;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;

/**
 *  This is an abstract class designed to hold the code needed for
 *  creating JBuilder launch scripts. Platform implementations supply
 *  the script contents; all methods involving setup and writing
 *  scripts are implemented in this class.
 */
public abstract class JBLaunchers
    {
	/**
	 * Stays null with the default constructor, so setVars then fills no values and no placeholders
	 * are replaced.
	 */
	protected InstallerProxy ip = null;
	/**
	 * Maps placeholder names such as JAVA_HOME to installer paths; a key is present only when the
	 * installer returned a value.
	 */
	private Hashtable strings = new Hashtable();

	public static final String JAVA_HOME="JAVA_HOME";
	public static final String JBUILDER_HOME="JBUILDER_HOME";
	public static final String JDATASTORE_HOME="JDATASTORE_HOME";
	public static final String IA_JDK_DIR = "$JDK_DIR$";
	public static final String IA_JBUILDER_HOME = "$JBUILDER_HOME$";
	public static final String IA_JDATASTORE_HOME = "$JDATASTORE_HOME$";

	private PrintWriter log = null;

	public JBLaunchers()
		{
		this.ip = null;
		this.setVars();
		}

	public JBLaunchers(InstallerProxy ip)
		{
		this.ip = ip;
		this.setVars();
		}

	void setLog(PrintWriter log)
		{
		this.log = log;
		}

	/**
	 *  Set JBuilder variables at construction time
	 */ 
	protected void setVars()
		{
		// No installer proxy when built with the default constructor
		if (ip == null)
			return;

		String tmpVal;
		// A null result leaves the key absent, so a matching !JBUILDER_HOME! placeholder is
		// written out literally.
		if( (tmpVal=ip.substitute(IA_JBUILDER_HOME)) != null)
			strings.put(JBUILDER_HOME, setSeparator(tmpVal));

		if( (tmpVal=ip.substitute(IA_JDK_DIR)) != null)
			strings.put(JAVA_HOME, setSeparator(tmpVal));

		if( (tmpVal=ip.substitute(IA_JDATASTORE_HOME)) != null)
			strings.put(JDATASTORE_HOME, setSeparator(tmpVal));
		}

	/**
	 *  In case separator is not '/'
	 *  use File.separatorChar instead
	 */
	private String setSeparator(String path)
		{
		// On Windows, for example, "C:/JBuilder/bin" becomes "C:\JBuilder\bin"; elsewhere the path
		// is returned unchanged.
		if(File.separatorChar != '/')
			{
			return path.replace('/', File.separatorChar);
			}
		else
			return path;
		}

	/**
	 *  Default launcher names
	 *  This method should be overridden by platform implementations
	 */ 
	public String getLauncherName(String args)
		{
		return args;
		}

	/**
	 *  Default startup code
	 *  Should be overridden by platform implementations
	 */
	public String[] getStartupCode()
		{
		return null;
		}

	/**
	 *  Default compiler script code
	 *  Should be overridden by platform implementations
	 */
	public String[] getBcjCode()
		{
		return null;
		}

	/**
	 *  Default make script code
	 *  Should be overridden by platform implementations
	 */

	public String[] getBmjCode()
		{
		return null;
		}

	/**
	 *  Default JDataStore Server script code
	 *  Should be overridden by platform implementations
	 */

	public String[] getJDataStoreServerCode()
		{
		return null;
		}

	/**
	 *  Default JDataStore Explorer script code
	 *  Should be overridden by platform implementations
	 */
	public String[] getJDataStoreExplorerCode()
		{
		return null;
		}

	/**
	 *  Default JBuilder script
	 *  Should be overridden by platform implementations
	 */
	public String[] getJBuilderCode()
		{
		return null;
		}

	/**
	 *  Writes the bmj script
	 */
	public void writeBmj(File dir)
		{
		// The file name comes from the platform's getLauncherName, so a subclass can add an
		// extension or prefix.
		writeScript(dir + File.separator + getLauncherName("bmj"), getBmjCode());
		}

	/**
	 *  Writes the bcj script
	 */
	public void writeBcj(File dir)
		{
		writeScript(dir + File.separator + getLauncherName("bcj"), getBcjCode());
		}

	/**
	 *  Writes the JDataStore Server script
	 */
	public void writeDataStoreServer(File dir)
		{
		writeScript(dir + File.separator + getLauncherName("dss"), getJDataStoreServerCode());
		}

	/**
	 *  Writes the JDataStore Explorer script
	 */
	public void writeDataStoreExplorer(File dir)
		{
		writeScript(dir + File.separator + getLauncherName("dse"), getJDataStoreExplorerCode());
		}

	/**
	 *  Writes the JBuilder script
	 */
	public void writeJBuilder(File dir)
		{
		writeScript(dir + File.separator + getLauncherName("jbuilder"), getJBuilderCode());
		}

	/**
	 * Runs after the script file is closed; override to set platform file attributes such as the
	 * executable bit.
	 */
	public void setLauncherAttributes(String launcherPath)
		{
		}

	/**
	 *  Writes the startup code and the given contents to the launcher file,
	 *  replacing !NAME! placeholders with the known variable values
	 */
	private void writeScript(String launcher, String[] launcherContents)
		{
		try
			{
			PrintWriter out = new PrintWriter(new FileWriter(launcher));
			// Matches a placeholder of non-blank characters other than '!' between two '!' marks,
			// capturing the name, e.g. "!JAVA_HOME!" captures "JAVA_HOME".
			RE re = new RE("!([^!\\s]+)!");
			// The startup code always comes first, so the platform contents can rely on variables
			// it sets.
			writeStartupCode(out);
			if (launcherContents != null)
				{
				for (int i=0; i < launcherContents.length; i++)
					{
					// Each placeholder of the line is replaced by the value of its own name.
					REMatch[] all = re.getAllMatches(launcherContents[i]);
					for (int n=0; n < all.length; n++)
						{
						REMatch m = all[n];
						int nsubs = re.getNumSubs();
						String val;
						for (int j=1; j <= nsubs; j++)
							{
							String name = m.toString(j);
							if ( (val = (String)strings.get(name)) != null)
								 {
								 // Rewrites the caller's array element in place, so the array
								 // returned by the get*Code method is changed.
								 launcherContents[i] = launcherContents[i].replace("!" + name + "!", val);
								 }
							}
						}
					// Lines with no placeholder, or an unknown one, are printed unchanged.
					out.println(launcherContents[i]);
					}
				}
			out.close();
			// Called only when writing succeeded, since any IOException skips to the catch below.
			setLauncherAttributes(launcher);
			}
		catch (IOException e)
			{
			e.printStackTrace();
			}
		catch (REException e)
			{
			e.printStackTrace();
			}
		}

	/**
	 *  Writes the startup code to each script before
	 *  printing any contents.
	 */
	private void writeStartupCode(PrintWriter out)
		{
		try
			{
			RE re = new RE("!([^!\\s]+)!");
			String[] startupCode = getStartupCode();
			// A platform with no startup code still gets one comment line, so the file is never
			// empty.
			if (startupCode != null)
				{
				for (int j=0; j < startupCode.length; j++)
					{
					REMatch[] all = re.getAllMatches(startupCode[j]);
					for (int n=0; n < all.length; n++)
						{
						REMatch m = all[n];
						int nsubs = re.getNumSubs();
						String val;
						for (int k=1; k <= nsubs; k++)
							{
							String name = m.toString(k);
							if ( (val = (String)strings.get(name)) != null)
								 startupCode[j] = startupCode[j].replace("!" + name + "!", val);
							}
						}
					out.println(startupCode[j]);
					}
				}
			else
				out.println("# Startup code empty");
			}
		catch (REException e)
			{
			}
		}

	public static JBLaunchers getLaunchers(Util util, InstallerProxy ip)
					throws UnsupportedOSException
		{
		String osType = util.getOSType();
		// Matching is exact and case-sensitive; any other OS type string falls through to
		// GenericLaunchers.
		if (osType.equals("unix"))
			return new UnixLaunchers(ip);
		else
		if (osType.equals("windows"))
			return new WindowsLaunchers(ip);
		else
		if (osType.equals("macintosh"))
			return new MacintoshLaunchers(ip);
		else
			return new GenericLaunchers(ip);
		}

	}
