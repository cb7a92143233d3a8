package com.callevex.trac.camera.activity.camera.scan;

import com.callevex.trac.camera.jni.DataKeyEngine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The camera's UUID prefix and name prefix, which the app reads from its native library. */
@Implements(value = DataKeyEngine.class, isInAndroidSdk = false)
public class ShadowDataKeyEngine {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static String getCameraUUIDPrefix() {
        return "7a3c";
    }

    @Implementation
    public static String getCameraDeviceNamePrefix() {
        return "CAM_";
    }
}
