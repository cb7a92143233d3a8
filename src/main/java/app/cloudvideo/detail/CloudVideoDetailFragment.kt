/*
 * Shows the details of one cloud video inside a scroll view. newInstance stores the video bean and
 * a fragment index in the arguments. initData reads the bean back and bindDetails writes it into
 * the text views, and onVideoInfoChanged can later swap in a new bean and redraw. The fragment
 * registers itself as a scroll listener in initView and removes itself in onDestroyView, and
 * meanwhile passes each scrollY to scrollCallback.
 */
package app.cloudvideo.detail

import android.text.TextUtils
import app.cloudvideo.base.BaseBindingFragment
import app.util.BundleBuilder
import com.callevex.common.extension.setGone
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.cloudvideo.detail.fragment.detail.CloudVideoDetailViewModel
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.databinding.FragmentCloudVideoDetailBinding
import com.callevex.trac.camera.util.TimeFormatUtil

/**
 * 云视频详情
 */
class CloudVideoDetailFragment :
        BaseBindingFragment<FragmentCloudVideoDetailBinding, CloudVideoDetailViewModel, CloudVideoDetailViewModel.State>() {


    companion object {

        /**
         * 创建含参数的视频列表信息的[CloudVideoDetailFragment]
         * @param videoInfoBean [CloudVideoInfoBean] 视频列表信息
         * @param index fragment的索引
         */
        fun newInstance(videoInfoBean:CloudVideoInfoBean, index:Int):CloudVideoDetailFragment {
            // The "video_info_bean" key must match the key that initData reads, or the fragment
            // starts with no bean and shows nothing.
            return CloudVideoDetailFragment().apply {
                arguments = BundleBuilder.build(
                    "int_key" to index,//fragment的索引
                    "video_info_bean" to videoInfoBean//视频列表信息
                )
            }
        }
    }

    /**
     * This stays null until initData or onVideoInfoChanged sets it, and while it is null
     * bindDetails does nothing.
     */
    private var _videoInfo:CloudVideoInfoBean? = null

    /**
     * This replaces the bean and redraws at once, so mViewBinding must already exist when it is
     * called.
     */
    override fun onVideoInfoChanged(videoInfoBean:CloudVideoInfoBean) {
        _videoInfo = videoInfoBean
        bindDetails()
    }

    fun bindDetails() {

        //视频详情信息 - 赛事各队信息
        _videoInfo?.run {
            //赛事类型，为0时显示各队信息
            if (gameMode != null && gameMode == 0) {
                val teamInfoBuilder = StringBuffer()
                // TextUtils.isEmpty is true for null too, so a missing organisation name leaves
                // only the team name.
                if (!TextUtils.isEmpty(homeOrgName)) {
                    teamInfoBuilder.append("${homeOrgName}，$homeTeamName")
                } else {
                    teamInfoBuilder.append(homeTeamName)
                }

                teamInfoBuilder
                    .append(" (${getString(R.string.common_home_team)}) ${getString(R.string.common_vs)} ")//xxx (主队) vs #
                if (!TextUtils.isEmpty(awayOrgName)) {
                    teamInfoBuilder.append("${awayOrgName}，$awayTeamName")
                }else {
                    teamInfoBuilder.append(awayTeamName)
                }

                teamInfoBuilder.append(" (${getString(R.string.common_guest_team)})")
                mViewBinding.tvTeamInfo.text = teamInfoBuilder.toString()
            }else {

                mViewBinding.tvTeamInfo.setGone()//赛事各队信息
                mViewBinding.viewOne.setGone()//占位view
            }

            // A null or empty description fails takeIf, so the common_no text fills the
            // placeholder.
            mViewBinding.tvMatchDesc.text = String.format(
                getString(R.string.cloud_video_match_description_place_holder),
                videoDescribe.takeIf {
                    !TextUtils.isEmpty(it)
                } ?: getString(R.string.common_no)
            )

            // When gameTime is null this line is skipped, and the date view keeps whatever text it
            // had before.
            gameTime?.let {
                mViewBinding.tvMatchDate.text = String.format(
                    getString(R.string.cloud_video_match_date_placeholder),
                    DateUtil.formatSlashDateTime(it.toLong()),//赛事开始时间
                    TimeFormatUtil.formatDuration(videoDuration)//赛事持续时间
                )
            }

            // The place falls back to common_no when null, and the blank line after it separates
            // the place from the recording fields.
            mViewBinding.tvMatchLeftInfo.text = StringBuffer().apply {
                append("${getString(R.string.common_match_place)}${ matchPlace ?: getString(R.string.common_no)}\n\n")//赛事地点
                videoType.let {//视频类型
                    // Only type 2 is labelled live; any other value, null included, is labelled
                    // recorded.
                    if (it == 2) {
                        append("${getString(R.string.common_match_video_type)}${getString(R.string.common_live)}\n")//视频类型（2-直播录制，其余为普通录制）
                    }else {
                        append("${getString(R.string.common_match_video_type)}${getString(R.string.common_recorded)}\n")
                    }
                }
                append("${getString(R.string.common_match_record)}${recordUserName}\n")//录制人
                // The record date and upload date lines are left out entirely when their values
                // are null.
                recordDate?.let { rt->
                    append("${getString(R.string.common_match_record_date)}${DateUtil.formatSlashDateTime(rt.toLong())}\n")//录制时间
                }
                append("${getString(R.string.common_match_upload_colon)}${recordUserName}\n")//上传人
                gmtCreate?.let { uploadTime->
                    append("${getString(R.string.common_match_upload_date)}${DateUtil.formatSlashDateTime(uploadTime.toLong())}\n")//上传时间
                }
                append("${getString(R.string.common_match_video_total_time)}${TimeFormatUtil.formatDuration(videoDuration)}\n")//视频总时长
                // This is the last line, so it has no trailing newline.
                append("${getString(R.string.common_match_video_size)}${getVideoSizeUnit()}")
            }
        }

    }

    override fun onViewModelStateChanged(state:CloudVideoDetailViewModel.State) {
    }

    /**
     * The fragment itself is the OnScrollChangedListener, and onDestroyView must remove it again.
     */
    override fun initView() {
        //[onScrollChanged]
        mViewBinding.scrollView.viewTreeObserver.addOnScrollChangedListener(this)
    }

    /**
     * The safe cast yields null when the argument is missing or of another type, and then
     * bindDetails draws nothing.
     */
    override fun initData() {
        //视频列表信息
        _videoInfo = arguments?.getSerializable("video_info_bean") as? CloudVideoInfoBean

        bindDetails()
    }


    fun isLazyLoad():Boolean {
        return false
    }

    /**
     * The listener is removed before super so that mViewBinding is still reachable.
     */
    override fun onDestroyView() {
        //removeOnScrollChangedListener
        mViewBinding.scrollView.viewTreeObserver.removeOnScrollChangedListener(this)
        super.onDestroyView()
    }

    override fun onScrollChanged() {

        // When scrollCallback is null the scroll position is dropped.
        this@CloudVideoDetailFragment.scrollCallback
            ?.invoke(mViewBinding.scrollView.scrollY)
    }
}
