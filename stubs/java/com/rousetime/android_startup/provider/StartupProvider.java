// Stand-in for android-startup (com.rousetime.android_startup), which no registry serves: the
// content provider declared in the manifest; its meta-data names the setup steps (value
// "android.startup") and the config class (value "android.startup.provider.config"), which it hands
// to StartupManager when the app starts.
package com.rousetime.android_startup.provider;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.rousetime.android_startup.Startup;
import com.rousetime.android_startup.StartupManager;

public class StartupProvider extends ContentProvider {
    private static final String STARTUP = "android.startup";
    private static final String CONFIG = "android.startup.provider.config";

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        StartupManager.Builder builder = new StartupManager.Builder();
        try {
            ProviderInfo info = context.getPackageManager().getProviderInfo(
                    new ComponentName(context, getClass()), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    if (STARTUP.equals(value)) {
                        builder.addStartup((Startup<?>) newInstance(key));
                    } else if (CONFIG.equals(value)) {
                        builder.setConfig(((StartupProviderConfig) newInstance(key)).getConfig());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // On a device the app's own provider runs with the Application as its context; Robolectric
        // hands it the base context, so the steps get the Application from it.
        builder.build(context.getApplicationContext()).start().await();
        return true;
    }

    private static Object newInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
