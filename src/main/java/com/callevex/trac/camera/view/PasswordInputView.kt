/*
 * A numeric field that holds at most six digits and reports the code to its listener once the
 * sixth is entered; clear() empties it for another try.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 短信验证码输入框，输满位数后回调
 */
class PasswordInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface InputListener {
        fun onInput(content: String?)
    }

    private var inputListener: InputListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // The filter caps input at six characters, so the length never passes six.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CODE_LENGTH))
    }

    fun setInputListener(listener: InputListener) {
        inputListener = listener
    }

    fun clear() {
        setText("")
    }

    /**
     * The callback fires whenever the length becomes six, such as typing the last digit or setText
     * with six digits; clear() gives length zero, so nothing fires.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Called from the super constructor too, before inputListener is set
        if (text != null && text.length == CODE_LENGTH) {
            inputListener?.onInput(text.toString())
        }
    }

    companion object {
        private const val CODE_LENGTH = 6
    }
}
