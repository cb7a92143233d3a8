// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves:
// the SDK's log switch.
package com.iflytek.cloud;

public final class Setting {
    private static boolean showLog = true;

    private Setting() {
    }

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
