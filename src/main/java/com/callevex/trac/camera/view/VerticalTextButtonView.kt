/*
 * Wraps an inflated empty-state layout that has a message text and one button. Each setter writes
 * to the binding and returns this view, so callers can chain configuration such as text,
 * visibility and click action in one expression.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.databinding.MainEmptyLayoutBinding

/**
 * Description: 自定义空视图中间按钮
 */
class VerticalTextButtonView : ConstraintLayout {

    /**
     * Assigned in both constructors and exposed, so callers can also reach the layout's views
     * directly.
     */
    var binding: MainEmptyLayoutBinding

    constructor(context: Context) : super(context) {
        binding = MainEmptyLayoutBinding.inflate(context.inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = MainEmptyLayoutBinding.inflate(context.inflater, this)
    }

    /**
     * 按钮是否显示
     */
    fun setButtonVisible(isShow: Boolean): VerticalTextButtonView {
        binding.btnCreate.setVisibleIf(isShow)
        return this
    }

    /**
     * 按钮文字
     */
    fun setButtonText(@StringRes content: Int): VerticalTextButtonView {
        binding.btnCreate.setText(content)
        return this
    }

    /**
     * 按钮点击事件
     */
    fun setButtonOnClick(onBtnClick: () -> Unit): VerticalTextButtonView {
        // The callback runs through the shared debounced-click extension rather than a plain click
        // listener.
        binding.btnCreate.setDebouncedClickListener {
            onBtnClick()
        }
        return this
    }

    /**
     * 文字提示文案
     */
    fun setEmptyContent(@StringRes content: Int): VerticalTextButtonView {
        binding.tvEmptyContent.setText(content)
        return this
    }

}
