/*
 * Builds the football line-up for one team in one game: it loads the saved formation and roster
 * through the view model, shows them on a ground view where players are dragged onto the pitch,
 * and lets the user rename, renumber or add members before saving. UI listeners set up in initView
 * send intents to the view model, and the results come back through onViewModelState. memberList
 * is the shared state: the load replaces it, mergeMembers patches and re-sorts it, and only its
 * players are handed to the ground view. Member changes and the final save are also posted on
 * EventBus so other screens see them.
 */
package com.callevex.trac.camera.activity.football.formation

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.view.WindowManager
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.navigateForResult
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.KeyboardUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.football.formation.FootballFormationViewModel.FootballFormationState
import com.callevex.trac.camera.activity.football.formation.FootballFormationViewModel.FormationIntent
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.databinding.ActivityFootballFormationBinding
import com.callevex.trac.camera.dialog.UpdateNewTeamMemberDialog
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.FootballFormationRequest
import com.callevex.trac.camera.http.response.FootballFormationResponse
import app.event.FootballFormationMemberUpdate
import app.event.FootballFormationMemberUpdateInGround
import org.greenrobot.eventbus.EventBus
import com.callevex.trac.camera.manager.UserManager

@Route(path = "/football/formation")
class FootballFormationActivity :
    BaseViewModelActivity<ActivityFootballFormationBinding, FootballFormationViewModel, FootballFormationViewModel.FootballFormationState>() {
    /**
     * Extras are read with a safe cast, so a missing key or a value of another type (for example
     * an Int instead of a Long) gives 0.
     */
    private val gameId: Long by lazy {
        intent.extras?.get("game_id") as? Long ?: 0L
    }
    private val teamId: Long by lazy {
        intent.extras?.get("team_id") as? Long ?: 0L
    }
    private val formationTitle: String? by lazy {
        intent.extras?.get("string_key") as? String
    }
    private val isHomeTeam: Boolean by lazy {
        intent.extras?.get("is_home_team") as? Boolean ?: false
    }
    private val isReportLeague: Boolean by lazy {
        intent.extras?.get("is_report_league") as? Boolean ?: false
    }
    /**
     * Holds the formation from the last GetFormationData state.
     */
    private var formationResponse: FootballFormationResponse? = null
    /**
     * Full roster from the server, not only players; it stays null until the first load, and
     * filterPlayerMembers derives what the ground view shows.
     */
    private var memberList: MutableList<MemberBean>? = null

    override fun isTitleBarEnabled() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature and fullscreen flags are set before super.onCreate because Android
        // rejects requestWindowFeature once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * Hides both system bars and leaves the navigation bar transparent.
     */
    override fun createImmersionBar(): ImmersionBar {
        return ImmersionBar.with(this).transparentNavigationBar()
            .hideBar(BarHide.FLAG_HIDE_BAR)
    }

    override fun initView() {
        if (isReportLeague) {
            // In a report league the ground view does not offer member creation, so
            // onMemberCreateClickListener cannot fire from it.
            mViewBinding.viewGround.hideCreateMember()
        }
        mViewBinding.ivClose.setDebouncedClickListener {
            finish()
        }
        mViewBinding.ivEdit.setDebouncedClickListener {
            mViewBinding.etName.requestFocus()
            KeyboardUtils.showSoftInput(this)
        }
        mViewBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The edit icon is grey while the name is empty and white once text is present.
                mViewBinding.ivEdit.imageTintList = ColorStateList.valueOf(
                    getColor(
                        if (s.isNullOrEmpty())
                            R.color.common_color_959DB9
                        else
                            R.color.common_color_ffffff
                    )
                )
                refreshNameHint()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The title, the current in-ground arrangement and both ids go to the view model;
        // finishing happens only when the SaveFormationData state returns.
        mViewBinding.tvFinish.setDebouncedClickListener {
            viewModel.sendIntentEvent(
                this,
                FormationIntent.SaveFormationData(
                    FootballFormationRequest(
                        gameFormationTitle = mViewBinding.etName.text.toString(),
                        gameFormationArrangement = mViewBinding.viewGround.getInGroundPosition(),
                        gameId = gameId,
                        teamId = teamId,
                    )
                )
            )
        }
        // True only when this team matches the user's current team; with no current team the
        // comparison is false.
        mViewBinding.viewGround.setCurrentTeam(teamId == UserManager.getCurrentTeam()?.teamId)
        mViewBinding.viewGround.setHomeTeam(isHomeTeam)
        // The ground view asks before each drag onto the pitch; for example a value of 10 allows
        // it, while 11 or more blocks it and shows an error toast.
        mViewBinding.viewGround.onCanDragInGround = {
            if (it >= 11) {
                showToast(
                    "最多选择11人生成阵容",
                    CustomToastUtil.Type.ERROR
                )
                false
            } else {
                true
            }
        }
        // Finish is enabled only while at least one position is filled, so an empty line-up cannot
        // be saved.
        mViewBinding.viewGround.onInGroundMemberChange = {
            mViewBinding.tvFinish.isEnabled = mViewBinding.viewGround.getInGroundPosition().isNotEmpty()
        }
        // The dialog stays open when the number clashes, because dismiss and submit run only after
        // isSquadNumberFree passes.
        mViewBinding.viewGround.onMemberEditClickListener = { position: Int, member: MemberBean ->
            val dialog = UpdateNewTeamMemberDialog.newFillInstance(
                member.userName,
                formationTitle
            )
            dialog.confirmListener = { newName, newNum ->
                if (isSquadNumberFree(newNum, position = position)) {
                    dialog.dismiss()
                    submitMemberEdit(member, newName, newNum)
                }
            }
            dialog.show(supportFragmentManager)
        }
        // The current roster goes to the picker; its choice returns through onActivityResult under
        // KEY_REQUEST_NEW_ADD_TEMP_MEMBER.
        mViewBinding.viewGround.onMemberCreateClickListener = {
            navigateForResult(
                "/camera/new_add_temp_member_activity", KEY_REQUEST_NEW_ADD_TEMP_MEMBER,
                "choose_member_bean_list", memberList
            )
        }
    }

    override fun initData() {
        if (ImmersionBar.hasNavigationBar(this)) {
            // Bottom padding equal to the navigation bar height keeps content from sitting under
            // that bar.
            mViewBinding.root.setPadding(0, 0, 0, ImmersionBar.getNavigationBarHeight(this))
        }
        viewModel.sendIntentEvent(
            this,
            FormationIntent.GetFormationData(
                FootballFormationRequest(
                    gameId = gameId,
                    teamId = teamId,
                )
            )
        )
    }

    override fun onViewModelState(state: FootballFormationState) {
        when (state) {
            is FootballFormationState.GetFormationData -> {
                formationResponse = state.formation
                // A mutable copy is kept so later merges can add members to it.
                memberList = state.memberList?.toMutableList()
                mViewBinding.etName.setText(state.formation?.gameFormationTitle ?: "")
                refreshNameHint()
                // Called with no arguments it only computes orderNumber and sorts, so the ground
                // view receives players in order.
                mergeMembers()
                mViewBinding.viewGround.setFormationData(
                    state.formation,
                    filterPlayerMembers(memberList)
                )
            }

            is FootballFormationState.ModifyMember -> {
                // The event carries only the edited member, and the merge then updates the
                // matching roster entry in place by teamUserId.
                postMemberUpdate(null, state.req)
                mergeMembers(listOf(state.req))
                mViewBinding.viewGround.setMemberList(filterPlayerMembers(memberList))
            }

            is FootballFormationState.CreateMember -> {
                // New temporary members come back as players (identityId 2) before they are
                // posted, merged and shown.
                val newMembers = convertTempMembers(state.resp?.tempTeamUserInfos)
                postMemberUpdate(newMembers, null)
                mergeMembers(newMembers)
                mViewBinding.viewGround.setMemberList(filterPlayerMembers(memberList))
            }

            is FootballFormationState.SaveFormationData -> {
                // The ids in the saved line-up are posted for the home or away side this screen
                // was opened for.
                finish()
                EventBus.getDefault().post(
                    FootballFormationMemberUpdateInGround(
                        isHomeTeam,
                        state.teamUserIdList
                    )
                )
            }

            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or any other request code is ignored.
        if (requestCode == KEY_REQUEST_NEW_ADD_TEMP_MEMBER && resultCode == RESULT_OK) {
            submitNewMembers(data?.getParcelableArrayListExtra("choose_member_bean_list"))
        }
    }

    /**
     * With the override empty, the activity can only be closed with ivClose or by a successful
     * save.
     */
    override fun onBackPressed() {
        //不处理点击返回事件
    }

    //将临时队员转换为球员身份的成员
    private fun convertTempMembers(members: List<TempTeamMemberBean>?): List<MemberBean>? {
        // A null input gives null; every converted member gets identityId 2, the value
        // filterPlayerMembers keeps.
        return members?.map {
            MemberBean(
                identityId = 2,
                teamUserId = it.teamUserId,
                userName = it.userName,
                squadNumber = it.squadNumber,
                teamId = it.teamId,
                isTemp = it.isTemp,
            )
        }
    }

    /**
     * position indexes the player-only list, and the skip works by reference because
     * filterPlayerMembers returns the same objects held in memberList; a member with a null
     * squadNumber never matches, since newNum is not null.
     */
    private fun isSquadNumberFree(newNum: String, position: Int?): Boolean {
        val skipped = position?.let { filterPlayerMembers(memberList)?.getOrNull(it) }
        for (member in memberList.orEmpty()) {
            // The player at position in the player-only list is skipped so a member may keep
            // their own number. With a null position every member is checked. Numbers are
            // checked against the whole list, not only players.
            if (member !== skipped && member.squadNumber == newNum) {
                showToastResource(R.string.live_pregame_tip_num_error, CustomToastUtil.Type.ERROR)
                return false
            }
        }
        return true
    }

    /**
     * Returns a new list holding the same member objects, or null for a null input.
     */
    private fun filterPlayerMembers(members: List<MemberBean>?): List<MemberBean>? {
        return members?.filter {
            it.identityId == 2
        }?.toMutableList()
    }

    /**
     * Updates existing members matched by teamUserId, appends unknown ones, then gives every
     * member an orderNumber and sorts by it.
     */
    private fun mergeMembers(members: List<MemberBean>? = null) {
        members?.forEach { newMember ->
            val oldMember = memberList?.find {
                it.teamUserId == newMember.teamUserId
            }
            if (oldMember != null) {
                oldMember.squadNumber = newMember.squadNumber
                oldMember.userName = newMember.userName
                oldMember.isTemp = newMember.isTemp
            } else {
                // While memberList is still null, new members are not kept.
                memberList?.add(newMember)
            }
        }
        // maxNum is the highest numeric squad number, or 0 when none parse.
        var maxNum = 0
        memberList?.forEach {
            val squadNum = it.squadNumber?.toIntOrNull()
            if (squadNum != null && squadNum > maxNum) {
                maxNum = squadNum
            }
        }
        memberList?.forEach {
            // A numeric number orders by its value. With no number, for example a maximum of 10
            // and the name "Bo", the key is 10 + 66 = 76, so unnumbered members follow numbered
            // ones; an empty name adds 1.
            it.orderNumber = if (it.squadNumber != null) {
                // A number that does not parse gives a null key, and sortedBy puts null keys
                // first.
                it.squadNumber?.toIntOrNull()
            } else {
                maxNum + (it.userName?.firstOrNull()?.code ?: 1)
            }
        }
        memberList = memberList?.sortedBy { it.orderNumber }?.toMutableList()
    }

    /**
     * Exactly one of the two arguments is set by each caller here: a list of new members or a
     * single edited member.
     */
    private fun postMemberUpdate(newMemberList: List<MemberBean>?, updateMember: MemberBean?) {
        EventBus.getDefault().post(
            FootballFormationMemberUpdate(
                newMemberList,
                updateMember,
                isHomeTeam
            )
        )
    }

    private fun submitNewMembers(newAddUserList: List<MemberBean>?) {
        viewModel.sendIntentEvent(
            this,
            FormationIntent.CreateMember(
                BatchAddTeamUserRequest(
                    teamId = teamId,
                    gameId = gameId,
                    tempTeamUserInfos = newAddUserList?.map {
                        // Each picked member is sent with this screen's team id and marked
                        // temporary.
                        TempTeamMemberBean(
                            teamUserId = it.teamUserId,
                            teamId = teamId,
                            userName = it.userName,
                            squadNumber = it.squadNumber,
                            isTemp = 1,
                        )
                    }
                )
            )
        )
    }

    private fun submitMemberEdit(oldMember: MemberBean, newName: String, newNum: String) {
        viewModel.sendIntentEvent(
            this,
            FormationIntent.ModifyMember(
                oldMember.copy(
                    teamUserId = oldMember.teamUserId,
                    userName = newName,
                    squadNumber = newNum,
                )
            )
        )
    }

    /**
     * The hint is shown only while the field is empty.
     */
    private fun refreshNameHint() {
        if (mViewBinding.etName.text.toString().isEmpty()) {
            mViewBinding.etName.setHint(R.string.football_formation_name_hint)
        } else {
            mViewBinding.etName.hint = null
        }
    }

    companion object {
        /**
         * Request code that ties the picker result back to onActivityResult.
         */
        const val KEY_REQUEST_NEW_ADD_TEMP_MEMBER = 100
    }
}
