/*
 * Drives a screen where members are moved between an off-field pool and two on-field lists, one
 * per side, before or during a training session. bindTeamInfo fills the three adapters from the
 * setup bean in the intent. Each adapter's click listener calls moveMember, the squad-number
 * dialogs or the squad-number editor page, and edits go to the view model as intents whose results
 * come back through onViewModelState. Moving a member who has no squad number first opens a dialog
 * and stores a retry in pendingCallback, then resumes when the ModifyMember state arrives. Saving
 * flattens all three lists into one request; on success the bean is updated and the screen either
 * returns it as a result or opens the recording page, depending on the bool_key extra.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution.train

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.ellipsize
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.navigateForResult
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showToastMessage
import com.callevex.common.extension.showToastResource
import com.callevex.common.utils.JsonUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.databinding.ActivityLiveTrainSubstitutionBinding
import com.callevex.trac.camera.dialog.UpdateNewTeamMemberDialog
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.PregameSettingRequest
import com.callevex.trac.camera.http.request.UpdateMemberRequest
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import com.callevex.trac.camera.websocket.request.StartLiveRequestBean

/**
 * <pre>
 *
 *     desc   : 关于现场换人界面（训练）
 *
 * </pre>
 */
@Route(path = "/camera/live_train_substitution_activity")
class LiveTrainSubstitutionActivity : BaseViewModelActivity<ActivityLiveTrainSubstitutionBinding,
        LiveTrainSubstitutionViewModel,
        LiveTrainSubstitutionViewModel.SubstitutionState>() {

    // <editor-fold desc="属性成员初始化项">
    private var startLiveRequest: StartLiveRequestBean? = null
    // 赛前设置的信息
    private val substitutionInfo: PregameSetUpTeamBean? by lazy {
        // Read once, on first access, from the intent extras; a missing or differently typed extra
        // yields null, after which bindTeamInfo binds nothing and the requests carry null ids.
        intent.extras?.get("live_record_substitution_info") as? PregameSetUpTeamBean
    }
    /**
     * Remembers which list opened the squad-number editor so the 104 result is written into that
     * list; it is overwritten on each open.
     */
    private var editingAdapter: TrainSubstitutionOffFileAdapter? = null

    // 为 true 时保存后返回结果，否则进入计分页面
    private val boolExtra: Boolean? by lazy {
        intent.extras?.get("bool_key") as? Boolean
    }
    /**
     * Holds the off-field pool: members whose teamId is null at bind time, plus those moveMember
     * takes off the field.
     */
    private val teamAdapter = TrainSubstitutionOffFileAdapter(true, true)
    /**
     * Set only by showUpdateDialog; it runs once and is cleared when a ModifyMember state arrives,
     * which is how moveMember resumes after a squad number is filled in.
     */
    private var pendingCallback: (() -> Unit)? = null  // 保存异步回调
    /**
     * On-field home list; moveMember tags members entering it with teamId 0L.
     */
    private val homeAdapter = TrainSubstitutionOffFileAdapter(false, false)
    /**
     * On-field away list; moveMember tags members entering it with teamId 1L.
     */
    private val awayAdapter = TrainSubstitutionOffFileAdapter(false, true)
    // </editor-fold>


    // <editor-fold desc="【View】页面行为监听器重写项">

    override fun isTitleBarEnabled(): Boolean {
        // The page draws its own title and back button (tvTitle, ivBack) instead of the base title
        // bar.
        return false
    }

    override fun initData() {
        // Publishes the setup bean to the shared LiveRecordingJumpUtil holder before anything else
        // reads it; the holder is left unchanged when the extra is missing.
        substitutionInfo?.let {
            LiveRecordingJumpUtil.currentSetUpBean = it
        }

        // Optional JSON of the live-start request; a null or empty extra leaves startLiveRequest
        // null, so finishWithResult later skips copying videoType and gameId.
        val stringExtra = intent.getStringExtra("string_key")
        if (stringExtra != null && !TextUtils.isEmpty(stringExtra)) {
            val fromJson =
                JsonUtils.fromJson(stringExtra, StartLiveRequestBean::class.java)
            startLiveRequest = fromJson
        }
        // Both false and a missing extra count as not substituting mid-game, so the labels switch
        // to the set-team title and the enter-scoring button.
        if (boolExtra != true) {
            // 非比赛中换人时，替换页面标题与确认按钮文案
            requireBinding().tvTitle.setText(R.string.live_substitution_set_team_title)
            requireBinding().tvSave.setText(R.string.live_substitution_enter_scoring)

        }
        // 💼 沉浸式状态栏设置
        setupImmersionBar()
        // Runs after the labels are set; it binds the adapters only when the setup bean exists.
        bindTeamInfo()
    }

    override fun initView() {
        // 💼 页面内容区域View绑定
        // <editor-fold desc="【View】X按钮view">
        requireBinding().ivBack.setDebouncedClickListener {
            finish()
        }
        // </editor-fold>

        // <editor-fold desc="【View】【临时队】上场点击区域：添加新成员 等view">
        teamAdapter.onItemClickListener = (
            object : TrainSubstitutionOffFileAdapter.OnItemClickListener {
                // Pool members: the fill dialog gets no side, so the update request is sent with a
                // null side.
                override fun onEmptySquadNumberClick(memberData: MemberBean, position: Int) {
                    showUpdateDialog(teamAdapter, memberData, position)

                }

                override fun onNewMemberClick(memberData: MemberBean, position: Int) {
                    // Also passes null as the side to the update request, as the fill dialog above
                    // does.
                    showModifyDialog(memberData, position, teamAdapter, null)
                }

                override fun onSquadNumberClick(memberData: MemberBean, position: Int) {
                    // For pool members the editor receives the home list as its comparison list,
                    // with inField false.
                    openSquadNumberEditor(memberData, true, false, teamAdapter)
                }

                override fun onChargeClick(
                    memberData: MemberBean,
                    position: Int,
                    favourableAreaItem: Boolean
                ) {
                    // Sends the member onto the home list when the tapped area is favourable,
                    // otherwise onto the away list; inField true turns on the capacity and number
                    // checks.
                    moveMember(
                        memberData,
                        teamAdapter,
                        if (favourableAreaItem) homeAdapter else awayAdapter,
                        true,
                        position,
                        favourableAreaItem
                    )
                }
            })
        // </editor-fold>

        // <editor-fold desc="【View】【favourableArea】区域：添加新成员 等view">
        homeAdapter.onItemClickListener = (
            object : TrainSubstitutionOffFileAdapter.OnItemClickListener {
                override fun onEmptySquadNumberClick(memberData: MemberBean, position: Int) {
                    // Home members pass true as the side to the update request.
                    showUpdateDialog(homeAdapter, memberData, position, true)
                }

                override fun onNewMemberClick(memberData: MemberBean, position: Int) {
                    showModifyDialog(memberData, position, homeAdapter, true)
                }

                override fun onSquadNumberClick(memberData: MemberBean, position: Int) {
                    // The editor compares against the home list and is told the member is on the
                    // field.
                    openSquadNumberEditor(memberData, true, true, homeAdapter)
                }

                override fun onChargeClick(
                    memberData: MemberBean,
                    position: Int,
                    favourableAreaItem: Boolean
                ) {
                    // Taking a home member off: inField false skips every check and returns it to
                    // the pool; position and the last argument are not used on that path.
                    moveMember(
                        memberData,
                        homeAdapter,
                        teamAdapter,
                        false,
                        position,
                        true
                    )
                }
            })
        // </editor-fold>

        // <editor-fold desc="【View】【awayArea】区域 允许 客卫 点击区域view">
        awayAdapter.onItemClickListener = (
            object : TrainSubstitutionOffFileAdapter.OnItemClickListener {
                override fun onEmptySquadNumberClick(memberData: MemberBean, position: Int) {
                    // Away members pass false as the side to the update request.
                    showUpdateDialog(awayAdapter, memberData, position, false)
                }

                override fun onNewMemberClick(memberData: MemberBean, position: Int) {
                    showModifyDialog(memberData, position, awayAdapter, false)
                }

                override fun onSquadNumberClick(memberData: MemberBean, position: Int) {
                    // favourableAreaItem false makes the editor compare against the away list.
                    openSquadNumberEditor(memberData, false, true, awayAdapter)
                }

                override fun onChargeClick(
                    memberData: MemberBean,
                    position: Int,
                    favourableAreaItem: Boolean
                ) {
                    // Returns an away member to the pool without checks, as for home members.
                    moveMember(
                        memberData,
                        awayAdapter,
                        teamAdapter,
                        false,
                        position,
                        false
                    )
                }
            })
        // </editor-fold>

        // <editor-fold desc="【View】添加新成员 文字view">
        requireBinding().tvAddMember.setDebouncedClickListener {
            // Opens the add page with copies of all current members; the result comes back under
            // request code 103.
            openAddTempMemberPage()
        }
        // </editor-fold>

        // <editor-fold desc="【View】确认合并按钮">
        requireBinding().tvSave.setDebouncedClickListener {
            // Builds and sends the save request; the page closes only when
            // SubstitutionSettingSuccess arrives.
            saveSettings()
        }
        // </editor-fold>

    }

    /**
     * Moves memberItem from sourceAdapter to targetAdapter. With inField true, a pool member goes
     * onto the field of the side given by favourableAreaItem, and the move is refused when that
     * side is full or already holds the same uploadPlayersSquadNumber. With inField false, the
     * member returns to the pool unchecked.
     */
    private fun moveMember(
        memberItem: MemberBean,
        sourceAdapter: TrainSubstitutionOffFileAdapter,
        targetAdapter: TrainSubstitutionOffFileAdapter,
        inField: Boolean,
        position: Int,
        favourableAreaItem: Boolean
    ) {
        //是否在场上
        if (inField) {
            // Example: in football, two members of that side's setup list with foulCardNumber 2
            // give a limit of 9, so a tenth on-field entry is refused with a toast.
            val maxPlayerCount = getMaxPlayerCount(favourableAreaItem)
            if (targetAdapter.members.size >= maxPlayerCount) {
                showToastMessage(

                    String.format(
                        getString(R.string.live_substitution_tip_go_up_error),
                        maxPlayerCount
                    )
                )
                return
            } else {
                // No squad number yet: ask for one first and pass this same call as the retry,
                // which runs from the ModifyMember state after the update succeeds; the retry
                // repeats the capacity check.
                if (TextUtils.isEmpty(memberItem.squadNumber)) {
                    showUpdateDialog(
                        sourceAdapter,
                        memberItem,
                        position,
                        favourableAreaItem
                    ) {
                        moveMember(
                            memberItem,
                            sourceAdapter,
                            targetAdapter,
                            inField,
                            position,
                            favourableAreaItem
                        )
                    }
                } else {
                    // Compares uploadPlayersSquadNumber, not squadNumber, and only against the
                    // destination side's current list.
                    val existInField =
                        if (favourableAreaItem) homeAdapter.members.find { it.uploadPlayersSquadNumber == memberItem.uploadPlayersSquadNumber }
                        else awayAdapter.members.find { it.uploadPlayersSquadNumber == memberItem.uploadPlayersSquadNumber }
                    if (existInField != null) {
                        showToastResource(R.string.update_temp_in_field_squad_number_same)
                        return
                    } else {
                        // Marks the member as on field and tags the side (teamId 0L for home, 1L
                        // for away); saveSettings sends both fields.
                        memberItem.isTopList = 1
                        sourceAdapter.removeMember(memberItem)
                        memberItem.teamId =
                            if (favourableAreaItem) 0L else 1L // 设置所属队伍
                        targetAdapter.addMember(memberItem)
                        // List sizes changed, so the empty hints are recomputed.
                        refreshEmptyHints()
                    }
                }
            }

        } else {
            // Leaving the field clears isTopList and teamId; a null teamId is what bindTeamInfo
            // uses to place a member in the pool.
            memberItem.isTopList = 0
            sourceAdapter.removeMember(memberItem)
            memberItem.teamId = null
            targetAdapter.addMember(memberItem)
            refreshEmptyHints()
        }
    }

    /**
     * Returns false, after a toast, on the first member of home, then away, then the pool whose
     * squadNumber equals newSquadNumber, skipping the entry at position in adapter, which is the
     * member being edited. Example: editing pool position 2 to "7" passes if only pool[2] has "7",
     * but fails if home[0] has "7".
     */
    private fun isSquadNumberUnique(
        newSquadNumber: String,
        adapter: TrainSubstitutionOffFileAdapter,
        position: Int
    ): Boolean {
        fun checkDuplicate(sameAdapter: Boolean, index: Int, member: MemberBean): Boolean {
            // The same index in the same adapter is the edited member itself, so it is not counted
            // as a clash.
            if (member.squadNumber == newSquadNumber && !(sameAdapter && index == position)) {
                showToastResource(R.string.live_pregame_tip_num_error)
                return true
            }
            return false
        }

        // 检查三个队列
        homeAdapter.members.forEachIndexed { index, member ->
            if (checkDuplicate(homeAdapter == adapter, index, member)) return false
        }
        // Each return false leaves isSquadNumberUnique itself, not just the lambda, so later lists
        // are not scanned after a duplicate.
        awayAdapter.members.forEachIndexed { index, member ->
            if (checkDuplicate(awayAdapter == adapter, index, member)) return false
        }
        teamAdapter.members.forEachIndexed { index, member ->
            if (checkDuplicate(teamAdapter == adapter, index, member)) return false
        }

        return true
    }

    // <editor-fold desc="请求网络操作">
    /**
     * 批量添加临时队员
     */
    private fun requestBatchAddTeamUser(memberData: List<MemberBean>?) {
        // Every chosen member becomes a temp entry under the setup bean's team and game, and a
        // null list sends a null entry list. The added members appear only after the CreateMember
        // state returns.
        val alarmMessageRequest = BatchAddTeamUserRequest(
            teamId = substitutionInfo?.teamId,   // 队伍 id
            gameId = substitutionInfo?.gameId,  // 比赛 id
            tempTeamUserInfos = memberData?.map {
                TempTeamMemberBean(
                    squadNumber = it.squadNumber,
                    teamUserId = it.teamUserId,  // 队员 id
                    userName = it.userName,  // 名字
                    teamId = substitutionInfo?.teamId,
                    isTemp = 1,  // 1 表示临时成员
                )
            },
        )
        viewModel.sendIntentEvent(
            this,
            LiveTrainSubstitutionViewModel.SubstitutionIntent.CreateMember(
                alarmMessageRequest
            )
        )
    }

    override fun onViewModelState(state: LiveTrainSubstitutionViewModel.SubstitutionState) {
        when (state) {
            is LiveTrainSubstitutionViewModel.SubstitutionState.CreateMember -> {
                // 将接口返回的临时成员转换为 MemberBean
                val mappedTempUsers = toMemberBeans(state.response?.tempTeamUserInfos)
                // Only returned entries with isTopList 0 enter the pool; the others are not shown.
                addTempMembers(teamAdapter, mappedTempUsers, 0)
                refreshEmptyHints()
                // 新增成员同步到赛前设置信息
                val mappedTempUsersForScoreBoard =
                    toMemberBeans(state.response?.tempTeamUserInfos)
                // A second toMemberBeans call builds separate instances, so the setup bean's list
                // and the pool do not share objects; nothing is appended if the response list or
                // the bean's list is null.
                mappedTempUsersForScoreBoard?.let { substitutionInfo?.tempTeamUserInfos?.addAll(it) }

            }

            is LiveTrainSubstitutionViewModel.SubstitutionState.ModifyMember -> {
                // Applies the accepted name and number to the first pool entry with the same
                // teamUserId, then to the first matching entry in home when state.inField is true,
                // or in away for any other value, including null.
                val fromAdapter = teamAdapter
                val targetAdapter =
                    if (state.inField == true) homeAdapter else awayAdapter
                for ((index, memberBean) in fromAdapter.members.withIndex()) {
                    if (memberBean.teamUserId == state.request.teamUserId) {
                        memberBean.userName = state.request.userName
                        memberBean.squadNumber = state.request.squadNumber
                        fromAdapter.setMember(index, memberBean)
                        break
                    }
                }

                for ((index, memberBean) in targetAdapter.members.withIndex()) {
                    if (memberBean.teamUserId == state.request.teamUserId) {
                        memberBean.userName = state.request.userName
                        memberBean.squadNumber = state.request.squadNumber
                        targetAdapter.setMember(index, memberBean)
                        break
                    }
                }
                // ✅ 成功后执行保存回调
                pendingCallback?.invoke()
                // Cleared after running so a later update cannot replay the same move; the refresh
                // below then reflects any move the callback made.
                pendingCallback = null
                refreshEmptyHints()
            }


            is LiveTrainSubstitutionViewModel.SubstitutionState.SubstitutionSettingSuccess -> {
                // Writes the adapters' current lists back to the bean; tempTeamUserInfos becomes a
                // set union of home, away and pool, so entries equal by MemberBean equality appear
                // once.
                substitutionInfo?.let { it -> // 使用 let 判空
                    it.homeTeamMemberList = homeAdapter.members // 赋值主队成员列表
                    it.awayTeamMemberList = awayAdapter.members // 赋值客队成员列表

                    // 赋值临时对应用户信息
                    it.tempTeamUserInfos =
                        (it.homeTeamMemberList union it.awayTeamMemberList union teamAdapter.members).toMutableList()
                }
                // Ends with a result or by opening the recording page, according to bool_key.
                finishWithResult()
            }
        }
    }

    /**
     * Appends to the adapter's own list only the entries whose isTopList equals the given flag,
     * then hands that same list to updateMembers to redraw; a null list adds nothing but still
     * redraws.
     */
    private fun addTempMembers(
        adapter: TrainSubstitutionOffFileAdapter,
        tempMemberList: List<MemberBean>?,
        isTopList: Int
    ) {
        tempMemberList?.forEach {
            if (it.isTopList == isTopList) {
                adapter.members.add(it)
            }
        }
        adapter.updateMembers(adapter.members)
    }

    /**
     * Builds a fresh MemberBean per entry, with identityId fixed at 2 and isPreSelected at 1; null
     * input gives null.
     */
    private fun toMemberBeans(tempUsers: List<TempTeamMemberBean>?): List<MemberBean>? {
        return tempUsers?.map {
            MemberBean(
                teamUserId = it.teamUserId,
                teamId = it.teamId,
                identityId = 2,
                userName = it.userName,
                avatarUrl = it.avatarUrl,
                squadNumber = it.squadNumber,
                isTemp = it.isTemp,
                isTopList = it.isTopList,
                isPreSelected = 1
            )
        }
    }

    /**
     * 复制出新的球员数据
     */
    private fun copyMemberForTemp(settingPlayersData: MemberBean): MemberBean {
        // A data-class copy whose named arguments repeat the current values, so the result is a
        // new object equal to the source; the add page can change it without touching adapter
        // entries.
        return settingPlayersData.copy(
            userName = settingPlayersData.userName,
            newCreate = settingPlayersData.newCreate,
            isTopList = settingPlayersData.isTopList,
            squadNumber = settingPlayersData.squadNumber,
        )
    }

    // <editor-fold desc="【ActivityResult】 启动其他Activity">
    private fun openAddTempMemberPage() {
        // Collects home, away, then pool members so the add page sees everyone already on the
        // sheet.
        val chooseMemberList = ArrayList<MemberBean>()
        homeAdapter.members.forEach { member ->
            chooseMemberList.add(copyMemberForTemp(member))
        }
        awayAdapter.members.forEach { member ->
            chooseMemberList.add(copyMemberForTemp(member))
        }
        teamAdapter.members.forEach { member ->
            chooseMemberList.add(copyMemberForTemp(member))
        }
        navigateForResult(

            "/camera/new_add_temp_member_activity",
            103,
            "choose_member_bean_list", chooseMemberList
        )
    }

    /**
     * 打开修改队员号码页面
     */
    private fun openSquadNumberEditor(
        member: MemberBean,
        favourableAreaItem: Boolean,
        inField: Boolean,
        adapter: TrainSubstitutionOffFileAdapter
    ) {
        // Request code 104; the comparison list is home when favourableAreaItem is true and away
        // otherwise, and inField tells the editor whether the member is on the field.
        navigateForResult(

            "/camera/update_tem_user_squad_number_activity",
            104,
            "choose_member_bean_list",
            if (favourableAreaItem) homeAdapter.members else awayAdapter.members,
            "member_bean", member,
            "long_key", substitutionInfo?.gameId,
            "bool_key", inField,

        )

        // Stored after launching; the 104 result writes into this adapter, so a second open before
        // a result arrives redirects it.
        editingAdapter = adapter

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only an OK result sends the chosen list to the server; a cancel does nothing.
            103 -> {
                // 返回数据后的处理
                if (resultCode == RESULT_OK) {
                    val chooseMemberList: java.util.ArrayList<MemberBean>? =
                        data?.getParcelableArrayListExtra("choose_member_bean_list")
                    requestBatchAddTeamUser(chooseMemberList)
                }
            }

            // No resultCode check here: any result that carries member_bean is applied, and
            // missing data or a missing extra returns early.
            104 -> {
                val memberBean: MemberBean? =
                    data?.getParcelableExtra<MemberBean>("member_bean") ?: return
                // Copies only tempSquadNumber onto every entry with the same teamUserId in the
                // list that opened the editor; squadNumber is left as it was.
                editingAdapter?.let { adapter ->
                    adapter.members.forEach {
                        if (it.teamUserId == memberBean?.teamUserId) {
                            it.tempSquadNumber = memberBean?.tempSquadNumber
                        }
                    }
                    adapter.updateMembers(adapter.members)
                }

            }
        }
    }
    // </editor-fold>

    private fun requestUpdateMember(
        memberPlayer: MemberBean,
        newName: String,
        newNumber: String,
        favourableAreaItem: Boolean?
    ) {

        // Only the name, number and teamUserId go into the request; favourableAreaItem travels
        // with the intent.
        val updateMemberRequest = UpdateMemberRequest().apply {
            this.userName = newName
            this.squadNumber = newNumber
            this.teamUserId = memberPlayer.teamUserId
        }
        viewModel.sendIntentEvent(
            this,
            LiveTrainSubstitutionViewModel.SubstitutionIntent.ModifyMember(
                updateMemberRequest,
                favourableAreaItem
            )
        )
    }

    /**
     * Flattens home, pool, then away into one list by set union, so equal entries collapse.
     * Entries with no teamUserId get tempUserNumber equal to their index in that order; for
     * example, two home members followed by a pool member without an id gives that member 2.
     */
    private fun saveSettings() {
        val list = ArrayList<TempTeamMemberBean>().apply {
            val union =
                homeAdapter.members union teamAdapter.members union awayAdapter.members
            addAll(union.mapIndexed { index, settingPlayerData ->
                TempTeamMemberBean().apply {
                    isTopList = settingPlayerData.isTopList  // 是否上场
                    squadNumber = settingPlayerData.squadNumber  // 球员号码
                    userName = settingPlayerData.userName  // 球员名称
                    teamId = settingPlayerData.teamId  // 队伍的 id
                    teamUserId = settingPlayerData.teamUserId  // 球队队员 id
                    if (settingPlayerData.teamUserId == null) tempUserNumber = index
                }
            })
        }

        // An in-game substitution carries the video index, time markers and quarter (1 when
        // absent); the pre-game path carries the team colours instead.
        if (boolExtra == true) {
            viewModel.sendIntentEvent(
                this,
                LiveTrainSubstitutionViewModel.SubstitutionIntent.SubstituteInGame(
                    PregameSettingRequest(
                        gameId = substitutionInfo?.gameId,
                        videoIndex = substitutionInfo?.videoIndex,
                        gameEventStartTime = substitutionInfo?.gameEventStartTime,
                        natureStartTime = substitutionInfo?.natureStartTime,
                        quarter = substitutionInfo?.quarter ?: 1,
                        tempTeamUserInfos = list
                    )
                )
            )
        } else {
            viewModel.sendIntentEvent(
                this,
                LiveTrainSubstitutionViewModel.SubstitutionIntent.GamePreSetting(
                    PregameSettingRequest(
                        gameId = substitutionInfo?.gameId,
                        homeTeamColor = substitutionInfo?.homeTeamColor,
                        awayTeamColor = substitutionInfo?.awayTeamColor,
                        tempTeamUserInfos = list
                    )
                )
            )
        }
    }

    /**
     * 场上足球队员最多为11个，左右各11个（减去犯规牌数大于 1 的队员）
     * 其他情况 场上左右球员各 5 个
     */
    private fun getMaxPlayerCount(favourableAreaItem: Boolean): Int {
        // Football (gameSportType 1) allows 11 per side minus the members in that side's
        // setup-bean list with foulCardNumber above 1; an empty or missing list gives 11, and any
        // other sport gives 5. The count uses the bean's full list, not only the on-field adapter.
        return if (isFootballGame()) {
            val list = if (favourableAreaItem) substitutionInfo?.homeTeamMemberList
            else substitutionInfo?.awayTeamMemberList
            if (list.isNotEmpty()) {
                var reduceItem = 0
                if (list != null) {
                    reduceItem = list.filter { it.foulCardNumber > 1 }.size
                }
                11 - reduceItem
            } else {
                11
            }

        } else {
            5
        }
    }

    private fun bindTeamInfo() {
        // Pool = the bean's temp entries with a null teamId; each side = that side's members with
        // isGoUp. The pool is drawn with homeColor.
        substitutionInfo?.let {
            requireBinding().tvTeamName.text = it.teamName
            val homeName = it.homeTeamName
            val awayName = it.awayTeamName
            // Team names are cut by ellipsize(12) to fit the header.
            requireBinding().tvHomeTeamInfo.text = homeName?.ellipsize(12)
            requireBinding().tvAwayTeamInfo.text = awayName?.ellipsize(12)

            requireBinding().rvOffTeamInfo.adapter = teamAdapter
            teamAdapter.updateMembers((it.tempTeamUserInfos?.filter { tempUser ->
                tempUser.teamId == null
            })?.toMutableList() ?: mutableListOf(), it.homeColor)

            requireBinding().rvInFieldHomeMember.adapter = homeAdapter
            homeAdapter.updateMembers(it.homeTeamMemberList.filter { member ->
                member.isGoUp
            }.toMutableList(), it.homeColor)

            requireBinding().rvInFieldAwayMember.adapter = awayAdapter
            awayAdapter.updateMembers(it.awayTeamMemberList.filter { member ->
                member.isGoUp
            }.toMutableList(), it.awayColor)

            // Shows the empty hints for any list that starts empty.
            refreshEmptyHints()
        }
    }

    /**
     * @description 沉浸式状态栏设置
     */
    private fun setupImmersionBar() {
        // Enlarges the back button's touch area; in landscape the status and navigation bars are
        // hidden before init applies the settings.
        requireBinding().ivBack.setScaleClickArea()
        val immersionBar = ImmersionBar.with(this).apply {
            // 横屏时隐藏状态栏和导航栏
            if (this@LiveTrainSubstitutionActivity.isLandscape()) {
                hideBar(BarHide.FLAG_HIDE_BAR)
            }
        }
        // 初始化
        immersionBar.init()
    }

    /**
     * With bool_key true, returns the updated bean with RESULT_OK. Otherwise, when the bean
     * exists, the start request's videoType and gameId overwrite the bean's values before
     * navigating to the recording route chosen from scoring model and sport type. Without a bean
     * the page just closes.
     */
    private fun finishWithResult() {
        if (boolExtra == true) {
            // 返回结果并关闭页面
            val resultIntent =
                Intent().putExtra(
                    "live_record_substitution_info", substitutionInfo
                )
            setResult(RESULT_OK, resultIntent)
        } else {
            // 执行跳转逻辑
            substitutionInfo?.let { setupInfo ->
                startLiveRequest?.let {
                    setupInfo.playType = it.videoType
                    setupInfo.gameId = it.gameId
                }
                navigateTo(
                    LiveRecordingJumpUtil.getRecordActivityRoute(
                        setupInfo.scoringModelType, setupInfo.gameSportType
                    ),
                    "live_pregame_setup_info", setupInfo,
                    "string_key", JsonUtils.toJson(startLiveRequest)
                )
            }
        }

        // Closes the page on both paths, after the result is set or the next page is started.
        super.finish()
    }

    /**
     * Each empty hint is shown when its list is empty; called after every change to list sizes.
     */
    private fun refreshEmptyHints() {
        requireBinding().tvHomeInEmpty.setVisibleIf(!homeAdapter.members.isNotEmpty())
        requireBinding().tvAwayInEmpty.setVisibleIf(!awayAdapter.members.isNotEmpty())
        requireBinding().tvTeamEmpty.setVisibleIf(!teamAdapter.members.isNotEmpty())
    }

    private fun isFootballGame() = substitutionInfo?.gameSportType == 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content view is set, so the no-title and
        // fullscreen flags are applied before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // 一、全屏模式
        super.onCreate(savedInstanceState)
    }

    /**
     * Asks only for a squad number: the dialog's name argument is ignored and the member's current
     * name is resent. A duplicate number keeps the dialog open; a unique one closes it, stores
     * isUpdateSuccessCallBack (null clears an older callback) and sends the update.
     */
    private fun showUpdateDialog(
        adapter: TrainSubstitutionOffFileAdapter,
        memberItem: MemberBean,
        position: Int,
        favourableAreaItem: Boolean? = null,
        isUpdateSuccessCallBack: (() -> Unit)? = null
    ) {
        UpdateNewTeamMemberDialog.newFillInstance(
            memberItem.userName,
            substitutionInfo?.teamName
        ).apply {
            confirmListener = { _, newSquadNumber ->
                //检查号码是否重复
                if (isSquadNumberUnique(
                        newSquadNumber,
                        adapter,
                        position
                    )
                ) {
                    // 关闭弹窗
                    dismiss()
                    //保存回调
                    pendingCallback = isUpdateSuccessCallBack
                    //发起更新
                    requestUpdateMember(
                        memberItem,
                        memberItem.userName ?: "",
                        newSquadNumber,
                        favourableAreaItem
                    )
                }

            }
        }.show(supportFragmentManager)
    }

    /**
     * Edits the name and number without setting pendingCallback. Delete removes the member from
     * this adapter only, with no request, so the removal reaches the server only through the next
     * save.
     */
    private fun showModifyDialog(
        modifyPlayer: MemberBean,
        position: Int,
        adapter: TrainSubstitutionOffFileAdapter,
        favourableAreaItem: Boolean?
    ) {
        UpdateNewTeamMemberDialog.newModifyInstance(
            substitutionInfo?.teamName,
            modifyPlayer.userName,
            modifyPlayer.squadNumber
        ).apply {
            confirmListener = { newName, newNumber ->
                //检查号码是否重复
                if (isSquadNumberUnique(
                        newNumber,
                        adapter,
                        position
                    )
                ) {
                    // 关闭弹窗
                    dismiss()
                    requestUpdateMember(modifyPlayer, newName, newNumber, favourableAreaItem)
                }
            }
            deleteListener = {
                adapter.removeMember(modifyPlayer)
                refreshEmptyHints()
            }
        }.show(supportFragmentManager)
    }
    // </editor-fold>
}
