// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves:
// the guide layout placed next to a highlight; subclasses adjust its margins in onMargin and wire
// its views in onLayoutInflated.
package com.app.hubert.guide.model;

import android.view.View;
import android.view.ViewGroup;

public class RelativeGuide {
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    private final int layout;
    private final int gravity;
    private final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    public int getLayout() {
        return layout;
    }

    public int getGravity() {
        return gravity;
    }

    public int getPadding() {
        return padding;
    }

    public void onMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    public void onLayoutInflated(View view) {
    }
}
