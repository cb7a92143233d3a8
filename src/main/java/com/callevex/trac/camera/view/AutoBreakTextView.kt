/*
 * Draws text smaller than requested by the sp2 dimension. Both constructors shrink the inflated
 * size once, in pixels and in any locale. Later setTextSize calls apply the reduction only when
 * LanguageUtil.isNotChineseLocale() is true.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.callevex.common.extension.getDimension
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R

/**
 * 缩小字号的TextView
 */
class AutoBreakTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 初始字号缩小 sp2
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - context.getDimension(R.dimen.sp2))
    }

    override fun setTextSize(unit: Int, size: Float) {
        if (LanguageUtil.isNotChineseLocale()) {
            // The size is converted to pixels before sp2 is subtracted, so the result is right for
            // any unit passed in.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(unit, size, resources.displayMetrics) - context.getDimension(R.dimen.sp2))
        } else {
            super.setTextSize(unit, size)
        }
    }
}
