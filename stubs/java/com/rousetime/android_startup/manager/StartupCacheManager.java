// Stand-in for android-startup (com.rousetime.android_startup), which no registry serves: keeps the
// result of each setup step that has run, by its class.
package com.rousetime.android_startup.manager;

import com.rousetime.android_startup.Startup;

import java.util.concurrent.ConcurrentHashMap;

public final class StartupCacheManager {
    private static final StartupCacheManager INSTANCE = new StartupCacheManager();

    private final ConcurrentHashMap<Class<?>, Object> results = new ConcurrentHashMap<>();
    private final Object noResult = new Object();

    private StartupCacheManager() {
    }

    public static StartupCacheManager getInstance() {
        return INSTANCE;
    }

    public void saveInitializedComponent(Class<? extends Startup<?>> zClass, Object result) {
        results.put(zClass, result == null ? noResult : result);
    }

    public boolean hadInitialized(Class<? extends Startup<?>> zClass) {
        return results.containsKey(zClass);
    }

    @SuppressWarnings("unchecked")
    public <T> T obtainInitializedResult(Class<? extends Startup<?>> zClass) {
        Object result = results.get(zClass);
        return result == noResult ? null : (T) result;
    }

    public void clear() {
        results.clear();
    }
}
