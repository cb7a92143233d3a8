/*
 * Compound input row: a title, an edit field, a required-field icon, a right arrow and a length
 * counter, inflated into this ConstraintLayout. The attribute constructor reads styled attributes
 * into nullable fields. applyAttributesToViews then pushes them to the child views in one pass and
 * installs the watcher that feeds the counter and textChangeCallBack. The one-argument constructor
 * skips both steps, so its child views keep the layout's own settings. The public setters change
 * child views directly and leave the stored fields alone, except setShowCharacterLength.
 */
package com.callevex.trac.camera.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.TintTypedArray
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setNumberRange
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.InvalidCharFilterWatcher
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.InputTeamInfoViewBinding

class InputTeamInfoView : ConstraintLayout {
    /**
     * Receives the whole field text on every change, but only once applyAttributesToViews has
     * installed its watcher.
     */
    var textChangeCallBack: ((String) -> Unit)? = null
    var actionSendCallBack: (() -> Unit)? = null
    /**
     * All stay null unless the attribute pass runs; after it, fields with defaults hold a value,
     * while titleTextSize and titleColor stay null unless their attribute was given.
     */
    private var title: String? = null
    private var hint: String? = null
    private var initialContent: String? = null
    private var focusType: Int? = null
    private var mustFill: Boolean? = null
    private var watchText: Boolean? = null
    private var arrowResId: Int? = null
    private var showArrowRight: Boolean? = null
    private var contentColor: Int? = null
    private var maxLength: Int? = null
    private var showCharacterLength: Boolean? = null
    private var titleTextSize: Float? = null
    private var titleColor: Int? = null

    constructor(context: Context) : super(context, null) {}

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The array is recycled at the end of applyAttributes, so it must not be used after that
        // call.
        val array = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.InputTeamInfoStyle)
        applyAttributes(array)

        applyAttributesToViews()
    }

    // Indices refer to the attributes of R.styleable.InputTeamInfoStyle
    @SuppressLint("RestrictedApi")
    private fun applyAttributes(array: TintTypedArray) {
        title = array.getString(11)
        hint = array.getString(3)
        initialContent = array.getString(2)
        focusType = array.getInt(12, 0)
        mustFill = array.getBoolean(7, false)
        watchText = array.getBoolean(6, false)
        arrowResId =
            array.getResourceId(9, 0)
        showArrowRight = array.getBoolean(
            8,
            false
        )
        contentColor = array.getColor(
            1,
            context.getColorRes(R.color.color_010A12)
        )
        maxLength = array.getInt(0, 0)
        showCharacterLength = array.getBoolean(
            10,
            true
        )
        // Read only when present, so a missing attribute leaves the layout's own title size and
        // color in place.
        if (array.hasValue(5)) {
            titleTextSize = array.getDimension(5, 0f)
        }
        if (array.hasValue(4)) {
            titleColor = array.getColor(4, 0)
        }
        array.recycle()
    }

    /**
     * Property initializers run before a secondary constructor's body, so the binding already
     * exists when the constructor calls applyAttributesToViews.
     */
    private val binding = InputTeamInfoViewBinding.inflate(LayoutInflater.from(context), this)

    fun getContent() = binding.edtContent.text.toString()

    fun getEditText() = binding.edtContent

    fun applyAttributesToViews() {
        titleTextSize?.let {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }

        titleColor?.let {
            binding.tvTitle.setTextColor(it)
        }

        if (mustFill == true) binding.ivMustFill.setVisible() else binding.ivMustFill.setGone()

        if (watchText == true) {
            binding.edtContent.let { edtContent ->
                InvalidCharFilterWatcher(edtContent).let {
                    edtContent.addTextChangedListener(it)
                }
            }
        }

        if (showArrowRight == true) binding.ivArrowRight.setVisible() else binding.ivArrowRight.setGone()

        // A nonzero arrow resource shows the arrow even when showArrowRight is false, because this
        // runs after that visibility choice.
        if (arrowResId != null && arrowResId != 0) {
            binding.ivArrowRight.setImageResource(arrowResId!!)
            binding.ivArrowRight.setVisible()
        }

        // An empty or missing title hides the title view rather than showing blank text.
        if (!TextUtils.isEmpty(title)) binding.tvTitle.text = title else binding.tvTitle.setGone()

        if (!TextUtils.isEmpty(hint)) binding.edtContent.hint = hint

        if (!TextUtils.isEmpty(initialContent)) binding.edtContent.setText(initialContent)

        contentColor?.let { binding.edtContent.setTextColor(it) }

        // A max length of 0, the attribute default, sets no cap and no counter text; with 20 the
        // field takes at most 20 characters and the counter starts at 0/20.
        if (maxLength == null || maxLength != 0) {
            binding.tvContentLength.text = "0/${maxLength}"
            binding.edtContent.filters = arrayOf(InputFilter.LengthFilter(maxLength!!))
            binding.tvContentLength.setVisible()
        }


        // Runs after the block above, so the counter's final visibility follows
        // showCharacterLength (default true), even where a max length made it visible.
        setShowCharacterLength(showCharacterLength == true)
        applyFocusType(focusType)
        // Added after the initial content is set, so that text does not reach textChangeCallBack.
        binding.edtContent.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing five characters with a max of 20 shows 5/20.
                if (maxLength == null || maxLength != 0) {
                    binding.tvContentLength.text = "${text?.length}/${maxLength}"
                }
                textChangeCallBack?.invoke(text.toString())
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    /**
     * Type 0 stops the field from taking focus, by touch or otherwise; null or any other value
     * makes it focusable again.
     */
    fun applyFocusType(type: Int?) {
        binding.edtContent.apply {
            isFocusable = type == null || type != 0
            isFocusableInTouchMode = type == null || type != 0
        }
    }

    fun setContent(content: String?) {
        binding.edtContent.setText(content)
    }

    /** A field that is not editable keeps its text but takes no input. */
    fun setEditable(isEditable: Boolean) {
        binding.edtContent.isEnabled = isEditable
    }

    fun setShowCharacterLength(showCharacterLength: Boolean) {
        this.showCharacterLength = showCharacterLength
        binding.tvContentLength.setVisibleIf(showCharacterLength)
    }

    /**
     * With both bounds given, setNumberRange configures the field and type is ignored; with one
     * bound or none, only the input type is set.
     */
    fun setInputConfig(type: Int, minNumber: Int? = null, maxNumber: Int? = null) {
        binding.edtContent.apply {
            if (minNumber != null && maxNumber != null) {
                setNumberRange(minNumber, maxNumber)
            } else {
                this.inputType = type
            }
        }
    }

    fun setHint(hint: String?) {
        binding.edtContent.hint = hint
    }

    fun setOnContentClickListener(onClickListener: View.OnClickListener) {
        binding.edtContent.setDebouncedClickListener {
            onClickListener.onClick(it)
        }
    }

    fun setShowArrowRight(isShowArrowRight: Boolean) {
        if (isShowArrowRight) binding.ivArrowRight.setVisible() else binding.ivArrowRight.setGone()
    }

    /**
     * Visibility is left unchanged, so a title hidden for being empty during the attribute pass
     * stays hidden.
     */
    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setDefaultTextSize() {
        // The dimension is resolved to pixels, hence the pixel unit.
        binding.edtContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp19))
    }

    /**
     * With isEnableClickable false, the field's enabled state is left alone and only its styling
     * changes. Enabling always restores fixed default colors, not the contentColor or titleColor
     * from attributes.
     */
    fun applyEnabledState(
        isEnable: Boolean,
        isEnableClickable: Boolean = true,
        isKeepTitle: Boolean = false,
        changeAlpha: Boolean = true
    ) {
        if (isEnableClickable) {
            binding.edtContent.isEnabled = isEnable
        }

        if (isEnable) {
            binding.edtContent.setTextColor(context.getColorRes(R.color.color_010A12))
            binding.ivArrowRight.alpha = 1.0f
            binding.tvTitle.setTextColor(context.getColorRes(R.color.common_1c1f2a))
        } else {
            // With changeAlpha false, a disabled row keeps its current content color and arrow
            // opacity; isKeepTitle likewise keeps the title color.
            if (changeAlpha) {
                binding.edtContent.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
                binding.ivArrowRight.alpha = 0.2f
            }

            if (isKeepTitle.not()) {
                binding.tvTitle.setTextColor(context.getColorRes(R.color.common_color_b0b5ca))
            }
        }
    }

    companion object {
    }
}
