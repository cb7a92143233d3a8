/*
 * Shows a non-cancellable agreement dialog. It turns two phrases in the body text into coloured,
 * non-underlined links that open an in-app webview route with a URL from H5Urls. The agree and
 * disagree buttons only forward to the AgreementListener given to setButtonClickListener, and
 * neither button dismisses the dialog, so closing it is left to that listener or the caller.
 */
package com.callevex.trac.camera.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogPrivacyAgreementBinding
import app.settings.H5Urls
import androidx.core.content.ContextCompat

class PrivacyAgreementDialog : BaseDialogFragment<DialogPrivacyAgreementBinding>() {

    companion object {
        val TAG: String = PrivacyAgreementDialog::class.java.simpleName
    }

    //同意/不同意 按钮回调
    var agreementListener: AgreementListener? = null
        /**
         * The private setter leaves setButtonClickListener as the only way to assign the listener
         * from outside.
         */
        private set

    override fun initBind() {
        mViewBinding.tvAgree.setDebouncedClickListener {
            agreementListener?.onAgree()
        }
        mViewBinding.tvNoAgree.setDebouncedClickListener {
            agreementListener?.onDisagree()
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // Back press and outside touches cannot close the dialog.
        setCancelable(false)
        val agreenContent = mViewBinding.tvAgreeContent.text
        val userTxt = getString(R.string.agreement_privacy_user_world)
        val privateTxt = getString(R.string.agreement_privacy_private_world)
        // lastIndexOf marks the last occurrence if a phrase repeats, and returns -1 if it is
        // absent, so the body text must contain both phrases. For example, a phrase of length 4
        // found at index 10 gets spans over 10 to 14.
        val userIndex = agreenContent.lastIndexOf(userTxt)
        val privateIndex = agreenContent.lastIndexOf(privateTxt)
        // spannable生成器，使其有设置字符串局部样式的能力
        val spannableStringBuilder = SpannableString(agreenContent)
        // 设置点击事件
        spannableStringBuilder.setSpan(
            UserAgreementSpan(), userIndex, userIndex + userTxt.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 这个方法是用来改变spannable对象的一部分文本的前景色。
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                requireContext().getColorRes(
                    R.color.common_color_ff7e48
                )
            ), userIndex, userIndex + userTxt.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置点击事件
        spannableStringBuilder.setSpan(
            PrivacyPolicySpan(), privateIndex, privateIndex + privateTxt.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each phrase range carries both a ClickableSpan and a colour span. With
        // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not join the span.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                requireContext().getColorRes(
                    R.color.common_color_ff7e48
                )
            ), privateIndex, privateIndex + privateTxt.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mViewBinding.tvAgreeContent.apply {
            // LinkMovementMethod passes taps to the ClickableSpan onClick methods, and the
            // transparent highlightColor hides the tap highlight.
            movementMethod = LinkMovementMethod.getInstance()
            setText(spannableStringBuilder)
            highlightColor =
                ContextCompat.getColor(requireContext(), R.color.qmui_config_color_transparent)
        }
    }

    /**
     * This nested class holds no reference to the dialog. A click routes to the webview with the
     * URL under the key loadUrl.
     */
    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            RouteNavigator.navigate("/webview/inner_webview_activity", "loadUrl", H5Urls.getUserAgreementUrl())
        }

        override fun updateDrawState(ds: TextPaint) {
            // super is not called, so ClickableSpan's default link colour is not applied and the
            // ForegroundColorSpan colour shows. Only the underline is turned off.
            ds.isUnderlineText = false

        }
    }

    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            RouteNavigator.navigate("/webview/inner_webview_activity", "loadUrl", H5Urls.getPrivacyAgreementUrl())
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false

        }
    }

    fun show(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }

    /**
     * 同意/不同意 按钮回调
     * @param listener
     */
    fun setButtonClickListener(listener: AgreementListener?) {
        // Passing null clears the listener, and both buttons then do nothing.
        agreementListener = listener
    }

    interface AgreementListener {
        fun onDisagree()

        fun onAgree()
    }
}
