/*
 * Builds KDE desktop-entry files from the settings inherited from DesktopIcon plus a working path
 * and terminal options, and writes them to the user's Desktop directory or to a directory the
 * caller gives. The no-argument write resolves the Desktop folder under user.home and hands it to
 * write(File), which does all the work. A file that already exists is left untouched; after a new
 * one is written, kfmclient is run to refresh the desktop and the call waits for it to finish.
 */
package com.borland.install;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 *  The KDEIcon is a very simple object for writing KDE icons to
 *  the filesystem
 */
public class KDEIcon extends DesktopIcon
	{
	private String path;
	private String terminalOptions;
	static private final String kdeSuffix = ".kdelnk";

	/**
	 * Defaults describe a plain application entry with an empty working path, no terminal and the
	 * exec.xpm icon, so a caller only needs to set name, exec and file name.
	 */
	public KDEIcon()
		{
		super();
		this.setType("Application");
		this.setPath("");
		this.setNeedsTerminal(false);
		this.setTerminalOptions("");
		this.setIcon("exec.xpm");
		}

	/**
	 * Appends the KDE suffix only when missing, so "JBuilder" becomes "JBuilder.kdelnk" and
	 * "JBuilder.kdelnk" stays as it is.
	 */
	public void setFileName(String s)
		{
		if (!s.endsWith(kdeSuffix))
			this.fileName = s + kdeSuffix;
		else
			this.fileName = s;
		}

	public String getPath()
		{
		return this.path;
		}

	public void setPath(String s)
		{
		this.path = s;
		}

	public void setTerminalOptions(String s)
		{
		this.terminalOptions = s;
		}

	public String getTerminalOptions()
		{
		return this.terminalOptions;
		}

	/**
	 *  Writes the icon to the user's Desktop directory.
	 */
	public void write()
		{
		File dDir;
		String userHome = System.getProperties().getProperty("user.home");
		dDir = new File(userHome + File.separator + "Desktop");
		this.write(dDir);
		}

	/**
	 *  Writes a KDE Desktop icon to the given directory.
	 */
	public void write(File dDir)
		{
		try
			{
			File desktopIcon = new File(dDir + File.separator + this.getFileName());
			if (!desktopIcon.exists())
				{
				PrintWriter out = new PrintWriter(new FileWriter(desktopIcon));
				out.println("# KDE Config File");
				out.println("[KDE Desktop Entry]");
				out.println("Name=" + this.getName());
				out.println("Icon=" + this.getIcon());
				out.println("Comment[]=");
				out.println("MimeType=");
				out.println("Exec=" + this.getExec());
				out.println("Type=" + this.getType());
				out.println("Path=" + this.getPath());
				out.println("SwallowTitle=");
				out.println("SwallowExec=");
				out.println("BinaryPattern=");
				// The boolean terminal flag is written as "1" or "0".
				out.println("Terminal=" + (this.getNeedsTerminal()?"1":"0"));
				out.println("TerminalOptions=" + this.getTerminalOptions());
				out.close();

			   Process p = Runtime.getRuntime().exec("kfmclient refreshDesktop ");
			   p.waitFor();
				}
			}
		catch (IOException e)
			{
			e.printStackTrace();
			}
		catch (InterruptedException e)
			{
			e.printStackTrace();
			}
		}

	}
