package com.borland.install;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;

public class KDEDesktopMenu extends UnixDesktopMenu
	{

	/**
	 *  Writes a KDE Desktop to the filesystem.
	 *  To be located at ~/.kde/share/applnk/something
	 */
	public void write()
		{
		File dDir;
		try
			{
			String userHome = System.getProperties().getProperty("user.home");
			// The path separators inside the literal are always '/', whatever File.separator is.
			dDir = new File(userHome + File.separator + ".kde/share/applnk/" + this.getFileName());
			// Every application's icon is written, also into an existing menu; KDEIcon.write
			// leaves an icon that is already there alone.
			if (!dDir.isDirectory())
				{
				// mkdir creates only the last path level, so ~/.kde/share/applnk must already
				// exist.
				dDir.mkdir();
				}
			Iterator d = applications.iterator();
			while (d.hasNext())
				{
				KDEIcon i = (KDEIcon)d.next();
				i.write(dDir);
				}
			File dMenu  = new File(dDir.toString() + File.separator + ".directory");
			// Written only once; the panel restart below runs only after a new .directory file is
			// created.
			if (!dMenu.exists())
				{
				PrintWriter out = new PrintWriter(new FileWriter(dMenu));
				out.println("# KDE Config File ");
				out.println("[KDE Desktop Entry]");
				out.println("Name=" + this.getName());
				out.println("Icon=" + this.getIcon());
				out.println("MiniIcon=" + this.getMiniIcon());
				out.close();
				Process p = Runtime.getRuntime().exec("kwmcom kpanel:restart");
				p.waitFor();
				}
			}
		catch (IOException e)
			{
			e.printStackTrace();
			}
		catch (InterruptedException e)
			{
			}
		}
	}
