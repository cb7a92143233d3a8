package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A value with a description line under it.
 */
class DescriptionTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A null value shows as an empty first line.
     */
    fun setTexts(value: String?, description: String?) {
        text = "${value ?: ""}\n${description ?: ""}"
    }
}
