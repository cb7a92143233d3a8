/*
 * A RecyclerView that swaps its height spec for a very large AT_MOST bound, so it measures to the
 * full height of its content.
 */
package com.callevex.trac.camera.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class WrapContentRecyclerView extends RecyclerView {
    public WrapContentRecyclerView(Context context) {
        super(context);
    }

    public WrapContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // let the list grow to the full height of its content
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged; the right shift keeps the size inside
        // MeasureSpec's size bits, whose top two bits hold the mode.
        super.onMeasure(widthSpec, heightMeasureSpec);
    }
}
