package com.borland.install;

import com.zerog.ia.api.pub.InstallerProxy;

/**
 *  The GenericLaunchers class is used to generate launchers on all
 *  non-specific operating systems. getLaunchers() falls back to this
 *  class when the OS type is not recognized.
 */
public class GenericLaunchers extends JBLaunchers
	{
	/**
	 * No overrides, so the script contents are null and every launcher gets only the empty-startup
	 * marker line.
	 */
	public GenericLaunchers()
		{
		super();
		init();
		}

	public GenericLaunchers(InstallerProxy ip)
		{
		super(ip);
		init();
		}

	void init()
		{
		}
	}
