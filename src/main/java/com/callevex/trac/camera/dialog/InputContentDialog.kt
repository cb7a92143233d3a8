/*
 * Shows a dialog with a title, a text field and two buttons, configured through a Parcelable
 * Builder that build() stores in the fragment arguments. The dialog reads the Builder back lazily
 * and applies its values in initData. When the Builder enables it, a length limit and a live
 * character counter are added to the field. The right button passes the current text to onConfirm
 * without closing the dialog, and the left button only dismisses it.
 */
package com.callevex.trac.camera.dialog

import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.KeyboardUtils
import com.callevex.trac.camera.databinding.DialogInputContentBinding

class InputContentDialog : BaseDialogFragment<DialogInputContentBinding>() {
    /**
     * Falls back to a default Builder, with every value unset, when the arguments are missing or
     * hold no Builder under this key.
     */
    private val builder by lazy { arguments?.get("builder") as? Builder ?: Builder() }

    class Builder constructor(
        private var title: String? = null,
        private var content: String? = null,
        private var hint: String? = null,
        private var isShowMaxLength: Boolean = false,
        private var maxLength: Int? = null,
        private var leftBtn: String? = null,
        private var rightBtn: String? = null
    ) : Parcelable {

        fun getTitle(): String? = title

        fun getContent(): String? = content

        fun getLeftBtn(): String? = leftBtn

        fun getRightBtn(): String? = rightBtn

        fun getHint(): String? = hint

        fun isShowMaxLength(): Boolean = isShowMaxLength

        fun getMaxLength(): Int? = maxLength

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setContent(content: String?) = apply {
            this.content = content
        }

        fun setHint(hint: String?) = apply {
            this.hint = hint
        }

        fun setShowMaxLength(showMaxLength: Boolean) = apply {
            this.isShowMaxLength = showMaxLength
        }

        fun setMaxLength(maxLength: Int?) = apply {
            this.maxLength = maxLength
        }

        fun setRightBtn(rightBtn: String?) = apply {
            this.rightBtn = rightBtn
        }

        fun build(): InputContentDialog = new(this)

        /**
         * Fields are written and read in one fixed order, so adding or moving a field needs the
         * same change here and in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeString(hint)
            parcel.writeInt(if (isShowMaxLength) 1 else 0)
            // a leading flag tells whether maxLength is present
            val maxLength = maxLength
            // For example, 20 is written as 1 then 20, and null as a single 0, which
            // createFromParcel reads back as null.
            if (maxLength == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxLength)
            }
            parcel.writeString(leftBtn)
            parcel.writeString(rightBtn)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Builder> {
            /**
             * The fifth argument reads the presence flag first and reads the value only when the
             * flag is non-zero.
             */
            override fun createFromParcel(parcel: Parcel) = Builder(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Builder?> = arrayOfNulls(size)
        }
    }

    override fun initData() {
        mViewBinding.apply {
            root.setDebouncedClickListener {
                KeyboardUtils.hideKeyboard(etContent)
            }
            tvTitle.text = builder.getTitle()
            etContent.hint = builder.getHint()
            etContent.setText(builder.getContent())
            // Button labels are replaced only when given, so otherwise the layout's own text
            // stays.
            builder.getLeftBtn()?.let { btnLeft.text = it }
            builder.getRightBtn()?.let { btnRight.text = it }
            if (builder.isShowMaxLength()) {
                // With no maxLength the limit is Int.MAX_VALUE, so only the counter takes effect.
                // The filter limits edits made after this point, and text already set above is not
                // cut.
                etContent.filters = arrayOf(InputFilter.LengthFilter(builder.getMaxLength() ?: Int.MAX_VALUE))
                tvMaxLength.setVisible()
                // Shows length over limit, such as 5/20, or the bare length, such as 5, when no
                // limit is set.
                tvMaxLength.text = builder.getMaxLength()?.let { "${etContent.text?.length}/$it" } ?: "${etContent.text?.length}"
                etContent.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        tvMaxLength.text = builder.getMaxLength()?.let { "${etContent.text?.length}/$it" } ?: "${etContent.text?.length}"
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
            btnLeft.setDebouncedClickListener {
                dismiss()
            }
            btnRight.setDebouncedClickListener {
                // The dialog stays open, and closing it is left to the callback's owner.
                onConfirm?.invoke("${etContent.text}")
            }
        }
    }

    var onConfirm: ((String) -> Unit)? = null
        private set

    fun setOnConfirm(onConfirm: ((String) -> Unit)?) {
        this.onConfirm = onConfirm
    }

    override fun initView() {
        dialog?.window?.apply {
            // Resizes the window for the keyboard and asks for the keyboard to stay hidden when
            // the dialog first opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    fun show(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, TAG)
    }

    companion object {
        private fun new(builder: Builder) = InputContentDialog().apply {
            arguments = bundleOf("builder" to builder)
        }

        @JvmField
        val TAG: String = InputContentDialog::class.java.simpleName
    }
}
