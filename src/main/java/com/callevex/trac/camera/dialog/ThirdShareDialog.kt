/*
 * Shares one ThirdShareBean, passed in through the arguments bundle. Its url can be copied to the
 * clipboard or sent to WeChat as a webpage card, either to a chat or to the timeline, and its
 * videoUrl can be shared to Douyin. The copy and WeChat actions close the dialog after running;
 * Douyin leaves it open. The Douyin row is hidden in initView, so its listener only fires if that
 * row is made visible again.
 */
package com.callevex.trac.camera.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setGone
import com.callevex.common.extension.showToastRes
import com.callevex.common.utils.ClipboardUtil
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.ThirdShareBean
import com.callevex.trac.camera.databinding.DialogCloudVideoShareBinding
import com.callevex.trac.camera.manager.DouYinShareManager
import com.callevex.trac.camera.manager.WechatManager

class ThirdShareDialog : BaseDialogFragment<DialogCloudVideoShareBinding>() {

    companion object {

        val TAG = ThirdShareDialog::class.java.simpleName

        /**
         * The bean is stored in a Bundle, so bundleOf throws unless ThirdShareBean is a type a
         * Bundle can hold.
         */
        fun newInstance(shareBean: ThirdShareBean): ThirdShareDialog {
            return ThirdShareDialog().apply {
                arguments = bundleOf(
                    "third_share_bean" to shareBean,
                )
            }
        }
    }

    /**
     * This is null when the arguments are missing or hold another type. The copy and WeChat
     * actions then share nothing but still close the dialog.
     */
    private val shareBeanLazy : ThirdShareBean? by lazy {
        arguments?.get("third_share_bean") as? ThirdShareBean
    }

    override fun initBind() {

        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }

        mViewBinding.tvCopyShare.setDebouncedClickListener {
            shareBeanLazy?.apply {
                ClipboardUtil.copyText(requireContext(), url)
            }
            CustomToastUtil.showResToast(
                R.string.dialog_cloud_video_share_copy_success,
                CustomToastUtil.Type.SUCCEED,
            )
            dismiss()
        }

        mViewBinding.tvWechatShare.setDebouncedClickListener {
            shareToWechat(false)
            dismiss()
        }

        mViewBinding.tvWechatCircle.setDebouncedClickListener {
            // Passing true sends the card to the WeChat timeline; the chat row above passes false.
            shareToWechat(true)
            dismiss()
        }

        mViewBinding.tvDouyin.setDebouncedClickListener {
            // The Douyin share takes an AppCompatActivity, so any other host turns this tap into a
            // no-op. This path uses videoUrl rather than url.
            if (requireActivity() !is AppCompatActivity) return@setDebouncedClickListener
            shareBeanLazy?.videoUrl?.apply {
                DouYinShareManager.shareVideoToDouYin(
                    url = this,
                    topic = "video",
                    activity = requireActivity() as AppCompatActivity,
                )
            }
        }

    }

    override fun initView() {
        mViewBinding.tvDouyin.setGone()
    }

    /**
     * A missing manager and an uninstalled app both end with the same install prompt and no share.
     * The click handlers dismiss the dialog in either case.
     */
    private fun shareToWechat(isTimeLine: Boolean) {
        val wechat = WechatManager.getWechatManager() ?: run {
            showToastRes(R.string.please_install_wechat)
            return
        }
        if (!wechat.isWechatInstalled()) {
            showToastRes(R.string.please_install_wechat)
            return
        }

        shareBeanLazy?.apply {
            // The icon is passed as null, so the card carries only the bean's title, description
            // and url.
            WechatManager.getWechatManager()?.shareWebpage(
                context = requireContext(),
                title = this.title,
                description = this.description,
                url = this.url,
                isTimeline = isTimeLine,
                icon = null,
            )
        }

    }

    fun show(fragmentManager: FragmentManager) = super.showAsDialog(fragmentManager, TAG)

}
