/*
 * A menu item with an icon above a label and a red dot marker. When built from XML, it fills the
 * icon and label from styled attributes and lets children draw outside its bounds.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.VerticalImageTextLayoutBinding

/**
 * 上图下文的菜单项
 */
class VerticalImageTextMenuView : ConstraintLayout {
    val binding: VerticalImageTextLayoutBinding

    /**
     * This constructor reads no attributes and keeps the default clipping, so the icon and label
     * stay empty until set through binding.
     */
    constructor(context: Context) : super(context, null) {
        binding = VerticalImageTextLayoutBinding.inflate(context.inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = VerticalImageTextLayoutBinding.inflate(context.inflater, this)
        // Reads the MainBottomLayoutStyle styleable by index: 2 gives the label and 0 the icon. A
        // missing attribute yields null, which leaves the label or icon empty.
        val ai = context.obtainStyledAttributes(attrs, R.styleable.MainBottomLayoutStyle)
        val menuName = ai.getString(2)
        val menuIcon = ai.getDrawable(0)

        binding.tvMenuName.text = (menuName)
        binding.ivMenuIcon.setImageDrawable(menuIcon)
        ai.recycle()
        clipChildren = false
        clipToPadding = false
    }

    /**
     * 是否显示 红点标记
     */
    fun setRedDotVisible(isShow: Boolean) {
        binding.viewRed.setVisibleIf(isShow)
    }
}
