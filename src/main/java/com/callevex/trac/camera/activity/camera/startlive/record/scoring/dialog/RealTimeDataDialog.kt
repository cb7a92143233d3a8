/*
 * Shows a game's live statistics web page in a dialog, with a share button and an animated loading
 * indicator. The pregame team bean travels through the fragment arguments and is read back lazily.
 * initView builds the stats URL from the game id and app language and loads it. The web view's
 * page-start and page-finish callbacks show and hide the loading animation. Sharing reuses that
 * URL, so initView must have run before a share tap.
 */
package com.callevex.trac.camera.activity.camera.startlive.record.scoring.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.animation.AnimationDecoderFactory
import app.animation.ApngAssetSource
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.LanguageUtil
import com.callevex.common.view.CommonWebView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.ThirdShareBean
import com.callevex.trac.camera.databinding.DialogRealTimeDataBinding
import com.callevex.trac.camera.dialog.ThirdShareDialog
import kotlinx.coroutines.launch
import app.settings.H5Urls

/**
 * 实时数据
 */
class RealTimeDataDialog : BaseDialogFragment<DialogRealTimeDataBinding>() {

    companion object {
        fun newInstance(setUpTeamBean: PregameSetUpTeamBean?): RealTimeDataDialog {
            // The bean may be null; the key must match the one read in setUpTeamBean.
            val args = bundleOf("live_pregame_setup_info" to setUpTeamBean)
            val fragment = RealTimeDataDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private val setUpTeamBean: PregameSetUpTeamBean? by lazy {
        // Yields null when the arguments are absent or the stored value is not a
        // PregameSetUpTeamBean.
        arguments?.get("live_pregame_setup_info") as? PregameSetUpTeamBean?
    }

    private lateinit var loadUrl: String

    private val assetLoader: ApngAssetSource by lazy {
        ApngAssetSource(context, "apng/icon_special_black_loading.png")
    }

    private val loadingDrawable by lazy { AnimationDecoderFactory(assetLoader) }

    override fun initBind() {
        mViewBinding.ivClose.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.tvShare.setDebouncedClickListener {
            // Sharing does nothing when no bean was passed.
            setUpTeamBean?.run {
                val title = getString(R.string.live_recording_share_title)
                // For home "A" and away "B" this gives "AvsB" plus a space and the formatted time.
                // A null gameTime is formatted as 0L.
                val description = "$homeTeamName" + "vs" + awayTeamName + " " +
                        DateUtil.formatSlashDateTime(gameTime ?: 0L)
                val shareDialog = ThirdShareDialog.newInstance(
                    ThirdShareBean(
                        title,
                        description,
                        loadUrl
                    )
                )
                shareDialog.show(childFragmentManager)
            }
        }
        mViewBinding.webView.setWebViewListener(object :
            CommonWebView.WebViewListener {
            override fun onPageFinished() {
                // Both callbacks go through lifecycleScope, so the view changes run on the main
                // thread and only while the dialog's lifecycle is active.
                lifecycleScope.launch {
                    hideLoading()
                }
            }

            override fun onReceivedError(errorCode: Int) {

            }

            override fun onReceivedTitle(title: String?) {

            }

            override fun onPageStarted() {
                lifecycleScope.launch {
                    showLoading()
                }
            }

        })
    }

    override fun initView() {
        mViewBinding.ivLoading.setImageDrawable(loadingDrawable)
        // Appends the language code as an extra query parameter. A null gameId is passed on to
        // getGameStatsUrl unchanged.
        loadUrl =
            H5Urls.getGameStatsUrl(setUpTeamBean?.gameId) + "&language=" + LanguageUtil.getLanguageCode()
        mViewBinding.webView.loadUrl(loadUrl)
    }

    private fun hideLoading() {
        mViewBinding.ivLoading.setGone()
        loadingDrawable.stop()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        super.showAsDialog(fragmentManager, "RealTimeDataDialog")
    }

    private fun showLoading() {
        mViewBinding.ivLoading.setVisible()
        loadingDrawable.start()
    }

    override fun onDestroyView() {
        // Clears the listener before the view is destroyed, so later page events no longer reach
        // showLoading or hideLoading.
        mViewBinding.webView.setWebViewListener(null)
        super.onDestroyView()
    }
}
