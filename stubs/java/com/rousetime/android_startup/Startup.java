// Stand-in for android-startup (com.rousetime.android_startup), which no registry serves: one
// setup step of the app's start-up, run by StartupProvider after its dependencies.
package com.rousetime.android_startup;

import android.content.Context;

import java.util.List;

public interface Startup<T> {
    T create(Context context);

    boolean callCreateOnMainThread();

    boolean waitOnMainThread();

    List<Class<? extends Startup<?>>> dependencies();

    void toWait();
}
