/*
 * A full-size overlay that holds one square help icon; setCallbacks must be called before the icon
 * reacts, wiring a tap and a long press to the screen's handlers.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.trac.camera.R

/**
 * 计分页功能引导悬浮按钮：铺满父布局，只有右侧的引导按钮接收点击，长按关闭。
 */
class FloatButton(context: Context) : FrameLayout(context) {

    private val button = ImageView(context).apply {
        setImageResource(R.drawable.common_question_icon)
    }

    init {
        val size = context.getDimensionOffset(R.dimen.dp40)
        // The icon is a dp40 square at the right edge, vertically centred.
        addView(button, LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    /**
     * [onClick] runs on a tap of the button, [onClose] on a long press.
     */
    fun setCallbacks(onClick: () -> Unit, onClose: () -> Unit) {
        button.setDebouncedClickListener { onClick() }
        button.setOnLongClickListener {
            onClose()
            // Returning true consumes the long press, so no tap follows it.
            true
        }
    }
}
