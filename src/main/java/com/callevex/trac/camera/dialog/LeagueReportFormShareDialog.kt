/*
 * Shows a league's sign-up form in a dialog and lets the user share or download the form's Word
 * document. The document path and league come from the arguments built by newInstance and are read
 * lazily through the two getters. initView sets the title and requests the sign-up records by
 * league id. LeagueMemberInfoAdapter shows one row per team, and each row builds two nested
 * adapters: a seven-column picture grid and an info table. The share buttons pass the document
 * path to WechatManager, and the download button fetches the file into the app cache and then
 * copies it into Downloads.
 */
package com.callevex.trac.camera.dialog

import android.graphics.Typeface
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import api2.CameraApiService
import com.callevex.common.extension.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callevex.common.base.dialog.BaseDialogFragment
import com.callevex.common.extension.getViewBinding
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.requestData
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showToastRes
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.DownloadManager
import com.callevex.common.utils.FileUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.DialogLeagueReportFormShareBinding
import com.callevex.trac.camera.databinding.LeagueMemberFormInfoItemBinding
import com.callevex.trac.camera.databinding.LeagueMemberFormPictureItemBinding
import com.callevex.trac.camera.databinding.LeagueReportFormItemBinding
import com.callevex.trac.camera.http.request.LeagueGenerateSignUpFormRequest
import com.callevex.trac.camera.manager.WechatManager
import com.callevex.trac.camera.util.IdentityTextUtil
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.renladex.RetrofitManager
import java.io.File
import com.chad.library.adapter.base.BaseQuickAdapter

class LeagueReportFormShareDialog : BaseDialogFragment<DialogLeagueReportFormShareBinding>() {
    companion object {
        private val TAG = LeagueReportFormShareDialog::class.java.simpleName
        fun newInstance(localWordPath: String?, leagueBean: LeagueBean?): LeagueReportFormShareDialog {
            val view = LeagueReportFormShareDialog()
            // These two keys must match the ones read in localWordPathArg and leagueBeanArg; a
            // mismatch makes both getters return null.
            view.arguments = bundleOf("string_key" to localWordPath, "league_bean" to leagueBean)
            return view
        }
    }

    private val localWordPathArg: String? by lazy {
        // The safe cast gives null both when the key is missing and when the stored value is not a
        // String.
        arguments?.get("string_key") as? String
    }

    private val leagueBeanArg: LeagueBean? by lazy {
        arguments?.get("league_bean") as? LeagueBean
    }
    override fun initBind() {
        mViewBinding.ivBack.setDebouncedClickListener {
            dismiss()
        }
        mViewBinding.tvWechatShare.setDebouncedClickListener {
            // The dialog closes straight after the share call, whatever shareToWechat did,
            // including when it only showed the install-WeChat toast.
            shareToWechat(false)
            dismiss()
        }
        mViewBinding.tvWechatCircle.setDebouncedClickListener {
            shareToWechat(true)
            dismiss()
        }
        mViewBinding.tvDownload.setDebouncedClickListener {
            // This button does not dismiss, so the dialog stays open while the loading indicator
            // is shown.
            downloadWordToLocal()
        }
    }

    override fun initView() {
        mViewBinding.tvLeagueName.text = String.format(
            getString(R.string.league_review_report_share_league_report_form),
            getLeagueBean()?.leagueGameName
        )
        requestLeagueReportMemberInfo()
    }

    fun downloadWordToLocal() {
        // When there is no path, nothing happens: no loading indicator and no toast.
        if (getLocalWordPath() != null) {
            //点击下载时，下载成功后需要保存文件
            val downloadSuccessCallBack: (String) -> Unit = {
                dismissLoadingDialog()
                FileUtils.saveToDownloads(AppConfig.getContext(), File(it))
                lifecycleScope.launch {
                    // lifecycleScope.launch with no dispatcher runs on the main dispatcher, so the
                    // toast is posted there whatever thread delivered the success callback.
                    showToastRes(R.string.dialog_cloud_video_share_download_success)
                }
            }
            showLoading(false)
            lifecycleScope.launch(Dispatchers.IO) {
                // The file is first written under the app's private cache in an app_download
                // folder and copied out only on success.
                val fileDir = requireContext().cacheDir.absolutePath + "/app_download"
                // The name reuses the title text that initView set, followed by the formatted
                // current time and a .docx extension, so repeated downloads of the same league get
                // different names.
                val fileName =mViewBinding.tvLeagueName.text.toString() +
                        DateUtil.formatChineseDateTime(TimeUtil.currentTimeMillis()) + ".docx"
                val manager = DownloadManager.getInstance()
                // The last boolean and the listener are passed positionally; success forwards the
                // saved path to downloadSuccessCallBack.
                manager?.download(requireContext(),
                    getLocalWordPath()!!, fileDir, fileName, false,
                    object : DownloadManager.DownloadListener {
                        override fun onDownloadFailed() {
                            // On failure the loading indicator is hidden and no toast is shown.
                            dismissLoadingDialog()
                        }

                        override fun onDownloadSuccess(path: String) {
                            downloadSuccessCallBack(path)
                        }

                        override fun onDownloadProgress(progress: Int) {
                            dismissLoadingDialog()
                        }
                    })
            }
        }
    }

    fun getLocalWordPath(): String? {
        return localWordPathArg
    }

    fun getLeagueBean(): LeagueBean? {
        return leagueBeanArg
    }

    /**
     * 请求联赛报名表信息
     */
    private fun requestLeagueReportMemberInfo() {
        requestData(
            {
                // If no LeagueBean was supplied, the request is built with a null league id.
                val request = LeagueGenerateSignUpFormRequest(getLeagueBean()?.leagueGameId)
                RetrofitManager.createService(CameraApiService::class.java)
                    .getLeagueSignUpRecords(request)
            },
            success = { data ->
                if (data.success == true) {
                    val leagueReportForm = data.data
                    val adapter =
                        LeagueMemberInfoAdapter(leagueReportForm?.toMutableList())
                    mViewBinding.rvReportForm.adapter = adapter
                }
            }
        )
    }


    /**
     * 分享具体的联赛至微信群或者朋友圈
     */
    private fun shareToWechat(isShareTimeLine: Boolean) {
        // A null manager and an uninstalled WeChat both take the toast branch, because the
        // comparison is against true.
        if (WechatManager.getWechatManager()?.isWechatInstalled() != true) {
            showToastRes(R.string.please_install_wechat)
        } else {
            val leagueBean = getLeagueBean()
            // With no league argument, WeChat is installed but nothing is shared and no message is
            // shown.
            if (leagueBean != null) {
                val content = String.format(
                    getString(R.string.league_review_report_share_league_name_placeholder),
                    leagueBean.leagueGameName
                )
                // The title and league-name text come from string resources, and the document path
                // is sent as is; isShareTimeLine picks between the two share targets.
                WechatManager.getWechatManager()?.shareWebpage(requireContext(),
                    getString(R.string.league_review_report_share_title),
                    content,
                    getLocalWordPath(),
                    isShareTimeLine,
                    null
                )
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // The class name is used as the fragment tag.
        super.show(fragmentManager, TAG)
    }


    /**
     * This is an inner class so that convert can call the dialog's getString for the formatted
     * team heading.
     */
    inner class LeagueMemberInfoAdapter(dataList: MutableList<LeagueBean>?) :
        BaseQuickAdapter<LeagueBean,BaseViewHolder>(
            R.layout.league_report_form_item,
            dataList
        ) {
        override fun convert(holder: BaseViewHolder, item: LeagueBean) {
            val binding = holder.getViewBinding(LeagueReportFormItemBinding::bind)
            // The team number is the row position plus one, so the first team shows as 1.
            binding.tvTeamName.text = String.format(
                getString(R.string.league_review_report_share_team_name_index_placeholder),
                holder.adapterPosition + 1,
                item.teamName
            )
            //每行显示7张图片
            val gridLayoutManager = GridLayoutManager(context, 7).apply {
                // A value of 1 is RecyclerView's vertical orientation, so pictures fill rows of
                // seven and wrap downward.
                orientation = 1
            }
            binding.rvMemberPicture.layoutManager = gridLayoutManager
            // The span count is passed along so the picture adapter can tell which items start a
            // grid row.
            val memberImageAdapter =
                MemberFormImageAdapter(
                    item.teamUserSignUpRecords?.toMutableList(),
                    gridLayoutManager.spanCount
                )
            binding.rvMemberPicture.adapter = memberImageAdapter
            // the header row goes into a copy so that rebinding does not add it again
            val memberInfoList = item.teamUserSignUpRecords?.toMutableList()
            // An empty MemberBean is placed at index 0 to reserve the slot MemberFormInfoAdapter
            // draws as the column-header row.
            memberInfoList?.add(0, MemberBean())
            val memberFormInfoAdapter =
                MemberFormInfoAdapter(memberInfoList)
            binding.rvMemberInfo.adapter = memberFormInfoAdapter
        }

    }


    /**
     * 队员的报名信息适配器
     */
    inner class MemberFormInfoAdapter(dataList: MutableList<MemberBean>?) :
        BaseQuickAdapter<MemberBean,BaseViewHolder>(
            R.layout.league_member_form_info_item,
            dataList
        ) {
        override fun convert(holder: BaseViewHolder, item: MemberBean) {
            val binding = holder.getViewBinding(LeagueMemberFormInfoItemBinding::bind)
            // Position 0 is the header inserted by LeagueMemberInfoAdapter; all other positions
            // are members.
            when (holder.adapterPosition) {
                0 -> {
                    binding.tvMemberIndex.setText(R.string.league_review_report_share_member_index)
                    // Every text view sets its typeface in both branches, because recycled views
                    // would otherwise keep the bold header style.
                    binding.tvMemberIndex.typeface = Typeface.DEFAULT_BOLD
                    binding.tvMemberIdentity.setText(R.string.league_review_report_share_member_identity)
                    binding.tvMemberIdentity.typeface = Typeface.DEFAULT_BOLD
                    binding.tvMemberName.setText(R.string.league_review_report_share_member_name)
                    binding.tvMemberName.typeface = Typeface.DEFAULT_BOLD
                    binding.tvMemberIdcard.setText(R.string.league_review_report_share_member_idcard)
                    binding.tvMemberIdcard.typeface = Typeface.DEFAULT_BOLD
                    binding.tvMemberSquadNumber.setText(R.string.league_review_report_share_member_squad_number)
                    binding.tvMemberSquadNumber.typeface = Typeface.DEFAULT_BOLD
                }

                else -> {
                    // Because the header takes position 0, the first member shows index 1, which
                    // matches its place in the list.
                    binding.tvMemberIndex.text = holder.adapterPosition.toString()
                    binding.tvMemberIndex.typeface = Typeface.DEFAULT
                    val identityBuilder = StringBuffer()
                    // Leaders get a leader label and a slash in front of their identity text,
                    // which gives "leader/identity"; others show the identity text alone.
                    if (item.isLeader != null && item.isLeader == 1) {
                        identityBuilder.append("${getString(R.string.league_confirm_information_team_leader)}/")
                    }
                    identityBuilder.append("${IdentityTextUtil.getIdentityText(item.identityId)}")
                    binding.tvMemberIdentity.text = identityBuilder.toString()
                    binding.tvMemberIdentity.typeface = Typeface.DEFAULT
                    binding.tvMemberName.text = item.userRealName
                    binding.tvMemberName.typeface = Typeface.DEFAULT
                    binding.tvMemberIdcard.text = item.certNumber
                    binding.tvMemberIdcard.typeface = Typeface.DEFAULT
                    binding.tvMemberSquadNumber.text =
                        item.squadNumber ?: getString(R.string.common_no)
                    binding.tvMemberSquadNumber.typeface = Typeface.DEFAULT
                }
            }
        }


    }

    /**
     * 队员的报名图片适配器
     */
    inner class MemberFormImageAdapter(dataList: MutableList<MemberBean>?, val spanCount: Int) :
        BaseQuickAdapter<MemberBean, BaseViewHolder>(
            R.layout.league_member_form_picture_item,
            dataList
        ) {

        override fun convert(holder: BaseViewHolder, item: MemberBean) {
            val binding = holder.getViewBinding(LeagueMemberFormPictureItemBinding::bind)
            // The divider shows only for the first item in each row: with a span count of 7,
            // positions 0, 7 and 14 show it, and position 8 does not.
            binding.viewLine.setVisibleIf(holder.adapterPosition % spanCount == 0)
            // An avatar is loaded only when the URL is non-null.
            item.userSignUpAvatarUrl?.let {
                binding.ivMemberPicture.loadAvatar(it)
            }
            binding.tvMemberName.text = item.userRealName
        }

    }

}
