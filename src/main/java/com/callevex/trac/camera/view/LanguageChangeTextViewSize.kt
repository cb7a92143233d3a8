/*
 * Text view that picks its size by locale from two styled dimensions and, outside a Chinese
 * locale, shrinks every size it is given by the sp2 dimension. The constructor's size call goes
 * through that override, so the non-Chinese size from attributes is reduced as well.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.callevex.common.extension.getDimension
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R

class LanguageChangeTextViewSize : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        context.obtainStyledAttributes(attributeSet, R.styleable.AutoTextViewSizeStyle)?.let {
            val defaultSize = it.getDimension(0, 0f)
            val enSize = it.getDimension(1, 0f)
            // A zero dimension counts as unset, so when the matching one is zero the view keeps
            // its current size.
            when {
                defaultSize != 0f && LanguageUtil.isChineseLocale() -> setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    defaultSize
                )
                enSize != 0f && LanguageUtil.isNotChineseLocale() -> setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    enSize
                )
            }
            it.recycle()
        }
    }

    override fun setTextSize(unit: Int, size: Float) {
        if (LanguageUtil.isNotChineseLocale()) {
            super.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                size - context.getDimension(R.dimen.sp2)
            )
        } else {
            super.setTextSize(unit, size)
        }
    }
}
