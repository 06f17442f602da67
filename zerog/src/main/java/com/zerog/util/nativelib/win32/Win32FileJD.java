/*
 * Disk and path queries backed by native methods, most of which are bare declarations. freeSpaceJD
 * is the only method with its own logic. It calls the native GetDiskFreeSpace with one-element int
 * arrays and widens each result into the caller's long arrays. It then returns the native
 * last-error code on failure, or 0 on success.
 */
package com.zerog.util.nativelib.win32;

class Win32FileJD
{
    /*****************************************************************************************
     **
     **                                Disk and volume methods
     **
     *****************************************************************************************/
     static native String getAllVolumesJD();

    static int getDriveTypeJD(String volume){
        return GetDriveType(volume);
    }

    /**
     * Each of the four long arrays must have at least one element; index 0 is written even when
     * the native call fails, so check the return value first.
     */
    static int freeSpaceJD(String volume, long[] freeSpace, long[] sectorsPerCluster, long[] bytesPerSector, long[] totalClusters){
        int[] intFreeSpace = new int[1];
        int[] intSectorsPerCluster = new int[1];
        int[] intBytesPerSector = new int[1];
        int[] intTotalClusters = new int[1];
        boolean ret = GetDiskFreeSpace(volume, intSectorsPerCluster, intBytesPerSector, intFreeSpace, intTotalClusters);
        // Each int is sign-extended when stored in a long, so a negative native value stays
        // negative.
        sectorsPerCluster[0] = intSectorsPerCluster[0];
        bytesPerSector[0] = intBytesPerSector[0];
        freeSpace[0] = intFreeSpace[0];
        totalClusters[0] = intTotalClusters[0];
        // The copies above are plain Java assignments, so the error code read here still reflects
        // the failed native call.
        if(!ret) return GetLastError();
        return 0;
    }

    /*****************************************************************************************
     **
     **                                  Misc methods
     **
     *****************************************************************************************/
    static native String getLongPathJD(String pathName);
    static native String getShortPathJD(String pathName);

    /*****************************************************************************************
     **
     **                                  Windows native imports
     **
     *****************************************************************************************/

    private static native int GetDriveType(String rootPathName);
    private static native boolean GetDiskFreeSpace(String rootPathName, int[] sectorsPerCluster, int[] bytesPerSector, int[] numberOfFreeClusters, int[]  totalNumberOfClusters);
    private static native short GetLastError();
}
