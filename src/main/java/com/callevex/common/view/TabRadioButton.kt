/*
 * A RadioButton whose check-mark drawable is cleared when it is built, leaving text, background
 * and compound drawables; checked state works as for any radio button.
 */
package com.callevex.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A bottom-tab button: a radio button without the round mark.
 */
class TabRadioButton : AppCompatRadioButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        buttonDrawable = null
    }
}
