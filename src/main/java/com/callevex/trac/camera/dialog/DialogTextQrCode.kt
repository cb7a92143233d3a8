/*
 * Shows a full-screen QR code for a link passed through the arguments and lets the user share it
 * to WeChat or save it as an image. initData draws the code once the image view has been laid out
 * and keeps the bitmap in qrBitmap. The share and save buttons read qrBitmap, so they do nothing
 * until it is set. dismissCallback is handed in by the caller and runs from onDismiss.
 */
package com.callevex.trac.camera.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.showToastRes
import com.callevex.common.extension.showTypedToastRes
import com.callevex.common.utils.BitmapSaveHelper
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.DialogTextQrcodeBinding
import com.callevex.trac.camera.manager.WechatManager
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import kotlinx.coroutines.launch
import com.callevex.common.extension.setDebouncedClickListener

class DialogTextQrCode : BaseDialogFragment<DialogTextQrcodeBinding>() {

    companion object {
        val TAG = DialogTextQrCode::class.java.simpleName
        fun newInstance(linkUrl: String): DialogTextQrCode {
            val fragment = DialogTextQrCode()
            fragment.arguments = bundleOf("string_key" to linkUrl)
            return fragment
        }
    }

    /**
     * Runs on every dismissal: back, a root tap, a share or a save.
     */
    private var dismissCallback: (() -> Unit)? = null
    private val linkUrl: String? by lazy { arguments?.get("string_key") as? String }
    /**
     * Null until the posted encode runs; buttons pressed earlier do nothing.
     */
    private var qrBitmap: Bitmap? = null

    override fun initBind() {
        mViewBinding.root.setDebouncedClickListener {
            this@DialogTextQrCode.dismiss()
        }
        mViewBinding.ivBack.setDebouncedClickListener {
            this@DialogTextQrCode.dismiss()
        }
        mViewBinding.btnShareWechat.setDebouncedClickListener {
            // 分享微信
            val wechatManager = WechatManager.getWechatManager()
            // When WeChat is missing the dialog stays open after the toast.
            if (wechatManager?.isWechatInstalled() == true) {
                qrBitmap?.also {
                    WechatManager.getWechatManager()?.shareImageAsync(it, "2", false)
                    this@DialogTextQrCode.dismiss()
                }
            } else {
                showToastRes(R.string.please_install_wechat)
            }
        }

        mViewBinding.btnSave.setDebouncedClickListener {
            qrBitmap?.also {
                BitmapSaveHelper.saveBitmap(requireContext(), it)
                // The success toast and dismiss follow the save call directly, whatever saveBitmap
                // does internally.
                showTypedToastRes(R.string.match_chart_save_success, CustomToastUtil.Type.SUCCEED)
                this@DialogTextQrCode.dismiss()
            }
        }
    }

    override fun initData() {
        // Nothing here suspends, so the real work is the posted block, which encodes synchronously
        // on the main thread.
        lifecycleScope.launch {
            mViewBinding.ivQrCode.also {
                // wait for layout so the code can be drawn at the view's width
                it.post {
                    // The square code's side equals the view width in pixels, for example 600 px
                    // gives a 600×600 bitmap with the launcher icon as the centre logo.
                    qrBitmap = QRCodeEncoder.syncEncodeQRCode(linkUrl, it.width, Color.BLACK, Color.WHITE, BitmapFactory.decodeResource(it.resources, R.mipmap.app_ic_launcher))
                    it.setImageBitmap(qrBitmap)
                }
            }
        }
    }

    fun setDismissCallback(block: (() -> Unit)?) {
        dismissCallback = block
    }

    fun show(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass handles the dismissal.
        dismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
