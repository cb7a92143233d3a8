// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: a plain
// RadioGroup that ignores the library's bl_* XML attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class BLRadioGroup extends RadioGroup {
    public BLRadioGroup(Context context) {
        super(context);
    }

    public BLRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
