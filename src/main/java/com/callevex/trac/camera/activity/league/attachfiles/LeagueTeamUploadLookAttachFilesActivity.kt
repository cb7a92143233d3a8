/*
 * Shows the image attachments of a league game for the current team and, when the user may upload,
 * lets them add, remove and submit images. initData picks the mode from the "league_bean" extra
 * and builds the adapter over selectedFiles, seeding it from a comma-separated URL string; in
 * upload mode an empty pair stays as the last entry. Each photo taken or picked is compressed and
 * uploaded to OSS, and on success is inserted before that last entry as a local/remote pair. The
 * upload button joins the remote URLs and sends them to the view model, whose success state closes
 * the screen and posts a LeagueAttachFilesEvent with the updated bean.
 */
package com.callevex.trac.camera.activity.league.attachfiles

import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.callevex.trac.camera.manager.UserManager
import app.event.LeagueAttachFilesEvent
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.callevex.common.base.activity.BasePhotoActivity
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.showToastResource
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.takephoto.model.TakeResult
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.NetworkUtils
import com.callevex.common.utils.PermissionUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.league.addmember.AttachFilesImageAdapter
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.LeagueTeamUploadLookAttachFileBinding
import com.callevex.trac.camera.dialog.ChooseTakePhotoDialog
import com.callevex.trac.camera.extension.openImagePreview
import com.callevex.trac.camera.http.request.UploadTeamAttachFilesRequest
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.ImageCompressUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import app.upload.UploadTask
import app.upload.UploadTask as OssUploader

@Route(path = "/league/league_team_upload_look_attach_files")
class LeagueTeamUploadLookAttachFilesActivity :
    BasePhotoActivity<LeagueTeamUploadLookAttachFileBinding, LeagueAttachFilesViewModel, LeagueAttachFilesViewModel.AttachFilesState>(),
    ChooseTakePhotoDialog.OnTakePhotoClickListener {
    /**
     * True only when a league bean is present, the user can report the league and the team's
     * sign-up state is 0; it picks the title, the bottom bar visibility and whether the adapter is
     * editable.
     */
    private var showUpload = false
    /**
     * Null when the extra is missing or is not a LeagueBean; the screen is then read-only and its
     * URLs come from the "string_key" extra.
     */
    private val leagueBean: LeagueBean? by lazy {
        intent.extras?.get("league_bean") as? LeagueBean
    }
    /**
     * Comma-separated URLs, read once by setupAdapter to seed the list.
     */
    private var attachFileUrl: String? = null
    /**
     * Replaced on every upload, so with several images only the most recent uploader stays
     * referenced.
     */
    private var uploader: OssUploader? = null
    private lateinit var attachFilesAdapter: AttachFilesImageAdapter

    override fun isTitleBarEnabled(): Boolean = true

    private val choosePhotoDialog by lazy { ChooseTakePhotoDialog() }

    /**
     * Holds the local path and remote URL of each image; in upload mode the last pair is the empty
     * placeholder, and the insert positions elsewhere rely on it staying last.
     */
    private val selectedFiles: ArrayList<Pair<String, String>> = arrayListOf()

    override fun initView() {
        choosePhotoDialog.onTakePhotoClickListener = this
        // Needs attachFilesAdapter to be assigned by setupAdapter first, since reading an unset
        // lateinit property throws.
        attachFilesAdapter.onItemClickListener = object : AttachFilesImageAdapter.ItemClickListener {
            override fun onAddClick() {
                choosePhotoDialog.show(supportFragmentManager)
            }

            override fun onDeleteClick(position: Int) {
                selectedFiles.removeAt(position)
                notifyAdapterChanged()
            }

            override fun onPictureClick(picture: String, imageView: ImageView) {
                imageView.openImagePreview(picture)
            }
        }

        mViewBinding.tvUpload.setDebouncedClickListener {
            val filesStringBuilder = StringBuffer()
            // Entries with an empty remote URL, such as the placeholder, are skipped, and every
            // kept URL gets a trailing comma, so [(a,A),(b,B),("","")] gives "A,B,".
            selectedFiles.forEach {
                if (!TextUtils.isEmpty(it.second)) {
                    filesStringBuilder.append("${it.second},")
                }
            }

            //上传上去服务器端的 url，为他指定这个图片
            viewModel.sendIntentEvent(
                this@LeagueTeamUploadLookAttachFilesActivity, LeagueAttachFilesViewModel.AttachFilesIntent.UploadTeamAttachFile(
                    request = UploadTeamAttachFilesRequest(
                        teamId = UserManager.getCurrentTeam()?.teamId,
                        leagueGameId = leagueBean?.leagueGameId,
                        attachFileUrl = filesStringBuilder.toString()
                    )
                )
            )
        }

    }

    override fun initData() {
        if (leagueBean != null) {
            // Both checks must pass; a bean with any other sign-up state is shown read-only.
            showUpload = UserPowersManager.canReportLeague() && leagueBean?.teamSignUpState == 0
            attachFileUrl = leagueBean?.attachFileUrl
        } else {
            attachFileUrl = intent.getStringExtra("string_key")
        }

        updateTitleAndBottom()
        setupAdapter()
    }

    override fun onCameraClick() {
        // Only a full grant opens the camera; a partial grant shows the same toast as a denial.
        XXPermissions.with(this).permission(PermissionUtils.getCameraPermissions())
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    showToastResource(R.string.please_apply_camera_author)
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        pickImageUri()
                    } else {
                        showToastResource(R.string.please_apply_camera_author)
                    }
                }
            })
    }

    private fun pickImageUri() {
        // Does nothing when takePhoto is null.
        takePhoto?.onUriPicked(createImageUri())
    }

    override fun onTakeSuccess(result: TakeResult) {
        // Connectivity is checked once for the whole batch; without it no image is compressed or
        // uploaded.
        if (NetworkUtils.isConnected()) {
            result.images.forEach() {
                val imagePath = it.originalPath
                // Each image is compressed and uploaded on its own, named by the current time
                // string plus ".jpg".
                ImageCompressUtil.compressImage(this, imagePath) { filePath ->
                    startUpload(
                        TimeUtil.currentTimeString() + ".jpg",
                        filePath,
                        uploadSuccess = { localUrl, remouteUrl ->
                            lifecycleScope.launch {
                                // An upload that returns no remote URL adds nothing.
                                if (localUrl != null && remouteUrl != null) {
                                    // Inserting at size - 1 keeps the placeholder last:
                                    // [(a,A),("","")] has size 2, so the new pair goes to index 1.
                                    selectedFiles.add(selectedFiles.size - 1, Pair(localUrl, remouteUrl))
                                    notifyAdapterChanged()
                                }
                            }
                        }
                    )
                }
            }

        } else {
            showTypedToastResource(R.string.common_no_network_error, CustomToastUtil.Type.ERROR)
        }
    }

    private fun updateTitleAndBottom() {
        if (showUpload) {
            getTitleView()?.setTitleRes(R.string.league_confirm_information_upload_look)
            mViewBinding.flBottom.setVisible()
        } else {
            getTitleView()?.setTitleRes(R.string.league_confirm_information_look)
            mViewBinding.flBottom.setGone()
        }
    }

    override fun onViewModelState(state: LeagueAttachFilesViewModel.AttachFilesState) {
        when (state) {
            is LeagueAttachFilesViewModel.AttachFilesState.UploadTeamAttachFileSuccess -> {
                showTypedToastResource(R.string.league_confirm_upload_attach_success, CustomToastUtil.Type.SUCCEED)
                // finish() only schedules the close, so the bean update and the event below still
                // run.
                finish()
                // The bean gets the URLs returned in the success state before it is posted, so
                // listeners receive the saved attachments.
                leagueBean?.attachFileUrl = state.attachFileUrls
                //上传完成，通知
                EventBus.getDefault().post(LeagueAttachFilesEvent(leagueBean))
            }

            else -> {}
        }
    }

    override fun onAlbumClick() {
        XXPermissions.with(this).permission(PermissionUtils.getMediaImagePermissions())
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    showToastResource(R.string.please_apply_storage_permission)
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        // data.size counts the placeholder, so with 3 images plus the placeholder
                        // (size 4) the remaining allowance is 10 - 3 = 7, matching the adapter's
                        // maxPicture of 10.
                        val maxCount = 10 - (attachFilesAdapter.data.size - 1)
                        takePhoto?.setRequestCode(maxCount)
                    } else {
                        showToastResource(R.string.please_apply_storage_permission)
                    }
                }

            })
    }

    override fun onCancelClick() {
    }

    private fun setupAdapter() {
        // The adapter gets selectedFiles as its data and is editable only in upload mode.
        attachFilesAdapter = AttachFilesImageAdapter(datas = selectedFiles, isWriteState = showUpload, maxPicture = 10)
        if (showUpload) {
            // Added before the saved URLs, because the inserts below place each URL before this
            // last entry.
            attachFilesAdapter.addData(Pair("", ""))
        }
        if (attachFileUrl != null) {
            // A trailing comma, as written by the upload step, or an empty string yields empty
            // entries, which are dropped.
            val pictures = attachFileUrl!!.split(",").filter { it.isNotEmpty() }
            pictures.forEach {
                // Upload mode inserts before the placeholder; view mode has no placeholder, so it
                // appends.
                if (showUpload) {
                    selectedFiles.add(selectedFiles.size - 1, Pair(it, it))
                } else {
                    selectedFiles.add(Pair(it, it))
                }
            }
            notifyAdapterChanged()
        }
        // Attached only after the list has been filled.
        mViewBinding.rvAttachFiles.adapter = attachFilesAdapter
    }

    private fun notifyAdapterChanged() {
        attachFilesAdapter.notifyDataSetChanged()
    }

    /**
     * 开始上传
     * @param imagePath 压缩后的图片地址
     */
    private fun startUpload(
        fillSuffix: String,
        imagePath: String?,
        uploadSuccess: (String?, String?) -> Unit
    ) {
        // Files are grouped under the league game id, so a file named T.jpg for game 5 gets the
        // key "league/5/T.jpg".
        val savePrefix = "league/${leagueBean?.leagueGameId}/"
        uploader = OssUploader.Builder(this).setObjectKey(savePrefix + fillSuffix).setFilePath(imagePath ?: "").build()
        uploader?.start()
        // The listener gets the compressed file path, so a success can report it alongside the
        // remote URL.
        uploader?.setPushStateListener(UploadStateListener(uploadSuccess, imagePath))
    }


    /**
     * Passes the local path it was built with and the remote URL to the success callback; on
     * failure the callback is not invoked, so no pair is added.
     */
    class UploadStateListener(
        private val uploadSuccess: (String?, String?) -> Unit,
        private val localUrl: String?
    ) : OssUploader.PushStateListener {
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?, remoteUrl: String?) {
            //上传成功
            uploadSuccess(localUrl, remoteUrl)
        }

        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {}
    }

    companion object
}
