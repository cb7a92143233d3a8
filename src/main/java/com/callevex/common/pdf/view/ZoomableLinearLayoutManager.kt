/*
 * Vertical layout manager that scales each scroll step by the attached ZoomableRecyclerView's zoom
 * state, and learns that view when attached to a window.
 */
package com.callevex.common.pdf.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ZoomableLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context, orientation, reverseLayout
    )

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    var recyclerView: ZoomableRecyclerView? = null

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Before attachment recyclerView is null and dy passes through unchanged. Otherwise the
        // step becomes zero while the zoomed view can still pan, or dy divided by scale at an
        // edge.
        return super.scrollVerticallyBy(recyclerView?.computeScrollAmount(dy) ?: dy, recycler, state)
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        if (view is ZoomableRecyclerView) {
            recyclerView = view
        }
    }
}
