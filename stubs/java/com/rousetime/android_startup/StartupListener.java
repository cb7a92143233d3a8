// Stand-in for android-startup (com.rousetime.android_startup), which no registry serves: told once
// every setup step has run.
package com.rousetime.android_startup;

import com.rousetime.android_startup.model.StartupCostModel;

import java.util.List;

public interface StartupListener {
    void onCompleted(long totalMainThreadCostTime, List<StartupCostModel> costTimesModels);
}
