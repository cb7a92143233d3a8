/*
 * Runs a feedback screen where the user types text, attaches photos and submits them, and also
 * offers a two-step account logoff request sent through the same feedback path. Photos come from
 * the camera or album via the chooser dialog and the base class, are compressed and uploaded to
 * object storage, and their local and remote paths are kept in pictures, the list the grid adapter
 * was built with. Submitting joins the remote paths into a FeedbackRequest sent to the view model,
 * whose success state stores a timestamp, shows a toast and closes the screen. Each text change or
 * list refresh recalculates whether the submit button is enabled, and onDestroy cancels the photo
 * uploads still tracked in uploadTasks.
 */
package com.callevex.trac.camera.activity.feedback

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BasePhotoActivity
import com.callevex.common.extension.showToastResource
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.takephoto.model.TakeResult
import com.callevex.common.utils.ByteLengthFilter
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.NetworkUtils
import com.callevex.common.utils.PermissionUtils
import com.callevex.common.utils.SpUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityFeedBackBinding
import com.callevex.trac.camera.dialog.ChooseTakePhotoDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.FeedbackRequest
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.startup.async.XLogStartup
import com.callevex.trac.camera.util.ActivityIntentUtil
import com.callevex.trac.camera.util.ImageCompressUtil
import com.callevex.common.utils.PermissionCallback
import com.callevex.common.utils.PermissionRequest
import com.callevex.trac.camera.manager.UserManager
import app.upload.UploadTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File
import kotlinx.coroutines.launch
import com.callevex.common.utils.Logger

/**
 * The route path lets this screen be opened by path through ARouter rather than by class.
 */
@Route(path = "/main/feedback_activity")
class FeedBackActivity :
    BasePhotoActivity<ActivityFeedBackBinding, FeedBackViewModel, FeedBackViewModel.FeedBackState>(),
    ChooseTakePhotoDialog.OnTakePhotoClickListener {


    //顶部是否可用
    override fun isTitleBarEnabled(): Boolean {
        // Returning false turns off the base class title bar; the layout's own clTitle is used
        // instead and is set up for the status bar in initData.
        return false
    }

    //图片
    private var pictures: ArrayList<Pair<String, String>> = ArrayList()

    //图片适配器
    private var imageAdapter = FeedBackImageAdapter(pictures)

    //图片上传器
    private var uploadTask: UploadTask? = null

    //所有图片上传器
    private val uploadTasks = ArrayList<UploadTask>()

    /**
     * Created on first use; initView registers this activity as its listener.
     */
    private val choosePhotoDialog: ChooseTakePhotoDialog by lazy {
        ChooseTakePhotoDialog()
    }

    override fun initView() {
        mViewBinding.ivBack.setDebouncedClickListener {
            finish()
        }

        mViewBinding.ivRight.setDebouncedClickListener {
            ActivityIntentUtil.startIntent(
                this, Intent(
                    Intent.ACTION_DIAL, Uri.parse(
                        "tel:${AppConfigManager.instance.customerServiceTel}"
                    )
                )
            )
        }
        // Logoff asks twice: the first dialog's left button opens a warning dialog, and only that
        // dialog's left button sends the request with actionFlag true, so the success toast reads
        // as a logoff.
        mViewBinding.ivLogoff.setDebouncedClickListener {
            val dialog = NormalDisplayDialog.Builder()
                .setTitle(getString(R.string.feedback_account_sure_logoff_unit))
                .setLeftContent(getString(R.string.feedback_account_sure_continue_ok_logoff))
                .setRightContent(getString(R.string.common_cancel)).setCloseIcon(true).setGravity(1)
                .builder()
            dialog.setLeftCallback {
                dialog.dismiss()
                val confirmDialog = NormalDisplayDialog.Builder()
                    .setTitle(dialog.getString(R.string.common_please_notify))
                    .setContent(dialog.getString(R.string.feedback_account_logoff_display))
                    .setLeftContent(dialog.getString(R.string.feedback_account_sure_logoff))
                    .setRightContent(dialog.getString(R.string.common_back)).setCloseIcon(true).setGravity(1)
                    .builder()
                confirmDialog.setLeftCallback {
                    confirmDialog.dismiss()
                    // The logoff text carries the platform tag and the user's mobile number; any
                    // attached pictures' remote URLs are still joined in by sendFeedback.
                    sendFeedback("【android】【${UserManager.getUserInfo()?.mobile}】",true)
                }
                confirmDialog.setRightCallback {
                    confirmDialog.dismiss()
                }
                confirmDialog.show(supportFragmentManager)
            }
            dialog.setRightCallback {
                dialog.dismiss()
            }
            dialog.show(supportFragmentManager)
        }
        choosePhotoDialog.onTakePhotoClickListener = this

        mViewBinding.btnSubmit.setDebouncedClickListener {
            val editContent = mViewBinding.edtFeedbackContent.text.toString()//反馈文字
            // The last entry is always the add tile, so only more than one entry holds a picture.
            val imageUploadSuccess = pictures.size > 1
            if (TextUtils.isEmpty(editContent) && !imageUploadSuccess) {
                showMessage(getString(R.string.feedback_content_is_not_empty))
            } else {
                // Text and picture URLs go out first, then the local log upload starts on its own;
                // its result does not affect the submission.
                sendFeedback(editContent, false)
                uploadLocalLog()
            }
        }

        mViewBinding.edtFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    mViewBinding.tvLeftNumber.text = getString(R.string.feedback_left_number, 0)
                }
                mViewBinding.tvLeftNumber.text =
                    getString(R.string.feedback_left_number, ByteLengthFilter.byteLength(s) / 2)
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // A null position opens the photo chooser; any other position removes that picture, and
        // the bounds check ignores a stale index.
        imageAdapter.onItemClickListener = object : FeedBackImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int?) {
                if (position == null) {
                    choosePhotoDialog.show(supportFragmentManager)
                } else {
                    if (position < pictures.size) {
                        pictures.removeAt(position)
                        updatePictureList()
                    }
                }
            }

        }
    }

    override fun initData() {
        ImmersionBar.setTitleBar(this, mViewBinding.clTitle)
        mViewBinding.edtFeedbackContent.filters = arrayOf(ByteLengthFilter(600))
        mViewBinding.tvLeftNumber.text = getString(R.string.feedback_left_number, 0)
        initPictureGrid()
    }

    override fun onCameraClick() {
        PermissionRequest.with(this)
            .permissions(PermissionUtils.getCameraPermissions())
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // A partial grant counts as refusal and shows the same toast as onDenied, so
                    // the camera opens only when every requested camera permission is granted.
                    if (all) {
                        takePhoto()
                    } else {
                        showToastResource(R.string.please_apply_camera_author
                        )
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    showToastResource(R.string.please_apply_camera_author
                    )
                }
            })

    }

    override fun onTakeSuccess(result: TakeResult) {
        if (NetworkUtils.isConnected()) {
            val photoPath: String = result.image.originalPath
            // Compression runs before the upload and hands the compressed file path to the
            // callback; the object key becomes feedback/<userId>/<millis>.jpg, or
            // feedback//<millis>.jpg when there is no user info.
            ImageCompressUtil.compressImage(this, photoPath) {
                val prefix: String =
                    (UserManager.getUserInfo()?.userId ?: "") + File.separator + "${TimeUtil.currentTimeMillis()}.jpg"
                uploadImage(prefix, it) { localUrl, remoteUrl ->
                    lifecycleScope.launch {
                        if (localUrl != null && remoteUrl != null) {
                            // Inserting at size - 1 keeps the last entry in last place; with only
                            // that entry present, the first photo goes to index 0. If either path
                            // is null nothing is added, but the grid still refreshes.
                            pictures.add(
                                pictures.size - 1,
                                Pair(localUrl, remoteUrl)
                            )
                        }
                        updatePictureList()
                    }
                }
            }
        } else {
            // Without a network the photo is dropped before compression, so no upload task is
            // created.
            showTypedToastResource(R.string.common_no_network_error, CustomToastUtil.Type.ERROR
            )
        }
    }

    override fun onCancelClick() {
    }

    private fun initPictureGrid() {
        // Four columns laid out in vertical rows.
        val layoutManager = GridLayoutManager(this, 4).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mViewBinding.rvImage.layoutManager = layoutManager
        // Seeds the grid with an entry whose parts are both empty; sendFeedback skips it because
        // its remote part is empty.
        imageAdapter.addData(Pair("", ""))
        mViewBinding.rvImage.adapter = imageAdapter
    }

    override fun onViewModelState(state: FeedBackViewModel.FeedBackState) {
        // Only the success state is handled; any other state leaves the screen as it is.
        if (state is FeedBackViewModel.FeedBackState.FeedBackSuccess) {
            // Saves the time under last_question_feedback_time once the view model reports
            // success, not when the button is pressed.
            SpUtils.put("last_question_feedback_time", TimeUtil.currentTimeMillis())
            CustomToastUtil.showResToast(
                if (state.isLogOff) R.string.feedback_content_logoff_success else R.string.feedback_content_success,
                CustomToastUtil.Type.SUCCEED
            )
            finish()
        }
    }

    private fun takePhoto() {
        // Hands a fresh image Uri from createImageUri to the base class's takePhoto helper; the
        // result comes back through onTakeSuccess.
        takePhoto?.onUriPicked(createImageUri())
    }

    override fun onAlbumClick() {
        PermissionRequest.with(this)
            .permissions(PermissionUtils.getMediaImagePermissions())
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // On a full grant this calls onRequestCanceled on takePhoto; a partial grant
                    // shows the same storage toast as a denial.
                    if (all) {
                        takePhoto?.onRequestCanceled()
                    } else {
                        showToastResource(R.string.please_apply_storage_permission
                        )
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    showToastResource(R.string.please_apply_storage_permission
                    )
                }
            })
    }

    private fun sendFeedback(editContent: String, actionFlag: Boolean) {
        // Each non-empty remote URL is followed by a comma, so two photos give "a,b," and no
        // photos give an empty string; photos still uploading are not in the list yet and are left
        // out.
        val stringBuffer = StringBuffer()
        for (item in pictures) {
            if (!TextUtils.isEmpty(item.second)) {
                stringBuffer.append(item.second + ",")
            }
        }
        viewModel.sendIntentEvent(
            this, FeedBackViewModel.FeedBackIntent.SubmitFeedback(
                FeedbackRequest(editContent, stringBuffer.toString()), actionFlag
            )
        )
    }

    private fun updateSubmitButton() {
        val editContent = mViewBinding.edtFeedbackContent.text.toString()//反馈文字
        val selectItemCount = imageAdapter.data.size
        mViewBinding.btnSubmit.isEnabled =
            !(TextUtils.isEmpty(editContent) && selectItemCount - 1 <= 0)

    }

    private fun updatePictureList() {
        // Redraws the whole grid because inserts and removals are not reported one by one.
        imageAdapter.notifyDataSetChanged()
        // Hides the grid only when the list has no entries at all.
        if (pictures.size == 0) {
            mViewBinding.rvImage.visibility = View.GONE
        } else {
            mViewBinding.rvImage.visibility = View.VISIBLE
        }
        updateSubmitButton()
    }

    private fun uploadImage(
        prefix: String, imagePath: String, uploadSuccess: (String?, String?) -> Unit
    ) {
        // Each call replaces uploadTask and also keeps the task in uploadTasks, so onDestroy can
        // cancel every photo upload.
        uploadTask = UploadTask.Builder(this).setObjectKey("feedback/$prefix").setFilePath(imagePath)
            .build()
        uploadTask?.let { uploadTasks.add(it) }
        uploadTask?.start()
        uploadTask?.setPushStateListener(object : UploadTask.PushStateListener {
            override fun onSuccess(
                request: PutObjectRequest?,
                result: PutObjectResult?,
                remoteUrl: String?
            ) {
                // Reports the local path that was passed in together with the remote URL; for
                // photos that path is the compressed file.
                uploadSuccess(imagePath, remoteUrl)
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {

            }

        })
    }

    private fun uploadLocalLog() {
        val prefix: String =
            (UserManager.getUserInfo()?.userId ?: "") + File.separator + "${TimeUtil.currentTimeMillis()}.txt"
        // Reuses the upload path for the log file at the XLog directory's log.txt, with key
        // feedback/<userId>/<millis>.txt; success is only written to the log.
        uploadImage(prefix, "${XLogStartup.getXLogPath()}/log.txt") { _, remoteUrl ->
            Logger.info("uploadLocalLogToOss success $remoteUrl")
        }
        // Right after uploadImage, uploadTask is the log task, so removing it here keeps onDestroy
        // from cancelling the log upload.
        uploadTask?.let { uploadTasks.remove(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the pending photo uploads so they do not outlive the activity; the log upload is
        // left to finish.
        uploadTasks.forEach { it.cancel() }
    }

    companion object
}
