/*
 * Shows the user's video downloads in two lists, finished rows (status -3) and in-progress rows,
 * and lets the user delete finished videos in bulk or pause, resume and cancel running ones.
 * initData empties the Room video download table and then sends LoadListIntent to the view model.
 * Each GetLocalDownloadVideoList state builds both adapters again from scratch. A
 * VideoDownloadManager progress callback refreshes the in-progress rows from DownloadManager and
 * reloads both lists when a download reports -3. Edit mode is kept on the title button's tag and
 * on each finished row's isEditModel/isChoose flags, which setEditMode changes together.
 */
package com.callevex.trac.camera.activity.downloadmanager

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.download.VideoDownloadManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.showToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.GalleryUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.downloadmanager.adapter.DownloadVideoAdapter
import com.callevex.trac.camera.activity.downloadmanager.adapter.VideoDownloadDiffCallback
import com.callevex.trac.camera.databinding.ActivityDownloadManagerBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.room.MyDataBase
import com.callevex.trac.camera.room.table.VideoDownloadTable
import com.callevex.trac.camera.util.FileSizeUtil
import com.callevex.trac.camera.util.FormatUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.download.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.utils.Logger

/**
 * ARouter uses this path to open the screen.
 */
@Route(path = "/download/download_manager_activity")
class DownLoadManagerActivity: BaseViewModelActivity<ActivityDownloadManagerBinding, DownLoadManagerViewModel, DownLoadManagerViewModel.ViewState>() {

    /**
     * The title bar holds the edit/finish toggle that initTitleView wires up.
     */
    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    //编辑状态
    private var editMode = false

    /**
     * Both adapters are replaced on every list state instead of being updated. Each stays null
     * until its section first has rows.
     */
    private var downloadingAdapter: DownloadVideoAdapter? = null
    private var downloadedAdapter: DownloadVideoAdapter? = null

    override fun initView() {

        // This callback fires on download status changes. finish clears it, so it only lives while
        // this screen is open.
        VideoDownloadManager.setDownloadListener(onDownLoadListener = object :
            VideoDownloadManager.ProgressCallback {
            override fun onStatusChanged(
                status: Byte?, downloadProgress: Int,
                downloadVideoId: Long
            ) {
                Logger.d(
                    "DownLoadManagerActivity onDownloadChangeStatue " +
                            "$status $downloadProgress $downloadVideoId"
                )
                // Events that arrive before the in-progress list exists are dropped.
                val adapter = downloadingAdapter
                if (adapter == null) return

                //复制一份数据
                val dataList: MutableList<VideoDownloadTable> = ArrayList()
                // Rows are copied so DiffUtil can compare the adapter's old rows with the changed
                // copies. If the rows were changed in place, old and new would look the same and
                // no row update would be sent.
                adapter.data.forEach { table ->
                    dataList.add(table.copy())
                }

                for (table in dataList) {
                    // Rows without a videoId can never match and are skipped.
                    val videoId = table.videoId ?: continue
                    if (downloadVideoId != videoId) {
                        continue
                    }

                    // Status and progress are read again from DownloadManager by downloadId and
                    // path, not taken from the callback's own arguments. For example, an event for
                    // video 42 refreshes only the row whose videoId is 42, and every other copy is
                    // left as it was.
                    val status = DownloadManager.getInstance()
                        .getStatus(table.downloadId, table.localFilePath)
                    val currentBytes =
                        DownloadManager.getInstance().getSoFar(table.downloadId)
                    val totalBytes =
                        DownloadManager.getInstance().getTotal(table.downloadId)
                    val progress: Int = FormatUtils
                        .getProgress(currentBytes, totalBytes)
                    table.downloadProgress=progress
                    table.downloadStatus = status.toInt()
                }

                // The diff is worked out against adapter.data before setList replaces it. Swapping
                // these steps would compare the new list with itself.
                val diffResult = DiffUtil.calculateDiff(VideoDownloadDiffCallback(
                    adapter.data.toList(),
                    dataList
                ), true)
                diffResult.dispatchUpdatesTo(adapter)
                adapter.setList(dataList)

                // -3 为下载完成状态
                if (status == (-3).toByte()) {
                    // A finished download reloads both lists, so the row moves from the
                    // in-progress section to the finished section.
                    reloadDownloadList()
                }
            }
        })

        // Marks every finished row as chosen and redraws the whole list.
        mViewBinding.btnAllChoose.setDebouncedClickListener {
            downloadedAdapter?.data?.forEach {
                it.isChoose = true
            }
            downloadedAdapter?.notifyDataSetChanged()
        }

        // 删除
        mViewBinding.btnDelete.setDebouncedClickListener {
            // Deleting always asks for confirmation first.
            showDeleteSureDialog()
        }
    }

    override fun initData() {
        // The table is emptied before the list is requested, so the first load runs after
        // deleteAll.
        initTitleView()
        clearDownloadTable()
        reloadDownloadList()
    }

    private fun initTitleView(){
        getTitleView()?.apply {
            setTitleRes(R.string.main_mine_download_manager)
            setRightTitleRes(R.string.common_user_edit)
            setRightOnClickListener {
                val view = it
                // The tag holds the toggle state. The first tap (tag not a Boolean) sets true, and
                // each later tap flips it, so true means entering edit mode.
                view.tag = if (view.tag is Boolean) {
                    !(view.tag as Boolean)
                } else {
                    true
                }
                val mode = view.tag as Boolean
                setEditMode(mode)
            }
        }
    }

    override fun onViewModelState(state: DownLoadManagerViewModel.ViewState) {
        when (state) {
            is DownLoadManagerViewModel.ViewState.GetLocalDownloadVideoList -> {
                // A null or empty result shows the empty-state text, hides the edit button and
                // returns before either section is built.
                val allData = state.videoList
                if (allData.isNullOrEmpty()) {
                    showStateText(getString(R.string.userinfo_center_collect_no_record))
                    getTitleView()?.rightTitleView?.setGone()
                    return
                }
                showContentState()
                // 分别为正在下载数据和下载完成数据（-3 为下载完成状态）
                val downloadedData: MutableList<VideoDownloadTable> =
                    mutableListOf()
                // Rows are split on downloadStatus, where -3 means finished and any other value
                // means in progress.
                for (item in allData) {
                    if (item.downloadStatus == -3) {
                        downloadedData.add(item)
                    }
                }
                // 下载完成列表
                if (downloadedData.isNotEmpty()) {

                    // editMode ends up holding the isEditModel flag of the last finished row.
                    for(item in downloadedData){
                        editMode=item.isEditModel
                    }
                    downloadedAdapter =
                        DownloadVideoAdapter(downloadedData)
                    downloadedAdapter?.apply {
                        saveToGalleryCallback = { localPath ->
                            saveToGallery(localPath)
                        }
                        // Runs when a row's check state changes. With two rows chosen, the button
                        // is enabled and reads the placeholder formatted with 2. With none chosen,
                        // it is disabled and shows 0.
                        checkChangedCallback = {
                            val checkedList =
                                downloadedAdapter?.data?.filter { it.isChoose }
                            if (checkedList != null && checkedList.isNotEmpty()) {
                                mViewBinding.btnDelete.isEnabled = true
                                mViewBinding.btnDelete.text = String.format(
                                    getString(R.string.download_manager_delete_placeholder),
                                    checkedList.size
                                )
                            } else {
                                mViewBinding.btnDelete.isEnabled = false
                                mViewBinding.btnDelete.text = String.format(
                                    getString(R.string.download_manager_delete_placeholder),
                                    0
                                )
                            }
                        }
                    }

                    mViewBinding.rvDownloaded.adapter = downloadedAdapter
                    mViewBinding.llDownloadedRoot.setVisible()
                } else {
                    mViewBinding.llDownloadedRoot.setGone()
                }

                val downloadingList = mutableListOf<VideoDownloadTable>()
                for (item in allData) {
                    if (item.downloadStatus != -3) {
                        downloadingList.add(item)
                    }
                }
                // 正在下载列表
                if (downloadingList.isNotEmpty()) {
                    downloadingAdapter = DownloadVideoAdapter(downloadingList, true)
                    downloadingAdapter?.apply {
                        cancelCallback = {
                            showCancelDownloadDialog {
                                val videoId = it
                                // Cancelling only deletes a download that is not yet finished,
                                // then reloads so the row disappears.
                                if (!VideoDownloadManager.isDownloaded(videoId)) {
                                    VideoDownloadManager.deleteDownload(videoId)
                                    reloadDownloadList()
                                }
                            }
                        }
                        // When pause is true a download task is created again from the URL, and
                        // otherwise the download with this videoId is paused.
                        pauseResumeCallback = { pause, downloadUrl, videoId ->
                            if (pause) {
                                VideoDownloadManager.createDownloadTask(downloadUrl, videoId)
                            } else {
                                VideoDownloadManager.pauseDownload(videoId)
                            }
                        }
                    }
                    mViewBinding.rvDownloading.adapter = downloadingAdapter
                    mViewBinding.llDownloadingRoot.setVisible()
                } else {
                    mViewBinding.llDownloadingRoot.setGone()
                }
            }
        }
    }

    /**
     *  获取下载列表
     */
    private fun reloadDownloadList() {
        // The loaded list comes back through onViewModelState as GetLocalDownloadVideoList.
        viewModel.sendIntentEvent(
            this,
            DownLoadManagerViewModel.DownLoadManagerIntent.LoadListIntent
        )
    }

    override fun finish() {
        // Clears the progress listener before the activity finishes, so later download events no
        // longer reach this screen's adapters.
        VideoDownloadManager.clearListener()
        super.finish()
    }

    /**
     * 保存视频到手机相册
     *
     */
    private fun saveToGallery(path: String) {

        // Needs READ_MEDIA_IMAGES before saving. A denial does nothing and shows no loading or
        // message.
        XXPermissions
            .with(this@DownLoadManagerActivity).permission("android.permission.READ_MEDIA_IMAGES")
            .request(object :
                OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                }

                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    // The file's size is checked against free space before copying. The copy runs
                    // on IO, and the toast and loading dismissal switch back to Main.
                    showLoading(true)

                    // 文件总大小
                    val fileSize = FileSizeUtil.getFileSize(path)
                    // 判断是否有足够的空间保存视频
                    if (FileSizeUtil.isSpaceAvailable(fileSize)) {
                        // lifecycleScope ties the copy to this activity, so the coroutine is
                        // cancelled if the activity is destroyed.
                        this@DownLoadManagerActivity.lifecycleScope.launch(Dispatchers.IO) {

                            GalleryUtil.saveVideoToGallery(this@DownLoadManagerActivity, path)

                            withContext(Dispatchers.Main) {
                                showToast(
                                    getString(R.string.cloud_video_save_success_please_gallery_look),
                                    CustomToastUtil.Type.SUCCEED
                                )
                                dismissLoading()
                            }
                        }
                    } else {
                        dismissLoading()
                        showToastResource(R.string.cloud_video_local_storage_is_no_enough)
                    }
                }

            })
    }

    /**
     * 取消当前下载的对话框
     */
    private fun showCancelDownloadDialog(cancelCallBack: () -> Unit) {
        val normalDialog: NormalDisplayDialog =
            NormalDisplayDialog.Builder()
                .setTitle(getString(R.string.download_manager_is_cancel_current_download))
                .setLeftContent(getString(R.string.download_manager_cancel_current_download))
                .setRightContent(getString(R.string.download_manager_no_cancel_current_download))
                .setCloseIcon(true)
                .setGravity(1)
                .builder()
        // The left button confirms the cancel. The dialog is dismissed before the callback runs.
        normalDialog.setLeftCallback {
            normalDialog.dismissDialog()
            cancelCallBack()
        }

        normalDialog.setRightCallback {
            normalDialog.dismissDialog()
        }
        normalDialog.show(this@DownLoadManagerActivity.supportFragmentManager)
    }

    /**
     * 删除下载操作的对话框
     */
    private fun showDeleteSureDialog() {
        val normalDialog: NormalDisplayDialog =
            NormalDisplayDialog.Builder()
                .setTitle(getString(R.string.download_manager_is_delete_choose_content))
                .setLeftContent(getString(R.string.common_cancel))
                .setRightContent(getString(R.string.common_delete))
                .setCloseIcon(true)
                .setGravity(1)
                .builder()
        // The left button here only closes the dialog without deleting anything.
        normalDialog.setLeftCallback {
            normalDialog.dismissDialog()
        }

        // The right button deletes every chosen finished row by videoId, skipping rows without
        // one, then reloads the list and leaves edit mode.
        normalDialog.setRightCallback {
            normalDialog.dismissDialog()

            downloadedAdapter?.data
                ?.filter { it.isChoose }
                ?.forEach {

                    it.videoId?.let { videoId ->
                        VideoDownloadManager.deleteDownload(videoId)
                    }

                }
            //刷新列表数据
            reloadDownloadList()

            // 关闭多选状态
            setEditMode(false)
        }
        normalDialog.show(this@DownLoadManagerActivity.supportFragmentManager)
    }


    /**
     * 设置编辑模式
     */
    private fun setEditMode(edit: Boolean) {
        // Leaving edit mode clears every row's choice, so no selection carries over into the next
        // edit session.
        downloadedAdapter?.data?.let {
            for (item in it) {
                item.isEditModel = edit
                if (!edit) {
                    item.isChoose = false
                }
            }
        }

        if (edit) {
            getTitleView()?.setRightTitleRes(R.string.common_finish)
            mViewBinding.llDelete.setVisible()

            // Entering edit mode shows the delete bar with its count reset to 0.
            mViewBinding.btnDelete.text = String.format(
                getString(R.string.download_manager_delete_placeholder),
                0
            )
        } else {
            getTitleView()?.setRightTitleRes(R.string.common_user_edit)
            // Invisible rather than gone, so the bar still keeps its space in the layout.
            mViewBinding.llDelete.setInvisible()
        }
        editMode = edit
        // The whole list is redrawn because every finished row's flags may have changed.
        downloadedAdapter?.notifyDataSetChanged()
    }

    private fun clearDownloadTable() {
        // Deletes all rows of the video download table through the Room DAO.
        MyDataBase.getDatabase(this).getVideoDownloadDao().deleteAll()
    }

    /**
     * Only defers to the base class. The listener is cleared in finish, not here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
