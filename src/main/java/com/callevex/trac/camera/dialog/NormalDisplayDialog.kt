/*
 * Shows a configurable confirm dialog. A Builder collects the title, content, button labels,
 * layout and cancel options, and create() stores it in the fragment arguments. initData reads the
 * Builder back lazily and fills the views. Taps on the two buttons call leftCallback and
 * rightCallback, which are set on the instance after creation rather than stored in the arguments.
 * onStart stretches the window to full screen, so the root view acts as the backdrop on which
 * applyLayout places the content card.
 */
package com.callevex.trac.camera.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.FlowCountDown
import app.config.AppConfig
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogNormalDisplayBinding
import java.io.Serializable

/**
 * 普通弹窗
 */
class NormalDisplayDialog :
    BaseDialogFragment<DialogNormalDisplayBinding>() {
    companion object Factory {
        private val TAG: String = NormalDisplayDialog::class.java.simpleName
        /**
         * Creating the dialog this way is required, because the lazy builder property casts the
         * "builder" argument and fails when it is absent.
         */
        fun create(modalBuilder: Builder): NormalDisplayDialog {
            val bundle = Bundle()
            bundle.putSerializable("builder", modalBuilder)
            val fragment = NormalDisplayDialog()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * A dialog with a title, a text and the usual cancel (left) and OK (right) buttons.
         */
        fun creatDialog(title: String, content: String): NormalDisplayDialog {
            // The labels come from the application context, so this works before the dialog is
            // attached to any activity.
            val context = AppConfig.getApplication()
            return Builder().setTitle(title).setContent(content)
                .setLeftContent(context.getString(R.string.common_cancel))
                .setRightContent(context.getString(R.string.common_ok))
                .builder()
        }
    }

    /**
     * Read once, on first use in initData. The cast throws if the fragment was constructed without
     * going through create().
     */
    private val builder: Builder by lazy { arguments?.getSerializable("builder") as Builder }


    override fun initBind() {
        mViewBinding.ivClose.setDebouncedClickListener {
            this@NormalDisplayDialog.dismiss()
        }
    }

    override fun initData() {
        // This hides the close icon, but the visibility line further down overrides it in every
        // case.
        mViewBinding.ivClose.setGone()
        val builder = this.builder
        // The same flag drives the back key, outside touches and the root click listener below, so
        // all three dismiss paths switch on or off together.
        dialog?.setCancelable(builder.cancelable)
        dialog?.setCanceledOnTouchOutside(builder.cancelable)
        mViewBinding.apply {
            if (builder.cancelable) {
                // The root fills the whole window (see onStart), so a tap on it behaves like a tap
                // outside the card.
                root.setDebouncedClickListener {
                    this@NormalDisplayDialog.dismiss()
                }
            }
            applyLayout(this, builder)
            if (!TextUtils.isEmpty(builder.title)) {
                tvTitle.text = builder.title
            } else {
                tvTitle.setGone()
            }
            tvContent.gravity = builder.contentGravity
            // The plain string wins. The spannable is shown only when content is null or empty,
            // and the text view is hidden when both are empty.
            when {
                !TextUtils.isEmpty(builder.content) -> {
                    tvContent.text = builder.content
                    tvContent.setVisible()
                }

                !TextUtils.isEmpty(builder.contentSpannable) -> {
                    tvContent.text = builder.contentSpannable
                    tvContent.setVisible()
                }

                else -> {
                    tvContent.setGone()
                }
            }

            // A null or false value leaves the layout's typeface unchanged. Bold can only be
            // switched on here, never off.
            builder.contentTextBold?.let {
                if (it) {
                    tvContent.typeface = Typeface.DEFAULT_BOLD
                }
            }
            builder.contentTextSize?.let {
                // The size is taken in pixels, not sp. A caller passing 16f gets 16 px regardless
                // of font scale.
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            // The flag reads inverted: closeIcon = true hides the icon, while the default false
            // shows it.
            ivClose.visibility = if (builder.closeIcon) View.GONE else View.VISIBLE
            if (!builder.leftBtn.isNullOrEmpty()) {
                if (builder.leftBtnTextCountTime != null) {
                    // The countdown runs in lifecycleScope, so it stops when the fragment's
                    // lifecycle is destroyed. On each tick the button stays disabled and grey, and
                    // its label shows the tick value: with leftBtn "Cancel" and a tick of 5, the
                    // label reads "Cancel(5s)". onFinish restores the plain label, enables the
                    // button and sets the dark colour.
                    FlowCountDown.countDownCoroutines(
                        builder.leftBtnTextCountTime!!,
                        lifecycleScope,
                        onTick = {
                            btnLeft.text = "${builder.leftBtn}(" + it + "s)"
                            btnLeft.isEnabled = false
                            btnLeft.setTextColor(
                                requireContext().getColorRes(R.color.common_color_b0b5ca)
                            )
                        },
                        onFinish = {
                            btnLeft.text = builder.leftBtn
                            btnLeft.isEnabled = true
                            btnLeft.setTextColor(
                                requireContext().getColorRes(R.color.color_010A12)
                            )
                        },
                    )
                } else {
                    btnLeft.text = builder.leftBtn
                    btnLeft.isEnabled = true
                    btnLeft.setTextColor(
                        requireContext().getColorRes(R.color.color_010A12)
                    )
                }
                btnLeft.setVisible()
            } else {
                // With no left label, the countdown setting is ignored because the button is
                // hidden.
                btnLeft.setGone()
            }
            btnRight.text = builder.rightBtn
            // Neither button dismisses the dialog itself. A callback must call dismiss() if the
            // dialog should close, and a null callback makes the tap do nothing.
            btnLeft.setDebouncedClickListener {
                leftCallback?.invoke()
            }
            btnRight.setDebouncedClickListener {
                rightCallback?.invoke()
            }
        }
    }

    private fun applyLayout(binding: DialogNormalDisplayBinding, builder: Builder) {
        // The existing params object is changed in place. This runs from initData, before the card
        // is laid out.
        val contentLayoutParams = binding.clContentRoot.layoutParams as ConstraintLayout.LayoutParams
        if (isLandscape()) {
            // In landscape, the card width is fixed at the sum of the dp375 and dp65 dimensions.
            // In portrait, the layout's own width is kept.
            contentLayoutParams.width = binding.clContentRoot.context.getDimensionOffset(
                R.dimen.dp375
            ) + binding.clContentRoot.context.getDimensionOffset(R.dimen.dp65)
        }
        // gravity 为 1 时使用底部边距
        when (builder.gravity) {
            1 -> {
                contentLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                // The card is pinned to the bottom edge. Its margin is the dp54 offset minus the
                // navigation bar height, because the full-screen window may extend under that bar.
                contentLayoutParams.bottomMargin =
                    requireContext().getDimensionOffset(R.dimen.dp54) - ImmersionBar.getNavigationBarHeight(
                        this
                    )
            }

            else -> {
                // Any other value, including null, centres the card vertically by constraining it
                // to both the top and the bottom.
                contentLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                contentLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // A full-screen window is needed for the root view to cover the screen, both for
            // outside-tap dismissal and for positioning the card.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
    /**
     * These are held only on this fragment instance. A new instance, such as one the system
     * recreates, starts with both callbacks null.
     */
    var rightCallback: (() -> Unit)? = null
        private set
    var leftCallback: (() -> Unit)? = null
        private set

    fun setRightCallback(callback: () -> Unit) {
        rightCallback = callback
    }

    fun setLeftCallback(callback: () -> Unit) {
        leftCallback = callback
    }
    fun show(fragmentManager: FragmentManager) {
        // TAG is the simple class name, so every instance of this dialog is shown under the same
        // fragment tag.
        super.showAsDialog(fragmentManager, TAG)
    }

    @Keep
    class Builder : Serializable {
        var title: String? = null
        /**
         * As a transient field it is skipped by Java serialization, so it reads null if the
         * Builder is ever serialized and restored.
         */
        @Transient
        var contentSpannable: SpannableStringBuilder? = null
        var content: String? = null
        var contentTextSize: Float? = null
        var leftBtnTextCountTime: Int? = null
        var leftBtn: String? = null
        var rightBtn: String? = null
        var contentTextBold: Boolean? = null
        /**
         * Only the value 1 selects bottom placement in applyLayout. Every other value centres the
         * card.
         */
        var gravity: Int? = null
        var cancelable: Boolean = true

        //是否隐藏关闭图标
        var closeIcon: Boolean = false
        var contentGravity: Int = Gravity.CENTER

        fun setTitle(title: String) = apply {
            this.title = title
        }

        fun setContentGravity(contentGravity: Int) = apply {
            this.contentGravity = contentGravity
        }

        fun setContent(content: SpannableStringBuilder?) = apply {
            this.contentSpannable = content
        }

        fun setContent(content: String?) = apply {
            this.content = content
        }

        fun setContentTextSize(contentTextSize: Float) = apply {
            this.contentTextSize = contentTextSize
        }

        fun setLeftContent(cancel: String) = apply {
            this.leftBtn = cancel
        }

        fun setRightContent(ok: String) = apply {
            this.rightBtn = ok
        }

        fun setContentTextBold(contentTextBold: Boolean) = apply {
            this.contentTextBold = contentTextBold
        }

        fun setLeftBtnCountTime(leftBtnTextCountTime: Int) = apply {
            this.leftBtnTextCountTime = leftBtnTextCountTime
        }

        fun setGravity(gravity: Int) = apply {
            this.gravity = gravity
        }

        fun setCancelable(cancelable: Boolean) = apply {
            this.cancelable = cancelable
        }


        fun setCloseIcon(close: Boolean) = apply {
            this.closeIcon = close
        }

        /**
         * This passes the configured Builder to Factory.create(), so later changes to the same
         * Builder object may still show up in the dialog.
         */
        fun builder() = create(this)
    }
}
