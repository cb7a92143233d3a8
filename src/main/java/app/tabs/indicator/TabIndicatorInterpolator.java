/*
 * Moves a tab indicator between two tabs, easing its left and right edges with different sine
 * curves. The edge on the side of travel uses ease-out and the trailing edge uses ease-in, so the
 * indicator stretches and then shrinks back. Top and bottom stay as they are.
 */
package app.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.animation.util.AnimationInterpolator;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorInterpolator extends com.google.android.material.tabs.TabIndicatorInterpolator {

    /**
     * sin(x·π/2): 0 gives 0, 0.5 gives about 0.707, 1 gives 1.
     */
    public static float easeOutSine(float input) {
        return (float)Math.sin(input * (Math.PI / 2));
    }

    /**
     * 1 − cos(x·π/2): 0 gives 0, 0.5 gives about 0.293, 1 gives 1.
     */
    public static float easeInSine(float input) {
        return (float)(1 - Math.cos(input * (Math.PI / 2)));
    }

    @Override
    public void c(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
        RectF startRect = calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endRect = calculateIndicatorWidthForTab(tabLayout, endTitle);

        float leftFraction;
        float rightFraction;
        // Moving right at fraction 0.5, the left edge has gone about 0.293 of its distance and the
        // right edge about 0.707.
        if (startRect.left < endRect.left) {
            leftFraction = easeInSine(fraction);
            rightFraction = easeOutSine(fraction);
        } else {
            leftFraction = easeOutSine(fraction);
            rightFraction = easeInSine(fraction);
        }

        // The rect edges are cut to int before interpolation, and the vertical bounds are copied
        // from the indicator's current bounds.
        indicator.setBounds(
                AnimationInterpolator.lerp((int) startRect.left, (int) endRect.left, leftFraction),
                indicator.getBounds().top,
                AnimationInterpolator.lerp((int) startRect.right, (int) endRect.right, rightFraction),
                indicator.getBounds().bottom);
    }

}
