// Stand-in for DslTabLayout (com.angcyo.tablayout), which no registry serves:
// the tab layout's settings; onStyleItemView styles each tab when the selection changes (by default
// it only marks the tab selected).
package com.angcyo.tablayout;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class DslTabLayoutConfig {
    private Function3<View, Integer, Boolean, Unit> onStyleItemView =
            new Function3<View, Integer, Boolean, Unit>() {
                @Override
                public Unit invoke(View itemView, Integer index, Boolean select) {
                    itemView.setSelected(select);
                    return Unit.INSTANCE;
                }
            };

    public Function3<View, Integer, Boolean, Unit> getOnStyleItemView() {
        return onStyleItemView;
    }

    public void setOnStyleItemView(Function3<View, Integer, Boolean, Unit> onStyleItemView) {
        this.onStyleItemView = onStyleItemView;
    }
}
