package com.borland.install;

/**
 *  Thrown when there are no launchers for the operating system.
 */
public class UnsupportedOSException extends Exception
	{
	}
