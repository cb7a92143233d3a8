package com.callevex.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.callevex.common.R
import com.callevex.common.utils.MultiStateBuilder

/**
 * Holds a page's content and shows one of the states set in MultiStateBuilder over it instead.
 */
class MultiStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var stateView: View? = null
    private var clickListener: ((status: Int, view: View) -> Unit)? = null

    /** Told the state and the view when a click view of a state layout is clicked. */
    fun setClickListener(listener: (status: Int, view: View) -> Unit) {
        clickListener = listener
    }

    /** Shows the content. */
    fun showContent() {
        showState(null)
    }

    /** Shows the empty state. */
    fun showEmpty() {
        showState(MultiStateBuilder.STATE_EMPTY)
    }

    /** Shows the empty state with [text] in place of its own. */
    fun showEmptyText(text: String) {
        showState(MultiStateBuilder.STATE_EMPTY)
        stateView?.findViewById<TextView>(R.id.tvEmpty)?.text = text
    }

    /** Shows the loading state. */
    fun showLoading() {
        showState(MultiStateBuilder.STATE_LOADING)
    }

    private fun showState(state: Int?) {
        stateView?.let { removeView(it) }
        stateView = null
        val stateLayout = state?.let { MultiStateBuilder.getInstance().getStateLayout(it) }
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (stateLayout == null) VISIBLE else GONE
        }
        if (state == null || stateLayout == null) return
        val view = LayoutInflater.from(context).inflate(stateLayout.layoutId, this, false)
        stateLayout.clickIds.forEach { id ->
            view.findViewById<View>(id)?.setOnClickListener { clickListener?.invoke(state, it) }
        }
        addView(view)
        stateView = view
    }
}
