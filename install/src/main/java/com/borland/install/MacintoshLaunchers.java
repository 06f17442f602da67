package com.borland.install;

import com.zerog.ia.api.pub.InstallerProxy;

/**
 *  The MacintoshLaunchers class generates launch scripts
 *  on the MacOS platform.
 */
class MacintoshLaunchers extends JBLaunchers
	{
	/**
	 * No overrides, so scripts contain only the empty-startup marker line.
	 */
	public MacintoshLaunchers()
		{
		super();
		init();
		}

	public MacintoshLaunchers(InstallerProxy ip)
		{
		super(ip);
		init();
		}
	
	void init()
		{
		}
	}
