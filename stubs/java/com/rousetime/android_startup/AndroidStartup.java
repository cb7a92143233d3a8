// Stand-in for android-startup (com.rousetime.android_startup), which no registry serves: the base
// class of the app's setup steps; no dependencies unless a subclass names some.
package com.rousetime.android_startup;

import java.util.List;

public abstract class AndroidStartup<T> implements Startup<T> {
    @Override
    public List<Class<? extends Startup<?>>> dependencies() {
        return null;
    }

    @Override
    public void toWait() {
        // Steps run one after another in dependency order, so there is nothing to wait for.
    }
}
