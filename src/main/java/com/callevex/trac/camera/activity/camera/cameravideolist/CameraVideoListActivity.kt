/*
 * Lists the camera's videos for the current league or, without one, for the current organization
 * and team, with an edit mode for deleting several at once. Loading takes two steps:
 * requestVideoList sends a video-list intent, the GetCameraVideo state filters the result and asks
 * for game details by game id, and the GetGameListByGameId state attaches each match, sorts and
 * fills the adapter. EventBus camera events trigger a refetch, end edit mode after a delete, or
 * patch the adapter through DiffUtil. The edit state lives in the tag of the title bar's right
 * view, and videoList carries the fetched list from the first step to the second.
 */
package com.callevex.trac.camera.activity.camera.cameravideolist

import androidx.recyclerview.widget.DiffUtil
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.camera.cameravideolist.CameraVideoListViewModel.CameraVideoListIntent
import com.callevex.trac.camera.activity.camera.cameravideolist.CameraVideoListViewModel.CameraVideoListUiState
import com.callevex.trac.camera.bean.CameraVideoInfoBean
import com.callevex.trac.camera.databinding.ActivityCameraVideoListBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.GameListByGameIdListRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.trac.camera.websocket.request.CancelUploadVideoRequest
import com.callevex.trac.camera.websocket.request.LocalCameraVideoRequest
import diff.VideoDiffCallback
import app.event.CameraConnectedEvent
import app.event.CameraEvent
import app.event.CameraVideoUploadResultEvent
import app.event.CancelUploadSuccessEvent
import app.event.DeleteTvResultEvent
import app.event.VideoListChangedEvent
import app.event.VideoListRefreshEvent
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.base.dialog.LoadingDialog
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager

@Route(path = "/camera/camera_video_list_activity")
class CameraVideoListActivity :
    BaseViewModelActivity<ActivityCameraVideoListBinding, CameraVideoListViewModel, CameraVideoListUiState>() {

    /**
     * Set by the first loading step and read by the second to attach matches; null until a
     * GetCameraVideo state arrives.
     */
    private var videoList: ArrayList<CameraVideoInfoBean>? = null

    private val videoAdapter: CameraVideoListAdapter = CameraVideoListAdapter()

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        // Runs on every selection change: the delete bar shows while at least one item is chosen
        // and hides when none is.
        videoAdapter.selectionChangedListener = {
            val hasSelected = videoAdapter.data.any { it.isChoose }
            if (hasSelected)
                mViewBinding.flDelete.setVisible()
            else
                mViewBinding.flDelete.setGone()
        }

        mViewBinding.btnDelete.setDebouncedClickListener {
            showDeleteSureDialog()
        }
    }

    override fun initData() {
        updateTitle()
        mViewBinding.rvCameraVideo.adapter = videoAdapter
        requestVideoList()
    }

    override fun useEventBus(): Boolean = true

    /**
     * Every item gets the edit flag, and leaving edit mode also clears every choice and hides the
     * delete bar, so the next edit session starts with nothing selected; a full rebind follows
     * because every row changes.
     */
    private fun setEditMode(isEdit: Boolean) {
        videoAdapter.data.forEach { bean ->
            bean.isEditModel = isEdit
            if (!isEdit) {
                bean.isChoose = false
            }
        }
        if (!isEdit) {
            mViewBinding.flDelete.setGone()
        }
        videoAdapter.notifyDataSetChanged()
    }

    /**
     * The title and header text depend on whether a league is current; without one the header
     * shows the team name and organization name joined by a slash.
     */
    private fun updateTitle() {
        val titleView = getTitleView() ?: return
        if (LeaguePermissions.hasCurrentLeague()) {
            titleView.setTitleRes(R.string.camera_video_league_title)
            mViewBinding.tvOrganizeTeamTitle.setText(R.string.camera_video_league_name)
            mViewBinding.tvOrganizeTeamName.text = LeaguePermissions.currentLeague?.leagueGameName
        } else {
            titleView.setTitleRes(R.string.camera_video_activity_title)
            val currentOrg = UserManager.getCurrentOrganize()
            val currentTeam = UserManager.getCurrentTeam()
            mViewBinding.tvOrganizeTeamName.text = currentTeam?.teamName+"/"+currentOrg?.orgName

        }

        titleView.setRightTitleRes(R.string.common_user_edit)
        // The edit menu stays hidden until onViewModelState has a non-empty list to show.
        titleView.rightTitleView?.setGone()
        titleView.setRightOnClickListener {
            toggleEditMode()
        }
    }

    override fun onViewModelState(state: CameraVideoListUiState) {
        if (state is CameraVideoListUiState.GetCameraVideo) {
            // In league mode only videos whose extra info carries the current league's game id are
            // kept, copied into a new ArrayList; otherwise the state's list is used as it is and
            // may be null.
            videoList = if (LeaguePermissions.hasCurrentLeague()) {
                state.cameraVideoList?.filterTo(ArrayList()) { bean ->
                    bean.getExtraInfoBean()?.authLeagueGameId == LeaguePermissions.currentLeague?.leagueGameId
                }
            } else {
                state.cameraVideoList
            }
            // Videos without extra info or a game id add nothing; duplicate ids are kept, and an
            // empty id list is still sent.
            val gameIdList = ArrayList<Long>()
            videoList?.forEach { bean ->
                bean.getExtraInfoBean()?.gameId?.let { gameIdList.add(it) }
            }
            requestGameDetails(gameIdList)
        } else if (state is CameraVideoListUiState.GetGameListByGameId) {
            // Each video gets the first game detail whose gameId equals its own, or null when none
            // matches or the detail list is null.
            videoList?.forEach { bean ->
                bean.matchDetailBean = state.gameDetailList?.firstOrNull { match ->
                    match.gameId == bean.getExtraInfoBean()?.gameId
                }
            }
            videoList?.sortWith(CameraVideoComparator())
            // Cancelling an upload shows loading and sends the request over the WebSocket; the
            // loading is dismissed when CancelUploadSuccessEvent arrives.
            videoAdapter.cancelUploadListener = { uploadId ->
                showLoading(true)
                val request = CancelUploadVideoRequest(uploadId)
                WebSocketManager.sendMessage(request.tDataEncryptToJsonString())
            }
            // A null or empty result hides the header and the edit menu and shows the no-video
            // text instead of the list.
            if (!videoList.isNullOrEmpty()) {
                videoAdapter.setList(videoList)
                showContentState()
                mViewBinding.clTop.setVisible()
                getTitleView()?.rightTitleView?.setVisible()
            } else {
                mViewBinding.clTop.setGone()
                getTitleView()?.rightTitleView?.setGone()
                showStateText(getString(R.string.main_live_camera_no_video_data))
            }
        } else if (state is CameraVideoListUiState.RefreshState) {
            requestVideoList()
        }
    }

    /**
     * In league mode only the league's organization id is sent; otherwise both the current
     * organization and team ids are.
     */
    private fun requestVideoList() {
        val requestBody = LocalCameraVideoRequest()
        if (LeaguePermissions.hasCurrentLeague()) {
            requestBody.organizeId = LeaguePermissions.currentLeague?.orgId
        } else {
            requestBody.organizeId = UserManager.getCurrentOrganize()?.orgId
            requestBody.teamId = UserManager.getCurrentTeam()?.teamId
        }
        viewModel.sendIntentEvent(this, CameraVideoListIntent.GetCameraVideoList(requestBody))
    }

    private fun requestGameDetails(gameIdList: ArrayList<Long>) {
        viewModel.sendIntentEvent(
            this, CameraVideoListIntent.GetGameListByGameId(
                GameListByGameIdListRequest(gameIdList)
            )
        )
    }
    /**
     * The right view's tag holds the edit state; a tag that was never set counts as off, so the
     * first tap enters edit mode.
     */
    private fun toggleEditMode() {
        val titleView = getTitleView()
        val rightMenu = getTitleView()?.rightTitleView
        val isEdit = rightMenu?.tag as? Boolean?
        if (isEdit == null || isEdit == false) {
            rightMenu?.setText(R.string.common_cancel_choose)
            rightMenu?.tag = true
            setEditMode(true)
        } else {
            rightMenu?.setText(R.string.common_user_edit)
            rightMenu?.tag = false
            setEditMode(false)
        }
    }

    /**
     * The left button deletes and the right one only closes the dialog.
     */
    private fun showDeleteSureDialog() {
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.camera_file_manager_activity_atte))
            .setContent(getString(R.string.camera_file_manager_activity_delete_dialog_content))
            .setLeftContent(getString(R.string.common_delete))
            .setRightContent(getString(R.string.common_cancel))
            .setCloseIcon(true)
            .setLeftBtnCountTime(5)
            .setGravity(1)
            .builder()
        dialog.setLeftCallback {
            dialog.dismiss()
            // Only chosen items are sent, and the delete bar that opens this dialog is visible
            // only while at least one item is chosen.
            val selectedIds = videoAdapter.data.filter { it.isChoose }.map { it.id }
            viewModel.sendIntentEvent(
                dialog,
                CameraVideoListIntent.DeleteCameraVideo(ArrayList<Long>(selectedIds))
            )
        }
        dialog.setRightCallback {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Delivered on the main thread, so each branch may touch the views and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiverCameraEvent(event: CameraEvent) {
        if (event is CameraConnectedEvent) {
            // ignore
        } else if (event is VideoListRefreshEvent) {
            requestVideoList()
        } else if (event is DeleteTvResultEvent) {
            if (event.result) {
                requestVideoList()
            }
            // Edit mode flips whether or not the delete succeeded; since deleting starts in edit
            // mode, this normally returns the list to normal mode.
            toggleEditMode()
        } else if (event is CameraVideoUploadResultEvent) {
            if (event.result) {
                requestVideoList()
            }
        } else if (event is VideoListChangedEvent) {
            // The merge works on the adapter's current items and is handed requestVideoList as a
            // callback for a full refetch.
            val newList = VideoDiffCallback.VideoDiffHelper.mergeAddList(event.addList, videoAdapter.data, event.bean) {
                requestVideoList()
            }
            // The old side of the diff is a copy taken before replaceData, so the old and new
            // lists stay separate while the diff is calculated and dispatched.
            val diffUtil = VideoDiffCallback(videoAdapter.data.toList(), newList)
            val diffResult = DiffUtil.calculateDiff(diffUtil, true)
            diffResult.dispatchUpdatesTo(videoAdapter)
            videoAdapter.replaceData(newList)
        } else if (event is CancelUploadSuccessEvent) {
            // 取消上传成功
            dismissLoading()
            // Removes the cancelled upload by id and applies the change the same way as a list
            // change, after the loading from the cancel request is dismissed.
            val newList = VideoDiffCallback.VideoDiffHelper.removeUpload(event.id, videoAdapter.data)
            val diffUtil = VideoDiffCallback(videoAdapter.data.toList(), newList)
            val diffResult = DiffUtil.calculateDiff(diffUtil, true)
            diffResult.dispatchUpdatesTo(videoAdapter)
            videoAdapter.replaceData(newList)
        }
    }

    class CameraVideoComparator : Comparator<CameraVideoInfoBean> {

        override fun compare(video1: CameraVideoInfoBean, video2: CameraVideoInfoBean): Int {
            // Items sort by gameTime descending, then by matchDate ascending, so videos of one match
            // (or with no match) are in matchDate order. A missing match or gameTime counts as 0,
            // so videos without match details sort after those with a positive gameTime.
            // newer games first
            val byGameTime = (video2.matchDetailBean?.gameTime ?: 0).compareTo(video1.matchDetailBean?.gameTime ?: 0)
            // For example, a gameTime of 200 sorts before 100, while two videos with equal
            // gameTime and matchDate values of 5 and 9 keep 5 first.
            return if (byGameTime != 0) {
                byGameTime
            } else {
                (video1.matchDate ?: 0).compareTo(video2.matchDate ?: 0)
            }
        }
    }

}
