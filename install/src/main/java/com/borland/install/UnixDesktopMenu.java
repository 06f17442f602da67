package com.borland.install;

import java.util.Vector;

/**
 *  A menu of the Unix desktop, holding the icons of its applications.
 *  Each desktop implementation writes it in its own format.
 */
public abstract class UnixDesktopMenu
	{
	protected Vector applications = new Vector();
	private String name;
	private String fileName;
	private String icon;
	private String miniIcon;

	/**
	 *  Returns the menu of the user's desktop: the KDE one when the
	 *  user's home holds a .kde folder, else null.
	 */
	public static UnixDesktopMenu getMenuInstance()
		{
		if (DesktopIcon.isKDEHome())
			return new KDEDesktopMenu();
		return null;
		}

	public void addApplication(DesktopIcon application)
		{
		applications.addElement(application);
		}

	public String getName()
		{
		return this.name;
		}

	public void setName(String s)
		{
		this.name = s;
		}

	public String getFileName()
		{
		return this.fileName;
		}

	public void setFileName(String s)
		{
		this.fileName = s;
		}

	public String getIcon()
		{
		return this.icon;
		}

	public void setIcon(String s)
		{
		this.icon = s;
		}

	public String getMiniIcon()
		{
		return this.miniIcon;
		}

	public void setMiniIcon(String s)
		{
		this.miniIcon = s;
		}

	/**
	 *  Writes the menu and its applications' icons.
	 */
	public abstract void write();
	}
