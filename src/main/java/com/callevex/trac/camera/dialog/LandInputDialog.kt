/*
 * Shows an editable text dialog with a live "length/limit" counter; its hint resource, starting
 * text and character limit come from the fragment arguments. initBind installs a length filter and
 * a TextSizeWatcher that rewrites the counter on every edit. Save passes the current text to
 * textListener and dismisses, while Cancel only dismisses.
 */
package com.callevex.trac.camera.dialog

import android.text.InputFilter
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.trac.camera.databinding.DialogLandInputBinding

class LandInputDialog : BaseDialogFragment<DialogLandInputBinding>() {
    companion object {
        val TAG: String = LandInputDialog::class.java.simpleName
        const val TEXT_CONTENT = "text_content"
        const val TEXT_HINT = "text_hint"
        const val INT_KEY = "int_key"


        fun newInstance(textHint: Int, textContent: String, maxLength: Int)
                : LandInputDialog = LandInputDialog().apply {
            arguments = bundleOf(
                TEXT_CONTENT to textContent,
                TEXT_HINT to textHint,
                INT_KEY to maxLength
            )
        }
    }

    private val textContent: String by lazy { arguments?.get(TEXT_CONTENT) as? String ?: "" }
    private val hintValue: Int by lazy { arguments?.get(TEXT_HINT) as? Int ?: -1 }
    /**
     * Without a limit argument the default is 0, and a LengthFilter of 0 rejects every typed
     * character.
     */
    private val maxLength: Int by lazy { arguments?.get(INT_KEY) as? Int ?: 0 }
    var textListener: ((String) -> Unit)? = null

    override fun initView() {
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initBind() {
        mViewBinding.apply {
            etContent.setHint(hintValue)
            etContent.setText(textContent)
            // The text is set before this filter is installed, so starting content longer than
            // maxLength is not cut back.
            etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            etContent.addTextChangedListener(TextSizeWatcher(this, this@LandInputDialog))
            tvTextSize.text = "0/${maxLength}"
            tvCancel.setDebouncedClickListener {
                dismiss()
            }
            tvSave.setDebouncedClickListener {
                textListener?.invoke(etContent.text.toString())
                dismiss()
            }
            // The watcher was added after setText, so it never saw the starting content; this line
            // replaces the "0/" placeholder with the real length, e.g. "hello" with a limit of 20
            // shows "5/20".
            tvTextSize.text = "${etContent.text?.length ?: 0}/${maxLength}"
        }
    }


    fun showDialog(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, LandInputDialog::class.java.simpleName)
    }

    /**
     * A nested rather than inner class, so it takes the binding and dialog explicitly; it can
     * still read the dialog's private maxLength because Kotlin lets nested classes access the
     * outer class's private members.
     */
    class TextSizeWatcher(
        private val binding: DialogLandInputBinding,
        private val dialog: LandInputDialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.tvTextSize.text = "${s?.length ?: 0}/${dialog.maxLength}"
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }
}
