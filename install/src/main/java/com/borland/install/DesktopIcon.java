package com.borland.install;

import java.io.File;

/**
 *  A desktop icon that starts an application. Each desktop
 *  implementation writes it in its own format.
 */
public abstract class DesktopIcon
	{
	protected String fileName;
	private String name;
	private String exec;
	private String icon;
	private String type;
	private boolean needsTerminal;

	/**
	 *  Returns the icon writer of the user's desktop: the KDE one when
	 *  the user's home holds a .kde folder, else null.
	 */
	public static DesktopIcon getIconWriter()
		{
		if (isKDEHome())
			return new KDEIcon();
		return null;
		}

	/**
	 *  Tells whether the user's home holds a .kde folder
	 */
	static boolean isKDEHome()
		{
		String userHome = System.getProperties().getProperty("user.home");
		return new File(userHome + File.separator + ".kde").isDirectory();
		}

	public String getFileName()
		{
		return this.fileName;
		}

	public void setFileName(String s)
		{
		this.fileName = s;
		}

	public String getName()
		{
		return this.name;
		}

	public void setName(String s)
		{
		this.name = s;
		}

	public String getExec()
		{
		return this.exec;
		}

	public void setExec(String s)
		{
		this.exec = s;
		}

	public String getIcon()
		{
		return this.icon;
		}

	public void setIcon(String s)
		{
		this.icon = s;
		}

	public String getType()
		{
		return this.type;
		}

	public void setType(String s)
		{
		this.type = s;
		}

	public boolean getNeedsTerminal()
		{
		return this.needsTerminal;
		}

	public void setNeedsTerminal(boolean b)
		{
		this.needsTerminal = b;
		}

	/**
	 *  Writes the icon to the user's desktop.
	 */
	public abstract void write();
	}
