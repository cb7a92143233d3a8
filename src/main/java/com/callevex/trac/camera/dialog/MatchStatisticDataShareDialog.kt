/*
 * Shows a match's statistics in a dialog and offers ways to share them. The arguments carry a
 * match bean and a chart flag. When the flag is true, the dialog loads a web page built from the
 * game id and the current language, and offers copy-link. Otherwise it renders the local PDF and
 * offers download. WeChat sharing builds its title and description from the same bean and uses the
 * flag to choose the link. Create instances through newInstance so that the lazy properties find
 * their arguments.
 */
package com.callevex.trac.camera.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.config.AppContextProvider
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showToastRes
import com.callevex.common.pdf.PdfViewer
import com.callevex.common.utils.BitmapSaveHelper
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.FileUtils
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.databinding.DialogMatchStatisticDataShareBinding
import com.callevex.trac.camera.manager.WechatManager
import com.callevex.trac.camera.util.FormatUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.H5Urls

class MatchStatisticDataShareDialog : BaseDialogFragment<DialogMatchStatisticDataShareBinding>() {

    companion object {
        private val TAG = MatchStatisticDataShareDialog::class.java.simpleName

        /**
         * The two keys written here must match the ones read by the lazy properties below.
         * bundleOf accepts the bean only if it is a type a Bundle can hold.
         */
        fun newInstance(matchDetailBean: MathDetailBean, isChartVersion:Boolean): MatchStatisticDataShareDialog {
            val fragment = MatchStatisticDataShareDialog()
            fragment.arguments = bundleOf(
                "match_detail_bean" to matchDetailBean,
                "bool_key" to isChartVersion,
            )
            return fragment
        }
    }

    /**
     * The safe cast gives null, not an exception, when arguments are missing or hold another type.
     */
    private val matchDetailBean : MathDetailBean? by lazy { arguments?.get("match_detail_bean") as? MathDetailBean }

    /**
     * A null here takes the PDF branch in initData. Both checks at the end of initData are then
     * false, so the copy and download buttons are both hidden.
     */
    private val isChartVersion : Boolean? by lazy { arguments?.get("bool_key") as? Boolean }

    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismissDialog()
        }

        mViewBinding.tvCopyShare.setDebouncedClickListener {
            matchDetailBean?.let {
                BitmapSaveHelper.copyText(requireContext(), getShareUrl())
            }
            CustomToastUtil.showResToast(R.string.dialog_cloud_video_share_copy_success, CustomToastUtil.Type.SUCCEED)
            dismissDialog()
        }

        mViewBinding.tvWechatShare.setDebouncedClickListener {
            shareToWechat(false)
            dismissDialog()
        }

        mViewBinding.tvWechatCircle.setDebouncedClickListener {
            shareToWechat(true)
            dismissDialog()
        }

        // Nothing happens if the bean or its local PDF path is null. Unlike the other buttons,
        // this one leaves the dialog open.
        mViewBinding.tvDownload.setDebouncedClickListener {
            matchDetailBean?.statisticLocalPdfUrl?.let {
                saveToDownload(it)
            }
        }
    }

    override fun initData() {

        if (isChartVersion == true) {
            mViewBinding.webView.loadUrl(getShareUrl())
            mViewBinding.pdfContainer.setGone()
        } else {
            mViewBinding.webView.setGone()
            lifecycleScope.launch(Dispatchers.Main) {
                val pdfViewer = PdfViewer.Builder(mViewBinding.pdfContainer, viewLifecycleOwner.lifecycleScope).build()
                pdfViewer.open(File(matchDetailBean?.statisticLocalPdfUrl ?: ""))
            }
        }
        mViewBinding.tvCopyShare.setVisibleIf(isChartVersion == true)

        //下载
        mViewBinding.tvDownload.setVisibleIf(isChartVersion == false)
    }

    private fun getShareUrl(): String {
        // The getGameStatsUrl result is expected to already contain a query string. For example, a
        // language code of "en" makes the link end in "&language=en". A null gameId is passed
        // through unchanged.
        return H5Urls.getGameStatsUrl(matchDetailBean?.gameId) + "&language=" + LanguageUtil.getLanguageCode()
    }

    private fun saveToDownload(path: String) {
        FileUtils.saveToDownloads(AppContextProvider.getContext(), File(path))
        // The file is saved on the calling thread. Only the success toast goes through the
        // coroutine.
        lifecycleScope.launch {
            showToastRes(R.string.dialog_cloud_video_share_download_success)
        }
    }

    private fun shareToWechat(isTimeLine: Boolean) {

        val wechatManager = WechatManager.getWechatManager()

        // A null manager counts as not installed. The click handlers still dismiss the dialog
        // after this early return.
        if (wechatManager?.isWechatInstalled() != true) {
            showToastRes(R.string.please_install_wechat)
            return
        }

        matchDetailBean?.let {
            val homeScore = it.homeScore ?: 0
            val awayScore = it.awayScore ?: 0

            val homeOvertimeScore = it.homeOvertimeScore ?: 0
            val awayOvertimeScore = it.awayOvertimeScore ?: 0

            val versionName = if (isChartVersion == true) getString(R.string.match_statistic_chart_version) else getString(R.string.match_statistic_internation_version)
            // A gameSportType of 1 picks the football title, and any other value picks basketball.
            // Either way, the version name is formatted into the title.
            val title = if (it.gameSportType == 1)  getString(R.string.match_statistic_data_share_football_title).format(versionName) else getString(R.string.match_statistic_data_share_basketball_title).format(versionName)

            // There are three bracketed lines: the teams, then the score and date, then the game
            // type name. Missing scores count as 0. For example, home 2, away 1, home overtime 1
            // and away overtime 0 gives (1)2:1(0). With both overtime scores at 0, it gives 2:1.
            val description = StringBuffer()
                .append("【" + "${it.homeTeamName}vs${it.awayTeamName}" + "】\n")
                // Score, with overtime scores in brackets when there are any, followed by the match date
                .append("【" + (if (homeOvertimeScore > 0 || awayOvertimeScore > 0){ "(${homeOvertimeScore})${homeScore}:${awayScore}(${awayOvertimeScore})" }else{ "${homeScore}:${awayScore}"}) + "】" + "【${DateUtil.formatChineseDate(it.gameTime ?: 0L)}】\n")
                //赛事名称
                .append("【" + FormatUtils.getGameTypeName(it.gameType) + "】")

            // The chart version shares the same web link as copy does. Otherwise the bean's score
            // sheet link is used.
            var url = if (isChartVersion == true) {
                getShareUrl()
            } else {
                it.scoreSheetUrl
            }

            WechatManager.getWechatManager()
                ?.shareWebpage(requireContext(), title, description.toString(), url, isTimeLine, null)
        }

    }

    /**
     * The class's simple name serves as the fragment tag.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        showAsDialog(fragmentManager, TAG)
    }
}
