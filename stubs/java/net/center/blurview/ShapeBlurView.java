// Stand-in for ShapeBlurView (net.center.blurview), which no registry serves: a plain view that
// keeps the overlay and border settings it is given; nothing is blurred or drawn.
package net.center.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {
    private int overlayColor;
    private int borderColor;
    private float borderWidth;

    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Builder build(Context context) {
        return new Builder();
    }

    public void refreshView(Builder builder) {
        if (builder == null) {
            return;
        }
        overlayColor = builder.overlayColor;
        borderColor = builder.borderColor;
        borderWidth = builder.borderWidth;
        invalidate();
    }

    public int getOverlayColor() {
        return overlayColor;
    }

    public static class Builder {
        private int overlayColor;
        private int borderColor;
        private float borderWidth;

        public Builder setOverlayColor(int color) {
            this.overlayColor = color;
            return this;
        }

        public Builder setBorder(int color, float width) {
            this.borderColor = color;
            this.borderWidth = width;
            return this;
        }
    }
}
