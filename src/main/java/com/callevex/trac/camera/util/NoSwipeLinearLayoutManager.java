/*
 * Extends LinearLayoutManager so that both scroll checks return false, which stops a RecyclerView
 * using it from scrolling by touch in either direction.
 */
package com.callevex.trac.camera.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 禁止滑动的线性布局管理器
 */
public class NoSwipeLinearLayoutManager extends LinearLayoutManager {
    public NoSwipeLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }


    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
