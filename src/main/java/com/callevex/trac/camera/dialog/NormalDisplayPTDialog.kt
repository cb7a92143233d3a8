/*
 * Shows a dialog fragment set up by a serializable Builder. The companion's create stores the
 * Builder in the fragment arguments under "builder", and initData reads it back to fill the title
 * and content, style the content text, set cancelability, show or hide the close icon, set the
 * button labels and place the content block. The left button can start disabled behind a countdown
 * shown in its label. Button clicks only call leftCallback or rightCallback, which the caller
 * assigns, so dismissing the dialog is up to them.
 */
package com.callevex.trac.camera.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.FlowCountDown
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogNormalDisplayPtBinding
import java.io.Serializable

class NormalDisplayPTDialog : BaseDialogFragment<DialogNormalDisplayPtBinding>() {

    /**
     * Read once on first access. The cast assumes the fragment came from Builder.builder(), which
     * is the only shown path that puts "builder" into the arguments.
     */
    private val builderLazy = lazy {
        arguments?.getSerializable("builder") as Builder
    }
    val builder: Builder
        get() = builderLazy.value
    /**
     * Plain fields set by the caller on the instance. They are not part of the arguments Bundle.
     */
    var leftCallback: (() -> Unit)? = null
    var rightCallback: (() -> Unit)? = null


    override fun initBind() {
        mViewBinding.ivClose.setDebouncedClickListener {
            dismiss()
        }
    }


    override fun initData() {
        mViewBinding.ivClose.setScaleClickArea()
        val builder = builder

        // One flag controls both the cancel (back) behaviour and dismissal on an outside touch.
        dialog?.setCancelable(builder.cancelable)
        dialog?.setCanceledOnTouchOutside(builder.cancelable)
        if (builder.cancelable) {
            // When the dialog is cancelable, a tap on the root view that no child handles also
            // dismisses it.
            mViewBinding.root.setDebouncedClickListener {
                dismiss()
            }
        }
        adjustGravity(mViewBinding, builder)
        if (!TextUtils.isEmpty(builder.title)) {
            mViewBinding.tvTitle.text = builder.title
        } else {
            mViewBinding.tvTitle.setGone()
        }
        if (!TextUtils.isEmpty(builder.content)) {
            mViewBinding.tvContent.text = builder.content
            mViewBinding.tvContent.setVisible()
        } else {
            mViewBinding.tvContent.setGone()
        }
        // A null or false value leaves the layout's default typeface in place.
        if (builder.contentTextBold == true) {
            mViewBinding.tvContent.typeface = Typeface.DEFAULT_BOLD
        }
        builder.contentTextSize?.let {
            // The size is applied in pixels, so 42f means 42 px and not sp.
            mViewBinding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }
        // The close icon is visible only when closeIcon is false. Setting it to true hides the
        // icon.
        mViewBinding.ivClose.isVisible = !builder.closeIcon
        if (!builder.leftBtn.isNullOrEmpty()) {
            if (builder.leftBtnTextCountTime != null) {
                // Each tick shows the remaining count, so a label of "Cancel" with tick 3 reads
                // "Cancel(3s)", and the button stays disabled and greyed. onFinish restores the
                // plain label, enables the button and sets the normal colour. The countdown runs
                // in lifecycleScope, so it is tied to this fragment's lifecycle.
                FlowCountDown.countDownCoroutines(builder.leftBtnTextCountTime!!, lifecycleScope, onTick = { time ->
                    mViewBinding.btnLeft.text = builder.leftBtn + "($time" + "s)"
                    mViewBinding.btnLeft.isEnabled = false
                    mViewBinding.btnLeft.setTextColor(requireContext().getColorRes(R.color.common_color_b0b5ca))
                }, onFinish = {
                    mViewBinding.btnLeft.text = builder.leftBtn
                    mViewBinding.btnLeft.isEnabled = true
                    mViewBinding.btnLeft.setTextColor(requireContext().getColorRes(R.color.color_010A12))
                })
            } else {
                mViewBinding.btnLeft.text = builder.leftBtn
                mViewBinding.btnLeft.isEnabled = true
                mViewBinding.btnLeft.setTextColor(requireContext().getColorRes(R.color.color_010A12))
            }
            mViewBinding.btnLeft.setVisible()
        } else {
            mViewBinding.btnLeft.setGone()
        }

        // The right button is never hidden. A null rightBtn leaves it with empty text.
        mViewBinding.btnRight.text = builder.rightBtn

        // Attached even when the left button is gone. While the countdown runs, the button is
        // disabled, so its clicks do not reach this listener.
        mViewBinding.btnLeft.setDebouncedClickListener {
            leftCallback?.invoke()
        }
        mViewBinding.btnRight.setDebouncedClickListener {
            rightCallback?.invoke()
        }
    }

    /**
     * Changes the content block's constraint params in place. Gravity 1 anchors it to the parent
     * bottom, with a margin of the dp54 dimension minus the navigation bar height. Any other
     * value, including null, constrains it to both the top and the bottom, which centres it
     * vertically.
     */
    fun adjustGravity(
        dialogNormalDisplayBinding: DialogNormalDisplayPtBinding,
        builder: Builder
    ) {
        val clContentParams =
            dialogNormalDisplayBinding.clContentRoot.layoutParams as ConstraintLayout.LayoutParams
        when (builder.gravity) {
            1 -> {
                clContentParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                // 计算 bottomMargin
                clContentParams.bottomMargin =
                    requireContext().getDimensionOffset(R.dimen.dp54) - ImmersionBar.getNavigationBarHeight(this)
            }

            else -> {
                clContentParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                clContentParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }

    }


    fun show(fragmentManager: FragmentManager) {
        // The class simple name is used as the fragment tag.
        super.showAsDialog(fragmentManager, Factory.tag)
    }

    /**
     * Must be Serializable because it travels inside the arguments Bundle. Each setter returns the
     * same instance so that calls can be chained.
     */
    class Builder : Serializable {
        var cancelable = true
        var closeIcon = false
        var contentTextBold: Boolean? = null
        var contentTextSize: Float? = null
        var title: String? = null
        var content: String? = null

        //1底部显示 其他中间显示
        var gravity: Int? = null

        //leftBtn 传空就不显示
        var leftBtn: String? = null
        /**
         * The starting count handed to FlowCountDown. Each tick value is shown with an "s" suffix.
         */
        var leftBtnTextCountTime: Int? = null
        var rightBtn: String? = null


        fun setCloseIcon(close: Boolean): Builder {
            closeIcon = close
            return this
        }


        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setLeftContent(cancel: String): Builder {
            this.leftBtn = cancel
            return this
        }

        fun setLeftBtnCountTime(leftBtnTextCountTime: Int): Builder {
            this.leftBtnTextCountTime = leftBtnTextCountTime
            return this
        }

        fun setRightContent(ok: String): Builder {
            this.rightBtn = ok
            return this
        }


        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setContentTextBold(contentTextBold: Boolean): Builder {
            this.contentTextBold = contentTextBold
            return this
        }

        fun setContentTextSize(contentTextSize: Float): Builder {
            this.contentTextSize = contentTextSize
            return this
        }

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        /**
         * Wraps this builder into a new, unshown dialog. The caller then sets the callbacks and
         * calls show.
         */
        fun builder(): NormalDisplayPTDialog {
            return create(this)
        }
    }

    /***
     * 伴生调用
     */
    companion object Factory {
        val tag: String = NormalDisplayPTDialog::class.java.simpleName

        private fun create(builder: Builder): NormalDisplayPTDialog {
            val args = Bundle()
            args.putSerializable("builder", builder)
            val dialog = NormalDisplayPTDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
