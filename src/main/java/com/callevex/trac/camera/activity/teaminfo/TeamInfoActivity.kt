/*
 * Shows the current team's name and avatar and lets the user edit them, shows the team's sport
 * type as read-only radio buttons, and lets the user dismiss the team. initData seeds one shared
 * UpdateTeamRequest from UserManager's current team. The name input and a finished avatar upload
 * then change that request, and the save button or the delete dialog sends it to TeamInfoViewModel
 * as an intent. The avatar path runs from the photo dialog to a permission request, a crop through
 * takePhoto, compression in onTakeSuccess and an upload whose remote URL is stored on the request.
 * When the view model reports an update or a deletion, onViewModelState posts EventBus events and
 * closes the screen.
 */
package com.callevex.trac.camera.activity.teaminfo

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.callevex.common.base.activity.BasePhotoActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.loadAvatar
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
import com.callevex.trac.camera.bean.IdentityBean
import com.callevex.trac.camera.databinding.ActivityTeamInfoBinding
import com.callevex.trac.camera.dialog.ChooseTakePhotoDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.UpdateTeamRequest
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.util.ImageCompressUtil
import app.event.DeleteTeamInfoEvent
import app.event.OrganizeInfoChangeEvent
import kotlinx.coroutines.launch
import com.callevex.common.utils.Logger
import org.greenrobot.eventbus.EventBus
import com.alibaba.sdk.android.oss.model.PutObjectRequest as PushRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult as PushResult
import app.upload.UploadTask
import com.callevex.trac.camera.manager.UserManager

/**
 * description： 战队信息
 */
@Route(path = "/team/team_info_activity")
class TeamInfoActivity : BasePhotoActivity<ActivityTeamInfoBinding, TeamInfoViewModel,
        TeamInfoViewModel.TeamInfoState>(), ChooseTakePhotoDialog.OnTakePhotoClickListener {

    companion object {
    }

    /**
     * Holds the running upload so onDestroy can cancel it; each new upload replaces the reference.
     */
    private var uploadTask: UploadTask? = null
    /**
     * The request that saving and deleting both send; teamId and teamName come from fillTeamInfo,
     * and teamAvatarUrl is set only after an upload succeeds.
     */
    private val updateTeamRequest = UpdateTeamRequest()
    /**
     * Created on first avatar tap and reused afterwards, so the same listener set in initView
     * stays attached.
     */
    private val choosePhotoDialog by lazy { ChooseTakePhotoDialog() }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    /**
     * The name callback enables saving only while the text is non-empty, so a null or empty name
     * disables the button.
     */
    override fun initView() {
        //输入姓名
        requireBinding().inputTeamName.textChangeCallBack = {
            requireBinding().btnSave.isEnabled = it?.isNotEmpty() ?: false
            updateTeamRequest.teamName = it.toString()
        }

        choosePhotoDialog.onTakePhotoClickListener = this

        requireBinding().ivUserAvatar.setDebouncedClickListener {
            choosePhotoDialog.show(supportFragmentManager)
        }

        //保存
        requireBinding().btnSave.setDebouncedClickListener {
            // Example: current name "A", request name "A" and no avatar URL gives false, so the
            // screen closes without a request; renaming to "B" or any uploaded avatar gives true.
            // With no current team, null differs from any name, so it counts as a change.
            val hasChange = UserManager.getCurrentTeam()?.teamName != updateTeamRequest.teamName || !updateTeamRequest.teamAvatarUrl.isNullOrEmpty()
            if (hasChange) {
                viewModel.sendIntentEvent(
                    this@TeamInfoActivity,
                    TeamInfoViewModel.TeamInfoIntent.UpdateTeamInfo(
                        updateTeamRequest
                    )
                )
            } else {
                finish()
            }
        }
    }

    /**
     * fillTeamInfo must run before saving can work, because it puts teamId into the shared
     * request.
     */
    override fun initData() {
        initTitleBar()
        fillTeamInfo()
        showSportTypes()
    }

    override fun onCameraClick() {
        // Camera permission leads to startCrop; a refusal only shows a toast.
        XXPermissions.with(this).permission(PermissionUtils.getCameraPermissions())
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    showToastResource(R.string.please_apply_camera_author)
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant is treated the same as a denial.
                    if (all) {
                        startCrop()
                    } else {
                        showToastResource(R.string.please_apply_camera_author)
                    }
                }
            })
    }

    /**
     * Checking the network first avoids compressing an image that could not be uploaded; the
     * compressed file's path, not the original, goes to uploadPicture.
     */
    override fun onTakeSuccess(result: TakeResult) {
        if (NetworkUtils.isConnected()) {
            val imagePath = result.image.originalPath
            ImageCompressUtil.compressImage(this@TeamInfoActivity, imagePath) {
                uploadPicture(
                    it
                )
            }
        } else {
            showTypedToastResource(R.string.common_no_network_error, CustomToastUtil.Type.ERROR)
        }
    }

    /**
     * Builds one disabled radio button for one sport type; its tag keeps the type code, and it is
     * checked when that code equals the current team's gameSportType.
     */
    private fun addSportOption(identityBean: IdentityBean, isFirst: Boolean, pareView: ViewGroup) {
        val radioButton = RadioButton(this)
        radioButton.setButtonDrawable(R.drawable.normal_circle_checkbox_sel)
        radioButton.setPadding(getDimensionOffset(R.dimen.dp8), 0, 0, 0)
        radioButton.setTextColor(this.getColorRes(R.color.common_1c1f2a))
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp14))
        radioButton.text = identityBean.text
        radioButton.tag = identityBean.code
        radioButton.isSingleLine = true
        // The button is added before its layoutParams are read, since the group assigns them on
        // add; reading them earlier would find none to cast.
        pareView.addView(radioButton)
        val layoutParams = radioButton.layoutParams as RadioGroup.LayoutParams
        layoutParams.height = getDimensionOffset(R.dimen.dp24)
        radioButton.isChecked = identityBean.code == UserManager.getCurrentTeam()?.gameSportType
        // Disabled, so the sport type is display-only here.
        radioButton.isEnabled = false
        // RadioGroup.LayoutParams is a MarginLayoutParams, so this cast holds; only buttons after
        // the first get the left gap.
        if (!isFirst) {
            val layoutParams = radioButton.layoutParams as MarginLayoutParams
            layoutParams.leftMargin = getDimensionOffset(R.dimen.dp23)
        }
    }

    /**
     * 显示运动类型
     */
    private fun showSportTypes() {
        val gameSportTypeList = AppConfigManager.appConfigBean?.gameSportTypeList
        // A missing config or an empty list hides the whole sport section.
        if (gameSportTypeList.isNullOrEmpty()) {
            requireBinding().clTeamEvent.setGone()
        } else {
            requireBinding().clTeamEvent.setVisible()
            // Clears earlier buttons so that a repeat call does not duplicate them.
            requireBinding().gpChooseSport.removeAllViews()
            val types = gameSportTypeList
            // Indexes are counted after filtering. With [A hidden, B, C], B is index 0 with no
            // margin and C gets the margin.
            val visibleTypes = types.filter { !it.hideSelect }
            for ((index, item) in visibleTypes.withIndex()) {
                addSportOption(item, index == 0, requireBinding().gpChooseSport)
            }
        }
    }

    /**
     * 显示战队信息
     */
    private fun fillTeamInfo() {
        // With no current team, nothing is filled and the request keeps no teamId.
        val teamBean = UserManager.getCurrentTeam()
        teamBean?.apply {
            updateTeamRequest.teamId = teamId
            updateTeamRequest.teamName = teamName

            requireBinding().inputTeamName.setContent(teamName)
            requireBinding().btnSave.isEnabled = true
            // 设置头像
            teamAvatarUrl?.apply {
                requireBinding().ivUserAvatar.loadAvatar(this)
            }
        }
    }

    /**
     * The right title text opens the dismiss-team confirmation rather than performing the deletion
     * directly.
     */
    private fun initTitleBar() {
        getTitleView()?.apply {
            setTitleRes(R.string.team_info_activity_title)
            setRightTitleRes(R.string.team_info_dismiss_team)
            setRightOnClickListener {
                showDeleteDialog()
            }
        }
    }

    /**
     * Album path: after media permission, cropUri crops a picked image; if takePhoto is null
     * nothing happens.
     */
    override fun onAlbumClick() {
        XXPermissions.with(this).permission(PermissionUtils.getMediaImagePermissions())
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    showToastResource(R.string.please_apply_storage_permission)
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        val uri = createImageUri()
                        val options = createCropOptions()
                        takePhoto?.cropUri(uri, options)
                    } else {
                        showToastResource(R.string.please_apply_storage_permission)
                    }
                }
            })
    }

    /**
     * States other than the two handled here are ignored. A deletion posts DeleteTeamInfoEvent
     * before OrganizeInfoChangeEvent, and both paths close the screen.
     */
    override fun onViewModelState(state: TeamInfoViewModel.TeamInfoState) {
        if (state is TeamInfoViewModel.TeamInfoState.UpdateTeamInfo) {
            //通知战队信息更新
            EventBus.getDefault().post(OrganizeInfoChangeEvent)
            finish()
        } else if (state is TeamInfoViewModel.TeamInfoState.TeamInfoDeletedState) {
            //通知战队信息更新
            EventBus.getDefault().post(DeleteTeamInfoEvent)
            EventBus.getDefault().post(OrganizeInfoChangeEvent)
            finish()
        }
    }

    /**
     * The camera path uses cropAndReturn with the same URI and crop options that the album path
     * uses.
     */
    private fun startCrop() {
        val uri = createImageUri()
        val options = createCropOptions()
        takePhoto?.cropAndReturn(uri, options)
    }

    /**
     * 删除
     */
    private fun showDeleteDialog() {
        // The left button is the destructive choice and is given a countdown value of 5, while the
        // right button only closes the dialog.
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.team_info_sure_delete_title))
            .setContent(getString(R.string.team_info_sure_delete_content))
            .setLeftContent(getString(R.string.common_delete))
            .setRightContent(getString(R.string.common_i_think))
            .setCloseIcon(true)
            .setLeftBtnCountTime(5)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        dialog.setLeftCallback {
            dialog.dismiss()
            // Sends the shared request, so the team deleted is the one whose teamId fillTeamInfo
            // stored.
            viewModel.sendIntentEvent(
                this@TeamInfoActivity,
                TeamInfoViewModel.TeamInfoIntent.DeleteTeamInfo(updateTeamRequest))
        }
        dialog.setRightCallback {
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager)
    }


    private fun uploadPicture(imagePath: String) {
        val userInfoBean = UserManager.getUserInfo()
        // Example: userId "42" at millis 1000 gives key "user_avatar/42_1000.jpg"; with no user
        // the key becomes "user_avatar/_1000.jpg".
        var fileName = userInfoBean?.userId ?: ""
        fileName = "$fileName${'_'}${TimeUtil.currentTimeMillis()}.jpg"
        val objectKey = "user_avatar/$fileName"

        uploadTask = UploadTask.Builder(this)
            .setObjectKey(objectKey)
            .setFilePath(imagePath).build()
        uploadTask?.start()
        uploadTask?.setPushStateListener(object : UploadTask.PushStateListener {
            override fun onSuccess(
                request: PushRequest?,
                result: PushResult?,
                remoteUrl: String?
            ) {
                Logger.d("TeamInfoActivity onSuccess remoteUrl $remoteUrl")
                // Moves the view work into lifecycleScope, which runs on the main thread and stops
                // once the activity is destroyed.
                lifecycleScope.launch {
                    remoteUrl?.apply {
                        // The stored URL is what saving sends, while the avatar view shows the
                        // local compressed file, with the default drawable as its placeholder.
                        updateTeamRequest.teamAvatarUrl = remoteUrl
                        requireBinding().ivUserAvatar.loadAvatar(
                            imagePath,
                            R.drawable.vector_default_avatar
                        )
                    }
                }
            }

            // On failure, teamAvatarUrl stays unchanged, so a later save sends no new avatar; only
            // the client exception's message is logged.
            override fun onFailure(
                request: PushRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                lifecycleScope.launch {
                    dismissLoading()
                }
                Logger.d("TeamInfoActivity onFailure ${clientExcepion?.localizedMessage}")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops an upload still running when the screen goes away.
        uploadTask?.cancel()
    }

    /**
     * Cancelling the photo dialog needs no action here.
     */
    override fun onCancelClick() {
    }
}
