/*
 * Adds no behavior to AppCompatTextView. Its constructors accept a nullable Context but assert it
 * with !!, so a null context throws NullPointerException.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HighlightTextView : AppCompatTextView {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )
}
