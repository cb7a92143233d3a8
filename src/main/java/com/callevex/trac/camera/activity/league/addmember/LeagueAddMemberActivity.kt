/*
 * Shows a form for adding a league team member, or for viewing and editing one passed in, and
 * sends the result to LeagueAddMemberViewModel. Three intent extras drive it: an optional member,
 * the league and a mode number; fillFromMember copies the member into teamUserRequest, which then
 * holds the whole form state. Every input callback writes into that request and calls
 * updateSubmitButton, and the finish button sends either an add or an update intent. Photos go
 * through the take-photo dialog, a permission check, capture or crop, compression and an OSS
 * upload, and only the returned remote URL is stored in the request. Fields can be edited only
 * while the league's teamSignUpState is 0.
 */
package com.callevex.trac.camera.activity.league.addmember

import android.text.InputType
import android.text.TextUtils
import android.text.method.TextKeyListener
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.callevex.common.base.activity.BasePhotoActivity
import com.callevex.common.extension.inflater
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showToastResource
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.takephoto.model.CropOptions
import com.callevex.common.takephoto.model.TakeResult
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.NetworkUtils
import com.callevex.common.utils.PermissionUtils
import com.callevex.common.utils.TimeUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.league.addmember.LeagueAddMemberViewModel.MemberIntent
import com.callevex.trac.camera.activity.league.addmember.LeagueAddMemberViewModel.MemberState
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.GoodsPositionBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.ActivityLeagueAddMemberBinding
import com.callevex.trac.camera.databinding.ImageTextLayoutBinding
import com.callevex.trac.camera.dialog.ChooseGoodsPositionV2Dialog
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.ChooseTakePhotoDialog
import com.callevex.trac.camera.dialog.DateChooseDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.extension.openImagePreview
import com.callevex.trac.camera.http.request.LeagueAddTeamUserRequest
import com.callevex.trac.camera.http.request.LeagueBatchAddTeamUserRequest
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.IdCardUtil
import com.callevex.trac.camera.util.IdentityTextUtil
import com.callevex.trac.camera.util.ImageCompressUtil
import com.callevex.trac.camera.manager.UserManager
import app.event.LeagueAddMemberEvent
import app.event.LeagueRemoveMemberEvent
import app.event.LeagueUpdateMemberEvent
import app.event.RequestOrganizeMemberListEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import com.alibaba.sdk.android.oss.model.PutObjectRequest as UploadRequest
import app.upload.UploadTask
import com.callevex.common.utils.PermissionCallback
import com.callevex.common.utils.PermissionRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult as UploadResult

/**
 * 添加球队成员页面
 *
 */
@Route(path = "/league/league_add_member_activity")
class LeagueAddMemberActivity :
    BasePhotoActivity<ActivityLeagueAddMemberBinding, LeagueAddMemberViewModel, LeagueAddMemberViewModel.MemberState>(),
    ChooseTakePhotoDialog.OnTakePhotoClickListener {

    /**
     * Holds only the most recently started upload; each call to uploadImage replaces it.
     */
    private var uploadTask: UploadTask? = null // 上传任务
    /**
     * Title-bar remove button, created by setRemoveView in modes 1 and 2 only; it stays null in
     * mode 0, so updateFieldsEnabled uses a null-safe call on it.
     */
    private var removeRightView: View? = null
    // 日期选择弹窗
    private var dateChooseDialog : DateChooseDialog? = null
    /**
     * The single source of form state, read by updateSubmitButton and hasUnsavedChanges and sent
     * as-is on submit. fillFromMember replaces the whole object, so no code may keep an older
     * reference to it.
     */
    private var teamUserRequest = LeagueAddTeamUserRequest()
    /**
     * Set just before the take-photo dialog opens: true for the attachment list, false for the
     * avatar. takePhoto, onAlbumClick, onTakeSuccess and uploadImage all branch on it.
     */
    private var isAttachFileMode = false
    /**
     * Each extra is read from the intent once, on first access; a missing or wrongly typed extra
     * yields null.
     */
    private val memberBeanLazy: Lazy<MemberBean?> = lazy {
        intent.extras?.get(ARG_MEMBER_BEAN) as? MemberBean
    }
    private val leagueBeanLazy: Lazy<LeagueBean?> = lazy {
        intent.extras?.get(ARG_LEAGUE_BEAN) as? LeagueBean
    }
    /**
     * Page mode read by initTitleView: 0 adds a new member, 1 shows member info, 2 supplements
     * real-name info.
     */
    private val intExtraLazy: Lazy<Int?> = lazy {
        intent.extras?.get(ARG_INT_KEY) as? Int
    }
    private fun getLeagueBean(): LeagueBean? {
        return leagueBeanLazy.value
    }
    private fun getMemberBean(): MemberBean? {
        return memberBeanLazy.value
    }

    private fun getIntExtra(): Int? {
        return intExtraLazy.value
    }
    // 性别选择弹窗
    private val sexDialogLazy: Lazy<ChooseSingleTypeDialog> = lazy {
        // Gender options map to the type values 1 and 2, which are stored directly in
        // teamUserRequest.gender.
        ChooseSingleTypeDialog.newInstance(
            getString(R.string.common_please_sex),
            arrayListOf(
                CopyWriteTypeBean(R.string.common_male, 1),
                CopyWriteTypeBean(R.string.common_female, 2)
            ),
            isChooseFirst = false
        )
    }
    private fun getSexDialog(): ChooseSingleTypeDialog {
        return sexDialogLazy.value
    }

    // 拍照弹窗
    private val takePhotoDialogLazy: Lazy<ChooseTakePhotoDialog> = lazy {
        ChooseTakePhotoDialog()
    }
    private fun getTakePhotoDialog(): ChooseTakePhotoDialog {
        return takePhotoDialogLazy.value
    }

    /**
     * Enabled so that getTitleView returns the bar used by initTitleView and by the back button.
     */
    override fun isTitleBarEnabled(): Boolean {
        return true
    }
    // 附件列表适配器，开放编辑时最后一项是添加按钮
    private lateinit var attachFilesAdapter : AttachFilesImageAdapter
    /**
     * Each pair is (local path, remote URL). While sign-up is pending, the last entry is the empty
     * placeholder pair that the adapter shows as its add button.
     */
    private val attachFiles = ArrayList<Pair<String, String>>() // 附件列表（本地地址, 远程地址）

    override fun initView() {
        // 返回按钮：有未保存内容时弹确认弹窗
        getTitleView()?.setLeftOnClickListener { confirmExit() }
        // The custom listener keeps free text entry but asks for a phone-style keyboard.
        requireBinding().inputIdCard.getEditText().keyListener = IdCardKeyListener(TextKeyListener.Capitalize.NONE)
        requireBinding().inputSex.setOnContentClickListener {
            // Presets the dialog to the current gender. The selection callback is assigned again
            // on every open.
            getSexDialog().selectedId = teamUserRequest.gender
            getSexDialog().onItemSelected = {
                requireBinding().inputSex.setContent(getString(it.titleId))
                teamUserRequest.gender = it.type
                updateSubmitButton()
            }
            getSexDialog().show(supportFragmentManager)
        }
        requireBinding().inputBirthday.setOnContentClickListener {
            showBirthdayDialog()
        }
        // 选择成员位置弹窗
        requireBinding().inputGoodsPosition.setOnContentClickListener {
            showGoodsPositionDialog()
        }
        requireBinding().inputMemberName.textChangeCallBack = {
            teamUserRequest.userRealName = it
            updateSubmitButton()
        }
        requireBinding().inputRemark.textChangeCallBack = {
            teamUserRequest.remarks = it
        }
        requireBinding().inputSquadNumber.textChangeCallBack = {
            teamUserRequest.squadNumber = it
            updateSubmitButton()
        }
        // Each edit of the ID number may also overwrite gender and birthday through
        // fillFromIdCard, replacing values the user picked by hand.
        requireBinding().inputIdCard.textChangeCallBack = {
            teamUserRequest.certNumber = it
            fillFromIdCard(it)
            updateSubmitButton()
        }

        requireBinding().inputWeight.textChangeCallBack = {
            teamUserRequest.weight = it
            updateSubmitButton()
        }

        requireBinding().inputHeight.textChangeCallBack = {
            teamUserRequest.height = it
            updateSubmitButton()
        }
        // With no member extra this adds a temporary member: isTemp becomes 1, userName is copied
        // from the real name, and the request is wrapped in a batch with the current team and
        // league game ids. Otherwise it updates the member and keeps the member's own isTemp and
        // roleId.
        requireBinding().btnFinish.setDebouncedClickListener {
            when(getMemberBean()) {
                null -> {
                    teamUserRequest.userName = teamUserRequest.userRealName
                    teamUserRequest.isTemp = 1
                    viewModel.sendIntentEvent(
                        this, MemberIntent.AddMember(
                            LeagueBatchAddTeamUserRequest(
                                UserManager.getCurrentTeam()?.teamId,
                                getLeagueBean()?.leagueGameId,
                                arrayListOf(teamUserRequest)
                            )
                        )
                    )
                }
                else -> {
                    teamUserRequest.isTemp = getMemberBean()?.isTemp
                    teamUserRequest.roleId = getMemberBean()?.roleId
                    viewModel.sendIntentEvent(this, MemberIntent.UpdateMemberInfo(teamUserRequest))
                }
            }
        }
        // Maps the radio buttons to identityId 1, 2 or 3. Only identity 2 shows the squad fields
        // and requires a squad number.
        requireBinding().gpChooseIdentity.setOnCheckedChangeListener { _, position ->
            when(position) {
                R.id.rb_coach -> {
                    teamUserRequest.identityId = 1
                }
                R.id.rb_member -> {
                    teamUserRequest.identityId = 2
                }
                R.id.rb_other -> {
                    teamUserRequest.identityId = 3
                }
            }
            updateSquadFields()
            updateSubmitButton()
        }
        requireBinding().chbTeamLeader.setOnCheckedChangeListener { _, isChecked ->
            teamUserRequest.isLeader = if (isChecked) 1 else 0
        }
        getTakePhotoDialog().onTakePhotoClickListener = this
        // attachFilesAdapter is lateinit and is assigned in initAttachAdapter, so initData must
        // have run before this line or the access throws.
        attachFilesAdapter.onItemClickListener = object : AttachFilesImageAdapter.ItemClickListener {
            override fun onAddClick() {
                isAttachFileMode = true
                getTakePhotoDialog().show(supportFragmentManager)
            }

            // Removes the item by its adapter position, which matches its index in attachFiles;
            // refreshAttachFiles then rebuilds attachFileUrl.
            override fun onDeleteClick(position: Int) {
                attachFiles.removeAt(position)
                refreshAttachFiles()
            }

            override fun onPictureClick(picture: String, imageView: ImageView) {
                loadImage(picture, imageView)
            }
        }
        requireBinding().ivMemberPicture.setDebouncedClickListener {
            // The tag holds the path last given to showAvatar, and stays null when no avatar is
            // shown.
            if (requireBinding().ivMemberPicture.tag != null) {
                loadImage(requireBinding().ivMemberPicture.tag as String, requireBinding().ivMemberPicture)
            }
        }
        // 点击添加头像
        requireBinding().ivAddMemberPicture.setDebouncedClickListener {
            isAttachFileMode = false
            getTakePhotoDialog().show(supportFragmentManager)
        }
        // Clears the stored URL before showAvatar(null), so the submit button re-evaluates with no
        // avatar and becomes disabled.
        requireBinding().ivClearMemberPicture.setDebouncedClickListener {  // 清除头像
            teamUserRequest.userSignUpAvatarUrl = null
            showAvatar(null)
        }

    }

    private fun initAttachAdapter() {
        // The adapter lets the user add and delete only while sign-up is pending, with at most 5
        // pictures.
        attachFilesAdapter = AttachFilesImageAdapter(
            datas = attachFiles,
            isWriteState = isSignUpPending(),
            maxPicture = 5
        )
        if (isSignUpPending()) {
            // The placeholder is appended last, and later inserts go to size - 1 so that it stays
            // at the end.
            attachFilesAdapter.addData(Pair("", "")) // 空的选项，用来作为添加按钮的标志
        }
        requireBinding().rvAttachFiles.adapter = attachFilesAdapter

    }

    /**
     * Order matters. The title view creates removeRightView before updateFieldsEnabled uses it,
     * and the adapter and its placeholder must exist before fillFromMember inserts attachments.
     */
    override fun initData() {
        initTitleView()
        initAttachAdapter()
        initInputFilters()
        fillFromMember()
    }

    /**
     * 设置球衣号码、身高、体重输入框的输入类型
     */
    private fun initInputFilters() {
        requireBinding().inputSquadNumber.setInputConfig(InputType.TYPE_CLASS_NUMBER)
        // Height and weight accept decimals; the squad number accepts digits only.
        val decimalType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        requireBinding().inputHeight.setInputConfig(decimalType)
        requireBinding().inputWeight.setInputConfig(decimalType)
    }

    /**
     * 根据传入的成员信息填充表单
     */
    private fun fillFromMember() {
        // The JSON round trip copies every field whose name matches into a fresh request. The !!
        // throws if parsing returns null.
        getMemberBean()?.let { customerTeamUser ->

            teamUserRequest = JsonUtils.fromJson(
                JsonUtils.toJson(customerTeamUser),
                LeagueAddTeamUserRequest::class.java
            )!!

            requireBinding().apply {
                inputMemberName.setContent(customerTeamUser.userRealName)
                inputIdCard.setContent(customerTeamUser.certNumber)
                inputRemark.setContent(customerTeamUser.remarks)
                customerTeamUser.gender?.let { inputSex.setContent(FormatUtils.getGenderName(it)) }
                // Any identityId other than 1 or 2, including null, checks the "other" button and
                // stores 3.
                when(customerTeamUser.identityId) {
                    1 -> {
                        requireBinding().rbCoach.isChecked = true
                    }
                    2 -> {
                        requireBinding().rbMember.isChecked = true
                        teamUserRequest.identityId = 2
                    }
                    else -> {
                        requireBinding().rbOther.isChecked = true
                        teamUserRequest.identityId = 3
                    }
                }
                updateSquadFields()
                customerTeamUser.birthday?.let { inputBirthday.setContent(DateUtil.formatDate(it)) }
                inputSquadNumber.setContent(customerTeamUser.squadNumber)
                inputWeight.setContent(customerTeamUser.weight)
                inputHeight.setContent(customerTeamUser.height)
                chbTeamLeader.isChecked = customerTeamUser.isLeader == 1
                customerTeamUser.bestPosition?.let { inputGoodsPosition.setContent(IdentityTextUtil.joinPositionTexts(it)) }

                // When there is no avatar and the form is read-only, the whole avatar section is
                // hidden, because the user cannot add one.
                if (teamUserRequest.userSignUpAvatarUrl != null) {
                    showAvatar(teamUserRequest.userSignUpAvatarUrl)
                } else if (!isSignUpPending()) {
                    requireBinding().llMemberAvatarRoot.setGone()
                }
                if (teamUserRequest.attachFileUrl != null) {
                    // The stored URL list is comma-separated and may end with a comma; empty
                    // pieces are dropped. For example, "x,y," becomes two pairs, (x,x) and (y,y).
                    teamUserRequest.attachFileUrl?.split(",")?.filter { it.isNotEmpty() }?.forEach {
                        if (isSignUpPending()) {
                            // Inserts before the last entry, where initAttachAdapter's add-button
                            // placeholder sits while sign-up is pending.
                            attachFiles.add(attachFiles.size - 1, Pair(it, it))
                        } else {
                            attachFiles.add(Pair(it, it))
                        }
                    }
                    // isFirstInit stops attachFileUrl from being rebuilt, so it keeps the member's
                    // original string for hasUnsavedChanges to compare against.
                    refreshAttachFiles(isFirstInit = true)
                } else if (!isSignUpPending()) {
                    requireBinding().llAttachFileRoot.setGone()
                }
            }
        }
        // Runs in every mode, so requests built by the add flow also carry the league game id.
        teamUserRequest.leagueGameId=getLeagueBean()?.leagueGameId
        updateSubmitButton()
    }

    /**
     * 根据传入的类型设置标题栏
     */
    private fun initTitleView() {
        getTitleView()?.apply {
            // Inflates the remove button and adds it to the right side of the title bar; tapping
            // it posts the removal event and closes the page.
            fun setRemoveView() : ImageTextLayoutBinding {
                return ImageTextLayoutBinding.inflate(this@LeagueAddMemberActivity.inflater).apply {
                    ivImage.setImageResource(R.drawable.ic_round_reduce)
                    tvContent.setText(R.string.league_add_remove_member)
                    removeRightView = root
                    addRightView(root)
                    root.setDebouncedClickListener {
                        sendDeleteResultAndFinish()
                    }
                }
            }
            // Any other mode value leaves the default title and adds no right-side control.
            when (getIntExtra()) {
                0 -> {
                    // 添加新成员
                    setTitleRes(R.string.league_add_member_add_new_member)
                    setRightTitleRes(R.string.league_add_member_clear)
                    setRightOnClickListener {
                        clearForm()
                    }
                }
                1 -> {
                    // 查看成员信息
                    setTitleRes(R.string.league_add_member_member_info)
                    setRemoveView()
                    // Locks the inputs unless sign-up is pending; mode 0 never calls this, so its
                    // fields stay editable.
                    updateFieldsEnabled()
                }
                2 -> {
                    // 补充实名制信息
                    setTitleRes(R.string.league_add_member_supplementing_real_name)
                    setRemoveView()
                    updateFieldsEnabled()
                }
            }
        }
    }

    /**
     * 判断是否有未保存的内容，在用户点返回时使用
     */
    private fun hasUnsavedChanges(): Boolean {
        // In edit mode it compares each tracked field with the original member. In add mode any
        // non-null field counts as a change, so selecting and then clearing a position (which
        // stores "") still counts.
        return getMemberBean()?.let {
            teamUserRequest.userRealName != it.userRealName ||
                    teamUserRequest.certNumber != it.certNumber ||
                    teamUserRequest.gender != it.gender ||
                    teamUserRequest.birthday != it.birthday ||
                    teamUserRequest.identityId != it.identityId ||
                    teamUserRequest.squadNumber != it.squadNumber ||
                    teamUserRequest.weight != it.weight ||
                    teamUserRequest.height != it.height ||
                    teamUserRequest.bestPosition != it.bestPosition ||
                    teamUserRequest.attachFileUrl != it.attachFileUrl ||
                    teamUserRequest.userSignUpAvatarUrl != it.userSignUpAvatarUrl
        } ?: (teamUserRequest.userRealName != null ||
                teamUserRequest.certNumber != null ||
                teamUserRequest.gender != null ||
                teamUserRequest.birthday != null ||
                teamUserRequest.identityId != null ||
                teamUserRequest.squadNumber != null ||
                teamUserRequest.weight != null ||
                teamUserRequest.height != null ||
                teamUserRequest.bestPosition != null ||
                teamUserRequest.userSignUpAvatarUrl != null ||
                teamUserRequest.attachFileUrl != null) // 头像/附件是否改过
    }

    override fun createCropOptions(): CropOptions {
        // Crops the avatar to a 295:431 aspect ratio with a 295 x 431 output, using the library's
        // own crop screen.
        return CropOptions.Builder()
            .setAspectX(295) // 295
            .setAspectY(431)// 431
            .setOutputX(295)
            .setOutputY(431)
            .setWithOwnCrop(true)
            .build()
    }

    /**
     * Every editing permission in the page hangs on this check.
     */
    private fun isSignUpPending(): Boolean = getLeagueBean()?.teamSignUpState == 0

    // 处理 ViewModel 返回的状态
    override fun onViewModelState(state: MemberState) {
        // The page finishes first and the events are posted afterwards; finish does not stop this
        // method, so subscribers still receive both posts.
        when (state) {
            is MemberState.AddMember -> {
                finish()
                EventBus.getDefault().post(state.memberBean?.let { LeagueAddMemberEvent(it) })
                EventBus.getDefault()
                    .post(RequestOrganizeMemberListEvent())
            }

            is MemberState.UpdateMemberInfo -> {
                finish()
                EventBus.getDefault().post(state.memberBean?.let { LeagueUpdateMemberEvent(it) })
                EventBus.getDefault()
                    .post(RequestOrganizeMemberListEvent())
            }
        }
    }

    /** 开始拍照：附件直接拍照，头像拍照后裁剪 */
    private fun takePhoto() {
        // Attachments keep the full uncropped capture; the avatar is cropped with
        // createCropOptions.
        if (isAttachFileMode) {
            val imageUri =  createImageUri()
            takePhoto?.onUriPicked(imageUri)
        } else {
            val imageUri =  createImageUri()
            val cropOptions = createCropOptions()
            takePhoto?.cropAndReturn(imageUri, cropOptions)
        }
    }

    /** 移除成员：发送移除事件并关闭页面 */
    private fun sendDeleteResultAndFinish() {
        // The page only posts the member's teamUserId; whoever receives the event performs the
        // removal.
        EventBus.getDefault().post(LeagueRemoveMemberEvent(getMemberBean()?.teamUserId))
        finish()
    }

    /** 返回确认逻辑 */
    private fun confirmExit() {
        // Closes at once when nothing has changed; otherwise the left button closes and the right
        // button only dismisses the dialog.
        if (!hasUnsavedChanges()) {
            finish()
            return
        }
        // 弹出返回确认弹窗
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.league_add_member_back_sure_dialog_title))
            .setLeftContent(getString(R.string.league_report_setting_back_dialog_left_btn))
            .setRightContent(getString(R.string.common_think))
            .setCloseIcon(true)
            .setGravity(1)
            .builder()
            .apply {
                setLeftCallback { finish() }
                setRightCallback{ dismiss() }
            }.show(supportFragmentManager)
    }

    /**
     * 显示生日选择器
     */
    private fun showBirthdayDialog() {
        // A new dialog is built on each open. It starts at the stored birthday, or at the current
        // time when none is set.
        dateChooseDialog = DateChooseDialog.newInstance(booleanArrayOf())
        dateChooseDialog?.selectedDate = teamUserRequest.birthday ?: TimeUtil.currentTimeMillis()
        dateChooseDialog?.showDialog(supportFragmentManager)
        dateChooseDialog?.dateSelectListener = { selectedTime ->
            dateChooseDialog?.dismiss()
            requireBinding().inputBirthday.setContent(
                DateUtil.formatDate(selectedTime)
            )
            teamUserRequest.birthday = selectedTime
            updateSubmitButton()
        }
    }

    private fun showGoodsPositionDialog() {
        // 定义初始索引列表
        var tempSelectedIndices: List<Int>? = teamUserRequest.bestPosition?.split(",")?.mapNotNull { it.toIntOrNull() }
        val teamBean: TeamBean? = UserManager.getCurrentTeam()
        // At most 2 positions can be chosen, and the choices offered depend on the current team's
        // gameSportType.
        val chooseGoodsDialog: ChooseGoodsPositionV2Dialog = ChooseGoodsPositionV2Dialog.Companion.newInstance(
            gameSportType = teamBean?.gameSportType,
            maxSize = 2,
            selectCodes = tempSelectedIndices as ArrayList<Int>?,
        )

        // 设置选择后的回调
        chooseGoodsDialog.setOnSelectionConfirmed(object : Function1<List<GoodsPositionBean>?, Unit> {
            override fun invoke(selectedItems: List<GoodsPositionBean>?) {

                // An empty selection stores "" rather than null, which still counts as a value for
                // hasUnsavedChanges.
                if (selectedItems == null || selectedItems.isEmpty()) {
                    // 清空时
                    teamUserRequest.bestPosition = ""
                    requireBinding().inputGoodsPosition.setContent("")
                } else {
                    // 不为空时
                    val selectedText = selectedItems.joinToString(separator = ",") { it.code.toString() }
                    teamUserRequest.bestPosition = selectedText
                    val displayText = selectedItems.joinToString(",") { item: GoodsPositionBean -> item.text.toString() }
                    requireBinding().inputGoodsPosition.setContent(displayText)
                }

            }
        })

        // 显示弹窗
        chooseGoodsDialog.show(this.supportFragmentManager)

    }

    /**
     * 刷新附件列表
     */
    private fun refreshAttachFiles(isFirstInit: Boolean = false) {
        // While sign-up is pending, the placeholder keeps the list non-empty, so the list stays
        // visible.
        attachFilesAdapter.notifyDataSetChanged()
        if (attachFiles.isEmpty()) { // 如果没有图片的时候,就不显示了
            requireBinding().rvAttachFiles.visibility = View.GONE
        } else {
            requireBinding().rvAttachFiles.visibility = View.VISIBLE
        }
        if (!isFirstInit) { // 初始化的话,不需要补充附件地址
            // 刷新附件的话,需要刷新url的
            var uploadUrl = StringBuffer()
            // Entries with an empty remote URL, such as the placeholder, are skipped. Each URL is
            // followed by a comma, so remote URLs x and y give "x,y,".
            attachFiles.forEach {
                if (!TextUtils.isEmpty(it.second)) {
                    uploadUrl.append(
                        "${it.second}" + ","
                    )
                }
            }
            teamUserRequest.attachFileUrl = uploadUrl.toString()
        }
    }

    /**
     * 拍照或选图成功后压缩并上传
     */
    override fun onTakeSuccess(result: TakeResult) {
        // Checked before any compression, so nothing is uploaded while the device is offline.
        if (!NetworkUtils.isConnected()) {
            showTypedToastResource(R.string.common_no_network_error, CustomToastUtil.Type.ERROR)
            return
        }
        // Each picked image is compressed and uploaded separately, under an object name made from
        // the current milliseconds plus ".jpg".
        result.images.forEach { image ->
            ImageCompressUtil.compressImage(this, image.originalPath) { compressPath ->
                uploadImage("${TimeUtil.currentTimeMillis()}.jpg", compressPath) { localPath, remotePath ->
                    lifecycleScope.launch {
                        // lifecycleScope runs this block on the main thread and cancels it once
                        // the activity is destroyed, so the views are touched safely. Nothing
                        // changes unless both paths arrived.
                        if (localPath != null && remotePath != null) {
                            if (isAttachFileMode) {
                                // Inserted before the placeholder, which therefore stays the last
                                // item.
                                attachFiles.add(attachFiles.size - 1, Pair(localPath, remotePath))
                                refreshAttachFiles()
                            } else {

                                // Only the remote URL is stored; the local path is used just for
                                // display and the preview tag.
                                teamUserRequest.userSignUpAvatarUrl = remotePath
                                // 显示头像
                                showAvatar(localPath)
                            }
                        }
                    }
                }
            }
        }
    }

    /** 调用oss上传文件
     *
     * @param fillSuffix 文件名字
     * @param imagePath 上传文件本地地址
     */
    private fun uploadImage(
        fillSuffix: String,
        imagePath: String,
        uploadSuccess: (String?, String?) -> Unit
    ) {
        // Attachments go under a folder named after the league game id, while avatars share one
        // folder. For example, attachment "<millis>.jpg" in game 12 becomes
        // "league/12/<millis>.jpg".
        val uploadKey = (if (isAttachFileMode) "league/${getLeagueBean()?.leagueGameId}/" else "league_game/user_avatar/") + fillSuffix
        uploadTask =
            UploadTask.Builder(this).setObjectKey(uploadKey).setFilePath(imagePath).build()
        uploadTask?.start()
        uploadTask?.setPushStateListener(UploadSuccessListener(uploadSuccess, imagePath))
    }

    /** 相册回调 */
    override fun onAlbumClick() {
        PermissionRequest.with(this)
            .permissions(PermissionUtils.getMediaImagePermissions())
            .request(object : PermissionCallback {
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    showToastResource(R.string.please_apply_storage_permission)
                }

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        // 相册选择
                        if (isAttachFileMode) {
                            // The remaining slots are counted as 5 minus the adapter's items
                            // without the placeholder. For example, 3 items (2 pictures plus the
                            // add button) leave 3.
                            var remainSize = 5 - (attachFilesAdapter.data.size - 1)
                            takePhoto?.setRequestCode( remainSize)
                        } else {
                            // Avatars picked from the album go through the same crop as camera
                            // captures.
                            val imageUri =  createImageUri()
                            val cropOptions = createCropOptions()
                            takePhoto?.cropUri(imageUri, cropOptions)
                        }
                    } else {
                        showToastResource(R.string.please_apply_storage_permission)
                    }
                }
            })

    }

    /** 拍摄 */
    override fun onCameraClick() {
        PermissionRequest.with(this)
            .permissions(PermissionUtils.getMediaImagePermissions())
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        // takePhoto re-reads isAttachFileMode to pick direct capture or capture
                        // with crop.
                        takePhoto()
                    } else {
                        showToastResource(R.string.please_apply_camera_author)
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    showToastResource(R.string.please_apply_camera_author)
                }
            })
    }

    override fun onCancelClick() {
        // 无操作
    }


    /** 捕获物理返回键，与标题栏返回逻辑一致 */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the default finish does not run and confirmExit
        // decides whether to close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun fillFromIdCard(it: String?) {
        // Runs on each ID text change and does nothing for fields whose value IdCardUtil cannot
        // extract. A gender code of 1 shows male, and any other code shows female.
        IdCardUtil.getGenderCode(it)?.let { sexCode ->
            val sexText =
                if (sexCode == 1) getString(R.string.common_male) else getString(R.string.common_female)
            requireBinding().inputSex.setContent(sexText)
            teamUserRequest.gender = sexCode
        }
        IdCardUtil.getBirthdayMillis(it)?.let { birthday ->
            requireBinding().inputBirthday.setContent(
                DateUtil.formatDate(birthday)
            )
            teamUserRequest.birthday = birthday
        }
    }

    /**
     * 清理表单，重置所有输入的内容、下拉框等
     */
    private fun clearForm() {
        // Runs only in mode 0, from the title-bar clear action.
        teamUserRequest.clearProperties()
        requireBinding().apply {
            getSexDialog().selectedId = null // 设置选择对象为空
            inputMemberName.setContent("")
            inputRemark.setContent("")
            inputSex.setContent("")
            inputIdCard.setContent("")
            inputBirthday.setContent("")
            gpChooseIdentity.clearCheck()
            inputSquadNumber.setContent("")
            inputHeight.setContent("")
            inputWeight.setContent("")
            inputGoodsPosition.setContent("")
            // Keeps the placeholder (its local path is empty) and removes every real attachment;
            // refreshAttachFiles then rebuilds attachFileUrl from what is left.
            attachFiles.removeIf { it.first.isNotEmpty() }
            chbTeamLeader.isChecked = false
        }
        refreshAttachFiles()
        showAvatar(null)
    }

    private fun loadImage(imageUrl : String, imageView: ImageView) {
        imageView.openImagePreview(imageUrl)
    }

    /**
     * 展示头像
     * @param localPath 本地地址
     */
    private fun showAvatar(localPath: String?) {
        // The tag feeds the preview click. Here it holds a local path after an upload, or the
        // remote URL when loading a member.
        requireBinding().ivMemberPicture.tag = localPath
        if (!localPath.isNullOrEmpty()) {
            requireBinding().ivMemberPicture.loadAvatar(localPath)
            requireBinding().ivMemberPicture.setVisible()
            // The clear button appears only while sign-up is pending, so locked forms cannot
            // remove the avatar.
            requireBinding().ivClearMemberPicture.setVisibleIf(isSignUpPending())
            requireBinding().ivAddMemberPicture.setGone()
        } else {
            requireBinding().ivMemberPicture.setGone()
            requireBinding().ivClearMemberPicture.setGone()
            requireBinding().ivAddMemberPicture.setVisible()
        }
        // The submit button depends on the avatar URL, so its state is recomputed after every
        // avatar change.
        updateSubmitButton()
    }

    /**
     * OSS上传回调，上传成功后回传本地地址和远程地址
     */
    class UploadSuccessListener(val uploadSuccess: (String?, String?) -> Unit, private val imagePath: String) :
        UploadTask.PushStateListener {

        /**
         * Hands back the compressed local file path together with the uploaded object's remote
         * URL.
         */
        override fun onSuccess(
            request: UploadRequest?,
            result: UploadResult?,
            remoteUrl: String?
        ) {
            uploadSuccess(imagePath, remoteUrl)
        }

        override fun onFailure(request: UploadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        }
    }

    class IdCardKeyListener(capitalize: TextKeyListener.Capitalize) : TextKeyListener(capitalize, false) {
        /**
         * Reporting the phone input class gives a digit-oriented keyboard, while TextKeyListener
         * still accepts other characters typed in, such as the letter X.
         */
        override fun getInputType() = InputType.TYPE_CLASS_PHONE

    }

    companion object {
        /**
         * Extra keys that this page reads through its lazy fields.
         */
        const val ARG_MEMBER_BEAN = "member_bean"
        const val ARG_LEAGUE_BEAN = "league_bean"
        const val ARG_INT_KEY = "int_key"
    }

    private fun updateSubmitButton() {
        // && binds tighter than ||, so identity 2 needs a non-null squad number while other
        // identities skip that check; only null is tested, not an empty string. For example,
        // identity 1 with name, ID, gender, birthday and an uploaded avatar enables the button.
        val isEnabled = (teamUserRequest.identityId == 2 && teamUserRequest.squadNumber != null || teamUserRequest.identityId != 2)
                && TextUtils.isEmpty(teamUserRequest.userRealName).not()
                && TextUtils.isEmpty(teamUserRequest.certNumber).not()
                && teamUserRequest.gender != null
                && teamUserRequest.birthday != null
                && teamUserRequest.identityId != null
                && !teamUserRequest.userSignUpAvatarUrl.isNullOrEmpty()
        requireBinding().btnFinish.isEnabled = isEnabled
    }

    private fun updateSquadFields() {
        // Squad number, weight, height and best position are shown only for identityId 2. Hidden
        // fields keep any values already stored in the request.
        val isSquadNumberVisible = teamUserRequest.identityId == 2
        requireBinding().inputSquadNumber.setVisibleIf(isSquadNumberVisible) // 球衣号码
        requireBinding().inputWeight.setVisibleIf(isSquadNumberVisible) // 体重
        requireBinding().inputHeight.setVisibleIf(isSquadNumberVisible) // 身高
        requireBinding().inputGoodsPosition.setVisibleIf(isSquadNumberVisible) // 最佳位置
    }

    private fun updateFieldsEnabled() {
        // When sign-up is not pending, every input is locked, and both the bottom submit area and
        // the remove button are hidden.
        val isPending = isSignUpPending()
        requireBinding().inputMemberName.applyEnabledState(isPending)
        requireBinding().inputIdCard.applyEnabledState(isPending)
        requireBinding().inputSex.applyEnabledState(isPending)
        requireBinding().inputBirthday.applyEnabledState(isPending)
        requireBinding().inputSquadNumber.applyEnabledState(isPending)
        requireBinding().inputWeight.applyEnabledState(isPending)
        requireBinding().inputHeight.applyEnabledState(isPending)
        requireBinding().inputGoodsPosition.applyEnabledState(isPending)
        requireBinding().inputRemark.applyEnabledState(isPending)
        requireBinding().chbTeamLeader.isEnabled = isPending
        requireBinding().ivAddMemberPicture.isEnabled = isPending
        // Only clickability is switched here; whether items can be added or deleted was fixed when
        // the adapter was built.
        requireBinding().rvAttachFiles.isClickable = isPending
        requireBinding().rbMember.isEnabled = isPending
        requireBinding().rbCoach.isEnabled = isPending
        requireBinding().rbOther.isEnabled = isPending
        requireBinding().flBottom.setVisibleIf(isPending)
        removeRightView?.setVisibleIf(isPending)
    }
}
