package com.zerog.util.nativelib.win32;

/**
 * openKey and createKey return key handles as int; every other call takes such a handle as hKey,
 * and closeKey releases it.
 */
class RegistryJD
{
    /*****************************
     *
     * Key operations
     *
     *****************************/
    //Open
    static native int openKey(int hKey, String subKey, int access);

    //Create
    static native int createKey(int hKey, String subKey, int access);

    //Close
    static native void closeKey(int hKey);

    //Delete
    static native void deleteKey(int hKey, String subKey);

    //Enumerate the subkeys of hKey, returns the name of the n'th subkey
    static native void enumKey(int hKey, int n, int maxLength, StringBuffer subKey);

    /**
     * The text is written into the caller's StringBuffer rather than returned.
     */
    static native void getKeyValue(int hKey, int value, StringBuffer keyValue);

    static native void setKeyValue(int hKey, String keyName);

    /*****************************
     *
     * Primitive accessors
     *
     ****************************/
    static native void deleteKeyValue(int hKey, String subKey);

    //Enumerate values under a key (hKey); n is the n'th value to list
    static native void enumStringValue(int hKey, int n, int maxLength, StringBuffer valueName);

    static native int enumIntValue(int hKey, int n);

    /**
     * The raw bytes land in the caller's array; maxLength is passed along as the size limit for
     * that buffer.
     */
    static native void enumBinaryValue(int hKey, int n, int maxLength, byte[] valueName);

    //Return the name of the n'th value under a given key (hKey)
    static native void getValueName(int hKey, int n, int maxLength, StringBuffer name);

    //Return the type of a given value
    static native int getValueType(int hKey, int n);

    /**
     * Name-based overload of the index form above.
     */
    static native int getValueType(int hKey, String valueName);

    /***********************************
     *
     *  Queries values under a hkey
     *
     ***********************************/
    static native int queryKeyValueCnt(int hKey);

    /**
     * Counts subkeys; queryKeyValueCnt counts values.
     */
    static native int queryKeySubKeyCnt(int hKey);

    /****************************************
     *
     * Accessors
     *
     ****************************************/

    static native void setValue(int hKey, String name, String value);

    static native void setValue(int hKey, String name, int value);

    /**
     * Raw overload: type is handed through as the registry value type and value holds the bytes to
     * store.
     */
    static native void setValue(int hKey, String name, int type, byte[] value);

    /**
     * Out-parameter style like the enumerators: the result fills the caller's StringBuffer,
     * limited by maxLength.
     */
    static native void getStringValue(int hKey, String name, int maxLength, StringBuffer value);

    static native int getIntValue(int hKey, String name);

    /**
     * Same out-parameter pattern for binary data.
     */
    static native void getBinaryValue(int hKey, String name, int maxLength, byte[] value);

    /**************************************
     *
     *  Miscellaneous
     *
     **************************************/
    static native void flushKey(int hKey);


}
