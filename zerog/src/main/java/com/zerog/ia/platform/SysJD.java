/*
 * Static bridge to native platform code that holds no state and adds no checks of its own. Each
 * method either is declared native or forwards straight to a private native counterpart.
 * loadLibrary hands back the int handle returned by the native loader unchanged. getAllHardDrives
 * returns the single String that the native drive query produces.
 */
package com.zerog.ia.platform;

public class SysJD
{
    private static final int MAX_PATH = 260;

    /*
     * Loads a native library using the name passed in.
     *
     * Returns a library handle
     */
    private static native int LoadLibrary(String library);

    /**
     * Public entry point to the private native loader; callers receive exactly the int the native
     * side returns, including any failure value.
     */
    public static int loadLibrary(String library)
    {
        return LoadLibrary(library);
    }

    /*****************************************************************************************
     **
     **                                  Process management methods
     **
     *****************************************************************************************/
     public static native void startProcessJD(String command, String args, String dir, boolean waitForEnd);

    /*****************************************************************************************
     **
     **                               File operations methods
     **
     *****************************************************************************************/

    private static native String getAllHardDrivesJD();
    /**
     * Package-private wrapper, so other classes in this package can reach the drive list even
     * though the native method is private.
     */
    static String getAllHardDrives(){
        return getAllHardDrivesJD();
    }

    /*****************************************************************************************
     **
     **                          Special folder methods
     **
     *****************************************************************************************/

    static native String getSpecialFolder(int specialFolder);

    static native String find(String fileName, String searchPath, boolean caseSensitive);
}
