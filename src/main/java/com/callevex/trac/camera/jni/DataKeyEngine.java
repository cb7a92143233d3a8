/*
 * Declares four static native methods that each return a String, and a static initializer that
 * loads the "dataKey" library before any of them can be called.
 */
package com.callevex.trac.camera.jni;

public class DataKeyEngine {
    static {
        System.loadLibrary("dataKey");
    }

    public static native String getHttpsAesKey();

    public static native String getCameraDeviceNamePrefix();

    public static native String getCameraIpAddress();

    public static native String getCameraUUIDPrefix();
}
