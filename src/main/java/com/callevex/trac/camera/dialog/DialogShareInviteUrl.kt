/*
 * Shows a full-screen sheet with three ways to share an invite link: WeChat, copying the link, or
 * a QR code. The link comes from a ThirdShareBean stored in the fragment arguments by newInstance
 * and read back lazily. Every action first closes this sheet. The owner's closeCallback runs after
 * a WeChat share, from the copy hint's right button, or when the QR dialog is dismissed. Closing
 * with back or a tap on the root does not run it.
 */
package com.callevex.trac.camera.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.showToastRes
import com.callevex.common.utils.BitmapSaveHelper
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ThirdShareBean
import com.callevex.trac.camera.databinding.DialogShareInviteUrlBinding
import com.callevex.trac.camera.manager.WechatManager
import com.callevex.common.extension.setDebouncedClickListener

class DialogShareInviteUrl : BaseDialogFragment<DialogShareInviteUrlBinding>() {

    companion object {
        val TAG = DialogShareInviteUrl::class.java.simpleName
        /**
         * Use this instead of the constructor so the bean survives recreation: it is put in the
         * arguments under the same key that shareBean reads.
         */
        fun newInstance(shareBean: ThirdShareBean): DialogShareInviteUrl {
            val fragment = DialogShareInviteUrl()
            fragment.arguments = bundleOf("third_share_bean" to shareBean)
            return fragment
        }
    }

    /**
     * Null when the arguments are missing or hold another type; share actions then do nothing, but
     * the sheet still closes.
     */
    private val shareBean: ThirdShareBean? by lazy { arguments?.get("third_share_bean") as? ThirdShareBean }
    /**
     * Set by the owner after newInstance; it is not saved in the arguments, so it is lost if the
     * fragment is recreated.
     */
    var closeCallback: (() -> Unit)? = null
    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener {
            this@DialogShareInviteUrl.dismiss()
        }
    }

    override fun initData() {
        mViewBinding.root.setDebouncedClickListener {
            this@DialogShareInviteUrl.dismiss()
        }
        mViewBinding.tvWechatShare.setDebouncedClickListener {
            val wechatManager = WechatManager.getWechatManager()
            if (wechatManager?.isWechatInstalled() == true) {
                shareBean?.let {
                    WechatManager.getWechatManager()?.shareWebpage(requireContext(), it.title, it.description, it.url, false, null)
                }
            } else {
                showToastRes(R.string.please_install_wechat)
            }
            // Dismiss and callback run whether or not WeChat is installed, so the toast is the
            // only feedback in that case.
            dismiss()
            closeCallback?.invoke()
        }
        mViewBinding.tvCopyShare.setDebouncedClickListener {
            dismiss()
            val url = shareBean?.url
            if (url != null && url.isNotEmpty() == true) {
                BitmapSaveHelper.copyText(requireContext(), url)
            }
            // The confirmation hint is shown even when the URL was null or empty and nothing was
            // copied.
            NormalDisplayDialog.Builder().setContent(getString(R.string.grand_perm_invite_url_copy_success))
                .setRightContent(getString(R.string.common_i_know))
                .setCloseIcon(true)
                .setContentTextSize(requireContext().getDimension(R.dimen.sp18))
                .setContentTextBold(true)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .builder()
                .apply {
                    // closes the hint dialog itself, then notifies the owner
                    setRightCallback {
                        dismiss()
                        this@DialogShareInviteUrl.closeCallback?.invoke()
                    }
                }.show((requireContext() as FragmentActivity).supportFragmentManager)
        }
        mViewBinding.tvQrcode.setDebouncedClickListener {
            dismiss()
            // With no URL no QR dialog opens, so closeCallback never fires on this path.
            shareBean?.url?.let {
                val qrCodeDialog = DialogTextQrCode.newInstance(it)
                // Passes the owner's callback on so it fires when the QR dialog closes, not when
                // this sheet does.
                qrCodeDialog.setDismissCallback(closeCallback)
                qrCodeDialog.show((requireContext() as FragmentActivity).supportFragmentManager)
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists only by then; the size set here
        // overrides the default wrap-content size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
