// Stand-in for android-startup (com.rousetime.android_startup), which no registry serves: the class
// named in StartupProvider's meta-data that supplies the run's settings.
package com.rousetime.android_startup.provider;

import com.rousetime.android_startup.model.StartupConfig;

public interface StartupProviderConfig {
    StartupConfig getConfig();
}
