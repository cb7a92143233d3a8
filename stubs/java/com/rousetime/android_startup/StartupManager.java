// Stand-in for android-startup (com.rousetime.android_startup), which no registry serves: runs the
// setup steps one after another on the calling thread, each after the steps it depends on, caches
// each result in StartupCacheManager and then tells the config's listener.
package com.rousetime.android_startup;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.rousetime.android_startup.manager.StartupCacheManager;
import com.rousetime.android_startup.model.LoggerLevel;
import com.rousetime.android_startup.model.StartupConfig;
import com.rousetime.android_startup.model.StartupCostModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StartupManager {
    private static final String TAG = "StartupTrack";

    private final Context context;
    private final List<Startup<?>> startups;
    private final StartupConfig config;

    private StartupManager(Context context, List<Startup<?>> startups, StartupConfig config) {
        this.context = context;
        this.startups = startups;
        this.config = config;
    }

    public StartupManager start() {
        Map<Class<?>, Startup<?>> byClass = new LinkedHashMap<>();
        for (Startup<?> startup : startups) {
            byClass.put(startup.getClass(), startup);
        }
        List<Startup<?>> ordered = new ArrayList<>();
        Set<Class<?>> done = new HashSet<>();
        Set<Class<?>> visiting = new HashSet<>();
        for (Startup<?> startup : startups) {
            sort(startup, byClass, ordered, done, visiting);
        }
        List<StartupCostModel> costs = new ArrayList<>();
        long mainThreadCost = 0;
        for (Startup<?> startup : ordered) {
            @SuppressWarnings("unchecked")
            Class<? extends Startup<?>> zClass = (Class<? extends Startup<?>>) startup.getClass();
            if (StartupCacheManager.getInstance().hadInitialized(zClass)) {
                continue;
            }
            log(startup.getClass().getSimpleName() + " being create.");
            long start = SystemClock.uptimeMillis();
            // callCreateOnMainThread is read only for the cost record: create always runs on this
            // thread, whereas the library hands steps that return false to a background executor.
            Object result = startup.create(context);
            long end = SystemClock.uptimeMillis();
            StartupCacheManager.getInstance().saveInitializedComponent(zClass, result);
            log(startup.getClass().getSimpleName() + " was completed.");
            // Every step's time is added here, so totalMainThreadCostTime also counts steps the
            // library would run off the main thread.
            mainThreadCost += end - start;
            costs.add(new StartupCostModel(startup.getClass().getName(),
                    startup.callCreateOnMainThread(), startup.waitOnMainThread(), start, end));
        }
        if (config != null && config.getListener() != null) {
            config.getListener().onCompleted(mainThreadCost, costs);
        }
        return this;
    }

    public void await() {
        // start() has already run every step.
    }

    private void sort(Startup<?> startup, Map<Class<?>, Startup<?>> byClass, List<Startup<?>> ordered,
                      Set<Class<?>> done, Set<Class<?>> visiting) {
        Class<?> zClass = startup.getClass();
        if (done.contains(zClass)) {
            return;
        }
        if (!visiting.add(zClass)) {
            throw new IllegalStateException("Startup dependency cycle at " + zClass.getName());
        }
        List<Class<? extends Startup<?>>> dependencies = startup.dependencies();
        if (dependencies != null) {
            for (Class<? extends Startup<?>> dependency : dependencies) {
                Startup<?> needed = byClass.get(dependency);
                if (needed == null) {
                    needed = newInstance(dependency);
                    byClass.put(dependency, needed);
                }
                sort(needed, byClass, ordered, done, visiting);
            }
        }
        visiting.remove(zClass);
        done.add(zClass);
        ordered.add(startup);
    }

    static Startup<?> newInstance(Class<?> zClass) {
        try {
            return (Startup<?>) zClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create startup " + zClass.getName(), e);
        }
    }

    private void log(String message) {
        if (config != null && config.getLoggerLevel() == LoggerLevel.DEBUG) {
            Log.d(TAG, message);
        }
    }

    public static class Builder {
        private final List<Startup<?>> startups = new ArrayList<>();
        private StartupConfig config;

        public Builder addStartup(Startup<?> startup) {
            startups.add(startup);
            return this;
        }

        public Builder setConfig(StartupConfig config) {
            this.config = config;
            return this;
        }

        public StartupManager build(Context context) {
            return new StartupManager(context, startups, config);
        }
    }
}
