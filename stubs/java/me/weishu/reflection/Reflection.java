// Stand-in for FreeReflection (me.weishu.reflection), which no registry serves: lifting the hidden
// API restrictions is not needed off a device, so unseal only reports success.
package me.weishu.reflection;

import android.content.Context;

public final class Reflection {
    private Reflection() {
    }

    public static int unseal(Context context) {
        return 0;
    }
}
