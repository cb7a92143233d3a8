package app.eventbus;

import android.os.Looper;

import index.SubscriberIndex;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the configuration used for EventBus instances.
 */
public class EventBusBuilder {

    /**
     * This single static pool is shared by every builder that does not set its own executor.
     */
    public final static ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    public boolean strictMethodVerification;

    public boolean ignoreGeneratedIndex;

    public boolean logSubscriberExceptions = true;
    public boolean logNoSubscriberMessages = true;
    public boolean sendSubscriberExceptionEvent = true;
    public boolean sendNoSubscriberEvent = true;
    public boolean throwSubscriberException;
    public boolean eventInheritance = true;

    public List<SubscriberIndex> subscriberIndexes;
    public ExecutorService executorService = DEFAULT_EXECUTOR;

    public Logger logger;
    public MainThreadSupport mainThreadSupport;

    /**
     * Returns the Android main looper, or null if it cannot be obtained.
     */
    public Object getAndroidMainLooperOrNull() {
        try {
            return Looper.getMainLooper();
        } catch (RuntimeException e){
            // No main looper is available outside Android
        }
        return null;
    }

    /**
     * Returns the configured logger, or a default one for the current platform.
     */
    public Logger getLogger() {
        if (logger != null) {
            return logger;
        }
        // The Android logger is used only when AndroidLogger.isAndroidLogAvailable() holds and a main
        // looper was obtained. Otherwise the Java logger is used.
        return Logger.AndroidLogger.isAndroidLogAvailable() && getAndroidMainLooperOrNull() != null ? new Logger.AndroidLogger("EventBus") : new Logger.JavaLogger();
    }

    /**
     * Returns the configured main thread support, or one bound to the Android main looper if available.
     */
    public MainThreadSupport getMainThreadSupport() {
        if (mainThreadSupport != null) {
            return mainThreadSupport;
        }
        if (Logger.AndroidLogger.isAndroidLogAvailable()) {
            Object looper = getAndroidMainLooperOrNull();
            return (looper != null) ? new MainThreadSupport.AndroidMainThreadSupport((Looper) looper) : null;
        }
        // This returns null when no support was configured and no Android main looper is
        // available, so callers must handle null.
        return null;
    }

}
