/*
 * Draws text one step smaller using the sp1 dimension. The attribute constructor shrinks the
 * inflated size once in pixels. setTextSize subtracts sp1 only when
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
 * 自动小一号的TextView
 */
class AutoSmallOneTextView : AppCompatTextView {

    /**
     * This constructor calls super directly, so a view built with only a Context keeps its initial
     * size without the sp1 reduction.
     */
    constructor(context: Context) : super(context, null)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // 初始字号缩小 sp1
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - context.getDimension(R.dimen.sp1))
    }

    override fun setTextSize(unit: Int, size: Float) {
        if (LanguageUtil.isNotChineseLocale()) {
            // For example, if sp1 resolves to 3px, 14sp at scaled density 2 gives 28 − 3 = 25px.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(unit, size, resources.displayMetrics) - context.getDimension(R.dimen.sp1))
        } else {
            super.setTextSize(unit, size)
        }
    }
}
