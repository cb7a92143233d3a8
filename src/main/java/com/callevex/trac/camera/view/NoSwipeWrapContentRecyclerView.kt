/*
 * Creates a wrap-content list that always installs a vertical NoSwipeLinearLayoutManager. The
 * single-argument constructor delegates to the two-argument one.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.trac.camera.util.NoSwipeLinearLayoutManager

/**
 * 不具备滚动要求，根据item数量，自动伸缩
 */
class NoSwipeWrapContentRecyclerView: WrapContentRecyclerView {

    /**
     * Delegating here means code-created instances also get the custom layout manager.
     */
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val lm = NoSwipeLinearLayoutManager(context)
        lm.orientation = LinearLayoutManager.VERTICAL
        // This assignment runs after the superclass constructor, so it replaces any manager set
        // during that construction, including one from XML.
        layoutManager = lm
    }
}
