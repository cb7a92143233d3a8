/*
 * Lets the user edit a nickname, personal info and avatar, and then submit the changes. initData
 * fills the shared updateRequest and the inputs from UserManager's stored info, and the text
 * callbacks set in initView keep that request in step as the user types. Tapping the avatar opens
 * ChooseTakePhotoDialog, whose camera or album choice checks permissions and starts a crop;
 * onTakeSuccess compresses the result and uploads it. A successful upload stores the remote URL in
 * updateRequest.avatarUrl. Save either sends the request to the view model or simply finishes, and
 * the UpdateUserInfoSuccess state saves the returned user and closes the screen.
 */
package com.callevex.trac.camera.activity.userinfo

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.callevex.common.base.activity.BasePhotoActivity
import com.callevex.common.extension.loadUrlImage
import com.callevex.common.extension.showToastResource
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.takephoto.model.TakeResult
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.NetworkUtils
import com.callevex.common.utils.PermissionUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ActivityUserinfoBinding
import com.callevex.trac.camera.dialog.ChooseTakePhotoDialog
import com.callevex.trac.camera.http.request.UpdateUserInfoRequest
import com.callevex.trac.camera.util.ImageCompressUtil
import com.callevex.trac.camera.manager.UserManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import kotlinx.coroutines.launch
import com.callevex.common.utils.Logger
import app.upload.UploadTask

@Route(path = "/user/user_info_activity")
class UserInfoActivity :
    BasePhotoActivity<ActivityUserinfoBinding, UserInfoViewModel, UserInfoViewModel.UserInfoState>(),
    ChooseTakePhotoDialog.OnTakePhotoClickListener {

    /**
     * Kept so onDestroy can cancel an upload that is still running; each new upload replaces it.
     */
    private var uploadTask: UploadTask? = null

    /**
     * One mutable request shared by the text callbacks, initData and the upload callback; Save
     * sends this same instance.
     */
    private val updateRequest: UpdateUserInfoRequest = UpdateUserInfoRequest()

    private val choosePhotoDialog: ChooseTakePhotoDialog by lazy {
        ChooseTakePhotoDialog()
    }


    override fun initView() {
        // Both null and an empty nickname disable Save, so clearing the field blocks submission
        // until text is typed again.
        requireBinding().inputUserNick.textChangeCallBack = { text ->
            requireBinding().btnSave.isEnabled = !(text.isNullOrEmpty())
            updateRequest.userName = text
        }
        // Registered before the dialog can be shown, so camera, album and cancel clicks reach this
        // activity.
        choosePhotoDialog.onTakePhotoClickListener = this
        requireBinding().ivUserAvatar.setDebouncedClickListener { choosePhotoDialog.show(supportFragmentManager) }
        requireBinding().inputUserInfo.textChangeCallBack = { updateRequest.personalInfo = it }
        requireBinding().btnSave.setDebouncedClickListener {
            // If no user info is stored, each userInfo?.field is null, so any non-null field in
            // the request counts as a change and triggers a submit.
            val userInfo = UserManager.getUserInfo()
            // Only submit when something differs from the stored user info
            if (userInfo?.userName != updateRequest.userName ||
                userInfo?.avatarUrl != updateRequest.avatarUrl ||
                userInfo?.personalInfo != updateRequest.personalInfo
            ) {
                viewModel.sendIntentEvent(this, UserInfoViewModel.UserInfoIntent.UpdateUserInfo(updateRequest))
            } else {
                // Nothing differs, so the screen closes without a network request.
                finish()
            }
        }
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.userinfo_activity_title)
        val userInfo = UserManager.getUserInfo()
        if (userInfo != null) {
            // Personal info is copied only when a nickname exists; with an empty nickname, Save is
            // disabled and the nickname input is cleared.
            if (!TextUtils.isEmpty(userInfo.userName)) {
                updateRequest.userName = userInfo.userName
                updateRequest.personalInfo = userInfo.personalInfo
                requireBinding().inputUserNick.setContent(userInfo.userName)
                requireBinding().inputUserInfo.setContent(userInfo.personalInfo)
                requireBinding().btnSave.isEnabled = true
            } else {
                requireBinding().btnSave.isEnabled = false
                requireBinding().inputUserNick.setContent("")
            }
            // Seeding avatarUrl makes the Save comparison see no avatar change unless a new upload
            // replaces it.
            userInfo.avatarUrl?.let { avatarUrl ->
                updateRequest.avatarUrl = avatarUrl
                requireBinding().ivUserAvatar.loadUrlImage(
                    avatarUrl, 0
                )
            }

        }
    }


    override fun onCameraClick() {
        // Save only a full grant leads to startCrop; a denial or a partial grant shows the camera
        // permission toast.
        XXPermissions.with(this).permission(PermissionUtils.getCameraPermissions()).request(object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                showToastResource(R.string.please_apply_camera_author)
            }

            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    startCrop()
                } else {
                    showToastResource(R.string.please_apply_camera_author)
                }
            }
        })
    }

    override fun onTakeSuccess(result: TakeResult) {
        // The network is checked first because the upload follows straight after compression; when
        // offline, the picked image is dropped and an error toast is shown.
        if (NetworkUtils.isConnected()) {
            ImageCompressUtil.compressImage(
                this,
                result.image.originalPath
            ) { imagePath ->
                uploadPicture(imagePath)
            }
        } else {
            showTypedToastResource(R.string.common_no_network_error, CustomToastUtil.Type.ERROR)
        }
    }

    override fun onViewModelState(state: UserInfoViewModel.UserInfoState) {
        when (state) {
            is UserInfoViewModel.UserInfoState.UpdateUserInfoSuccess -> {
                // The returned bean is persisted before finishing, so later calls to getUserInfo
                // read the updated values.
                UserManager.saveUserInfo(state.userInfoBean, true)
                finish()
            }
        }
    }

    private fun startCrop() {
        val outPutUri = createImageUri()
        val options = createCropOptions()
        // takePhoto is nullable; if it is null, nothing happens and no message is shown.
        takePhoto?.cropAndReturn(outPutUri, options)
    }

    private fun uploadPicture(imagePath: String) {
        // The loading indicator stays up until onSuccess receives a non-null URL or onFailure
        // runs.
        showLoading(false)
        val userInfo = UserManager.getUserInfo()
        // Object key: user_avatar/<userId>_<timestamp>.jpg
        val remoteImagePath = "user_avatar/${userInfo?.userId ?: ""}_${TimeUtil.currentTimeMillis()}.jpg"
        uploadTask = UploadTask.Builder(this).setObjectKey(remoteImagePath)
            .setFilePath(imagePath).build()
        uploadTask?.start()
        uploadTask?.setPushStateListener(object : UploadTask.PushStateListener {
            override fun onSuccess(
                request: PutObjectRequest?, result: PutObjectResult?,
                remoteUrl: String?
            ) {
                Logger.d("UserInfoActivity onSuccess remoteUrl $remoteUrl")
                // Launched in lifecycleScope, so the UI updates run on the main thread and are
                // dropped once the activity is destroyed.
                lifecycleScope.launch {
                    remoteUrl?.let {
                        dismissLoading()
                        // Only the remote URL goes into the request, while the preview loads the
                        // local compressed file.
                        updateRequest.avatarUrl = it
                        requireBinding().ivUserAvatar.loadUrlImage(imagePath, 0, R.drawable.vector_default_avatar)
                    }
                }

            }

            override fun onFailure(
                request: PutObjectRequest?, clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // On failure, updateRequest.avatarUrl is left unchanged, so Save keeps the
                // previous avatar.
                lifecycleScope.launch {
                    dismissLoading()
                }
                Logger.d("UserInfoActivity onFailure ${clientException?.localizedMessage}")
            }

        })

    }


    override fun onAlbumClick() {
        // Mirrors the camera path with media-image permissions, but crops through cropUri into a
        // fresh output URI.
        XXPermissions.with(this).permission(PermissionUtils.getMediaImagePermissions()).request(object : OnPermissionCallback {
            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                showToastResource(R.string.please_apply_storage_permission)
            }

            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    val outPutUri = createImageUri()
                    val options = createCropOptions()
                    takePhoto?.cropUri(outPutUri, options)
                } else {
                    showToastResource(R.string.please_apply_storage_permission)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super so that an upload still running when the screen closes is cancelled.
        uploadTask?.cancel()
    }

    /**
     * Cancelling the dialog leaves updateRequest and the avatar unchanged.
     */
    override fun onCancelClick() {
    }

    override fun isTitleBarEnabled() = true

    companion object
}
