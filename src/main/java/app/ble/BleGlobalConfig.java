/*
 * Holds app-wide BLE settings in one eagerly created instance: init stores the Application, and
 * the connection limit starts at 7.
 */
package app.ble;

import android.app.Application;

/**
 * App-wide BLE settings, set once at startup.
 */
public class BleGlobalConfig {
    private static final int DEFAULT_MAX_CONNECT_COUNT = 7;
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final BleGlobalConfig INSTANCE = new BleGlobalConfig();

    private Application application;
    private int maxConnectCount = DEFAULT_MAX_CONNECT_COUNT;

    public static BleGlobalConfig getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * Returns null until init has been called; callers need init to run first.
     */
    public Application getApplication() {
        return application;
    }

    public int getMaxConnectCount() {
        return maxConnectCount;
    }
}
