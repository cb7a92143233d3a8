/*
 * Shows a match's home and away rosters split into off-field and on-field lists. The user can move
 * players between those lists, fill in or edit squad numbers, add temporary players and pick team
 * colors, then save the lineup. The PregameSetUpTeamBean from the intent is the shared state:
 * initTeamView splits its member lists into four SubstitutionAdapter instances, and clicks,
 * activity results and EventBus events then edit those adapters. On save, submitSetting writes the
 * adapters back into the bean and sends a request through the view model, whose reply arrives in
 * onViewModelState to patch the lists or finish. The bool_key and is_choose_starting extras pick
 * between the SubstituteInGameIntent flow, choosing starters and the pregame flow that opens the
 * recording screen.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution.match

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.ellipsize
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.intentExtras
import com.callevex.common.extension.isLandscape
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.navigateForResult
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showToastMessage
import com.callevex.common.extension.showToastResource
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.ColorUtils
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.JsonUtils
import com.callevex.common.utils.ScreenUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.databinding.ActivityLiveMatchSubstitutionBinding
import com.callevex.trac.camera.dialog.ChooseTeamColorDialog
import com.callevex.trac.camera.dialog.UpdateNewTeamMemberDialog
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.PregameSettingRequest
import com.callevex.trac.camera.http.request.UpdateMemberRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.util.FootballScoringEventHelper
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import com.callevex.trac.camera.websocket.request.StartLiveRequestBean
import app.event.FootballFormationMemberUpdate
import app.event.FootballFormationMemberUpdateInGround
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.utils.Logger
import org.greenrobot.eventbus.ThreadMode

/**
 * Opened through ARouter at this path; all inputs come from the intent extras below.
 */
@Route(path = "/camera/live_match_substitution_activity")
class LiveMatchSubstitutionActivity : BaseViewModelActivity<ActivityLiveMatchSubstitutionBinding, LiveMatchSubstitutionViewModel, LiveMatchSubstitutionViewModel.State>() {


  /**
   * Holds both teams' rosters, colors and game ids; it is changed in place by color picks,
   * syncTeamMemberLists and the save reply, and it is what gets returned or forwarded on finish.
   * When null, no team views are filled.
   */
  private val substitutionInfo: PregameSetUpTeamBean? by intentExtras("live_record_substitution_info")
  /**
   * When true and bool_key is not, saving closes the screen without opening the recording screen
   * or setting a result.
   */
  private val isChooseStarting by intentExtras<Boolean>("is_choose_starting")
  /**
   * When true, the color choosers and the formation picture are left out, saving sends
   * SubstituteInGameIntent, and the edited bean is returned as RESULT_OK.
   */
  private val boolExtra by intentExtras<Boolean>("bool_key")
  /**
   * Parsed from the string_key JSON extra in initData; its videoType and gameId are copied onto
   * the bean before the recording screen opens, and it is forwarded again as JSON.
   */
  private var startLiveRequest: StartLiveRequestBean? = null

  /**
   * 是否为联赛比赛
   */
  private fun isLeagueGame(): Boolean =
    substitutionInfo?.leagueGameType == 1

  override fun isTitleBarEnabled(): Boolean = false
  // 主队/客队 场下、场上队员适配器
  private val homeOffFieldAdapter = SubstitutionAdapter(true, true)
  /**
   * moveMember and the in-ground event handler shift a player by removing it from one adapter of
   * the team and adding it to the other.
   */
  private val homeInFieldAdapter = SubstitutionAdapter(false, false)
  private val awayOffFieldAdapter = SubstitutionAdapter(true, false)
  private val awayInFieldAdapter = SubstitutionAdapter(false, true)

  /**
   * Only click wiring happens here; the lists are filled later in initData.
   */
  override fun initView() {
    mViewBinding.llHomeChooseColor.setDebouncedClickListener { showChooseTeamColorDialog(true) }
    mViewBinding.llAwayChooseColor.setDebouncedClickListener { showChooseTeamColorDialog(false) }
    mViewBinding.ivBack.setDebouncedClickListener { finish() }
    mViewBinding.tvAddHomeMember.setDebouncedClickListener { openAddTempMember(true) }
    mViewBinding.tvAddAwayMember.setDebouncedClickListener { openAddTempMember(false) }

    // 联赛比赛：隐藏新增队员入口
    if (isLeagueGame()) {
      mViewBinding.tvAddHomeMember.setGone()
      mViewBinding.tvAddAwayMember.setGone()
    }


    // All four listeners follow one pattern: an empty number slot opens the fill dialog, a filled
    // slot opens the squad-number screen under request 104, a new member opens the edit dialog,
    // and a tap on the row moves the player to the team's other list.
    homeOffFieldAdapter.setOnItemClickListener(object : SubstitutionAdapter.OnItemClickListener {
      override fun onEmptySlotClick(item: MemberBean, position: Int) {
        showUpdateDialog(homeOffFieldAdapter, item, position, true)


      }

      override fun onFilledSlotClick(item: MemberBean, position: Int) {
        openUpdateSquadNumber(item, true, false, homeOffFieldAdapter)
      }

      override fun onNewMemberClick(item: MemberBean, position: Int) {
        showModifyDialog(item, position, homeOffFieldAdapter, true)
      }


      override fun onRootClick(item: MemberBean, position: Int) {
        // true marks an off-field to on-field move, the only direction that gets the capacity and
        // number checks.
        moveMember(item, homeOffFieldAdapter, homeInFieldAdapter, true, position, true)
      }
    })


    homeInFieldAdapter.setOnItemClickListener(object : SubstitutionAdapter.OnItemClickListener {


      override fun onEmptySlotClick(item: MemberBean, position: Int) {
        showUpdateDialog(homeInFieldAdapter, item, position, true)

      }

      override fun onFilledSlotClick(item: MemberBean, position: Int) {
        openUpdateSquadNumber(item, true, true, homeInFieldAdapter)
      }

      override fun onNewMemberClick(item: MemberBean, position: Int) {
        showModifyDialog(item, position, homeInFieldAdapter, true)
      }


      override fun onRootClick(item: MemberBean, position: Int) {
        // false moves an on-field player off, which is never blocked.
        moveMember(item, homeInFieldAdapter, homeOffFieldAdapter, false, position, true)
      }
    })


    awayOffFieldAdapter.setOnItemClickListener(object : SubstitutionAdapter.OnItemClickListener {
      override fun onEmptySlotClick(item: MemberBean, position: Int) {
        showUpdateDialog(awayOffFieldAdapter, item, position, false)
      }

      override fun onFilledSlotClick(item: MemberBean, position: Int) {
        openUpdateSquadNumber(item, false, false, awayOffFieldAdapter)
      }

      override fun onNewMemberClick(item: MemberBean, position: Int) {
        showModifyDialog(item, position, awayOffFieldAdapter, false)
      }


      override fun onRootClick(item: MemberBean, position: Int) {
        moveMember(item, awayOffFieldAdapter, awayInFieldAdapter, true, position, false)


      }
    })


    awayInFieldAdapter.setOnItemClickListener(object : SubstitutionAdapter.OnItemClickListener {


      override fun onEmptySlotClick(item: MemberBean, position: Int) {
        showUpdateDialog(awayInFieldAdapter, item, position, false)
      }

      override fun onFilledSlotClick(item: MemberBean, position: Int) {
        openUpdateSquadNumber(item, false, true, awayInFieldAdapter)
      }

      override fun onNewMemberClick(item: MemberBean, position: Int) {
        showModifyDialog(item, position, awayInFieldAdapter, false)
      }

      override fun onRootClick(item: MemberBean, position: Int) {
        moveMember(item, awayInFieldAdapter, awayOffFieldAdapter, false, position, false)
      }
    })

    // Saving first writes the adapters back into the bean, then sends the request that matches the
    // screen mode.
    mViewBinding.tvSave.setDebouncedClickListener {
      submitSetting()
    }
  }

  override fun initData() {
    substitutionInfo?.let { setUpBean ->
      LiveRecordingJumpUtil.currentSetUpBean = setUpBean
      if (isFootball()) {
        // Football only: foul card numbers are refreshed from the game events, and
        // getMaxInFieldCount later counts players with more than one card to lower the on-field
        // limit.
        FootballScoringEventHelper.updateFoulCardNumbers(
          setUpBean.homeTeamMemberList, setUpBean.gameEvents
        )
        FootballScoringEventHelper.updateFoulCardNumbers(
          setUpBean.awayTeamMemberList, setUpBean.gameEvents
        )
      }
    }
    // A missing or empty string_key leaves startLiveRequest null, and finishWithResult then copies
    // nothing from it onto the bean.
    intent.getStringExtra("string_key")?.let {
      if (!TextUtils.isEmpty(it)) {
        startLiveRequest = JsonUtils.fromJson(it, StartLiveRequestBean::class.java)
      }
    }
    // The bool_key mode wins when both flags are set. With the color pickers gone, each color bar
    // takes 40% of the parent width.
    if (boolExtra == true) {
      mViewBinding.llHomeChooseColor.setGone()
      mViewBinding.llAwayChooseColor.setGone()
      (mViewBinding.viewHomeColor.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.4f
      (mViewBinding.viewAwayColor.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.4f
    } else if (isChooseStarting == true) {
      mViewBinding.tvTitle.setText(R.string.live_substitution_set_starting_player)
      mViewBinding.tvSave.setText(R.string.common_save)
    } else {
      mViewBinding.tvTitle.setText(R.string.live_substitution_set_team_title)
      mViewBinding.tvSave.setText(R.string.live_substitution_enter_scoring)
    }
    initImmersionBar()
    initTeamView()
    // The formation picture is added only for football outside the bool_key mode.
    if (isFootball() && boolExtra != true) {
      initSetFormationUI()
    }
    adjustTopMargin()

  }


  /**
   * 跳到"新增临时队员"页面：
   * 带上本队场上、场下适配器中的队员，以及 tempTeamUserInfos 中属于本队且尚未在列表里的队员。
   */
  private fun openAddTempMember(isHome: Boolean) {
    val setUpBean = substitutionInfo
    // Copies of both lists of the team go to the add screen, so the rows held by the adapters are
    // separate objects from what is sent.
    val addedMembers = ArrayList<MemberBean>()
    if (isHome) {
      homeInFieldAdapter.getMemberList().forEach { addedMembers.add(it.copyMember()) }
      homeOffFieldAdapter.getMemberList().forEach { addedMembers.add(it.copyMember()) }
    } else {
      awayInFieldAdapter.getMemberList().forEach { addedMembers.add(it.copyMember()) }
      awayOffFieldAdapter.getMemberList().forEach { addedMembers.add(it.copyMember()) }
    }
    // contains uses MemberBean's data-class equality, so a temp entry equal in every property to a
    // listed member is not added twice.
    setUpBean?.tempTeamUserInfos?.forEach {
      val teamId = if (isHome) substitutionInfo?.homeTeamId else substitutionInfo?.awayTeamId
      if (it.teamId == teamId && !addedMembers.contains(it)) {
        addedMembers.add(it.copyMember())
      }
    }
    // Request code 103; onActivityResult reads the chosen list and the echoed bool_key to know
    // which team to batch-add for.
    navigateForResult(

      "/camera/new_add_temp_member_activity",
      103,
      "choose_member_bean_list", addedMembers,
      "bool_key", isHome
    )
  }

  override fun onViewModelState(state: LiveMatchSubstitutionViewModel.State) {
    when (state) {
      is LiveMatchSubstitutionViewModel.State.SubstitutionSettingSuccess -> {
        // Save reply: each returned temp user is matched by squad number to the bean's away list
        // when its teamId is the away team, and to the home list otherwise. The matched member
        // takes the server teamUserId and isTemp, and its newCreate is cleared. Example: an entry
        // for the away team with number "9" updates the first away member numbered "9".
        state.resp?.tempTeamUserInfos?.forEach { temp ->
          if (temp.teamId == substitutionInfo?.awayTeamId) {
            substitutionInfo?.awayTeamMemberList
              ?.find { member -> member.squadNumber == temp.squadNumber }?.apply {
                teamUserId = temp.teamUserId
                isTemp = temp.isTemp
                newCreate = false
              }
          } else {
            substitutionInfo?.homeTeamMemberList
              ?.find { member -> member.squadNumber == temp.squadNumber }?.apply {
                teamUserId = temp.teamUserId
                isTemp = temp.isTemp
                newCreate = false
              }
          }
          // The tempTeamUserInfos entry with the same teamUserId takes the returned on/off-field
          // flag.
          substitutionInfo?.tempTeamUserInfos?.find { member -> member.teamUserId == temp.teamUserId }
            ?.apply {
              isTopList = temp.isTopList
            }
        }

        // The screen finishes only after the bean is patched, so the bean that is returned or
        // forwarded carries the server ids.
        finishWithResult()
      }

      is LiveMatchSubstitutionViewModel.State.CreateMember -> {


        // Batch-add reply: the same response is offered to both lists of the team.
        // refreshTeamRecyclerList keeps only entries whose isTopList matches 0 or 1, so each new
        // member lands in one list, and one with a null isTopList lands in neither.
        val offFieldAdapter = if (state.homeTeam) homeOffFieldAdapter else awayOffFieldAdapter
        val infieldAdapter = if (state.homeTeam) homeInFieldAdapter else awayInFieldAdapter


        // 新建的队员按 isTopList 分别加入场下 / 场上列表
        refreshTeamRecyclerList(
          offFieldAdapter, state.resp?.tempTeamUserInfos.toMemberBeans(), state.homeTeam, 0
        )
        // Each toMemberBeans call maps to new MemberBean objects, so the rows in the lists and the
        // entries added to tempTeamUserInfos below are separate instances.
        refreshTeamRecyclerList(
          infieldAdapter, state.resp?.tempTeamUserInfos.toMemberBeans(), state.homeTeam, 1
        )
        refreshEmptyViews()

        // 新建的队员同时记入 tempTeamUserInfos
        state.resp?.tempTeamUserInfos.toMemberBeans()?.let { members ->
          substitutionInfo?.tempTeamUserInfos?.addAll(members)
        }

      }

      is LiveMatchSubstitutionViewModel.State.ModifyMember -> {

        // Edit reply: in each of the team's lists, the first member with the edited teamUserId
        // takes the new name and number, and replaceMember redraws that row.
        val offFieldAdapter = if (state.homeTeam) homeOffFieldAdapter else awayOffFieldAdapter
        val infieldAdapter = if (state.homeTeam) homeInFieldAdapter else awayInFieldAdapter
        val offList = offFieldAdapter.getMemberList()
        for ((index, member) in offList.withIndex()) {
          if (member.teamUserId == state.req.teamUserId) {
            member.userName = state.req.userName
            member.squadNumber = state.req.squadNumber
            offFieldAdapter.replaceMember(index, member)
            break
          }
        }
        val inList = infieldAdapter.getMemberList()
        for ((index, member) in inList.withIndex()) {
          if (member.teamUserId == state.req.teamUserId) {
            member.userName = state.req.userName
            member.squadNumber = state.req.squadNumber
            infieldAdapter.replaceMember(index, member)
            break
          }
        }

        // Runs the one-shot callback stored by showUpdateDialog and then clears it. For a move
        // that waited on a missing number, this re-enters moveMember, which now sees the number
        // and completes the move.
        updateSuccessCallback?.invoke()
        updateSuccessCallback = null
        refreshEmptyViews()
      }
    }


  }

  override fun useEventBus(): Boolean {
    return true
  }

  /**
   * Appends to the adapter's list only the members whose isTopList equals the given value, stamps
   * each with the team id chosen by isHome, then pushes the whole list back to the adapter.
   * Nothing is removed or deduplicated. Example: entries with isTopList 1, 0 and null and a target
   * of 0 add only the second.
   */
  private fun refreshTeamRecyclerList(
    teamAdapter: SubstitutionAdapter,
    tempMemberList: List<MemberBean>?,
    isHome: Boolean?,
    isTopList: Int
  ) {
    // The adapter name and caller are used only in the log line.
    val adapterName = when (teamAdapter) {
      homeOffFieldAdapter -> "homeOffFiledAdapter"
      homeInFieldAdapter -> "homeInFiledAdapter"
      awayOffFieldAdapter -> "awayOffFiledAdapter"
      else -> "awayInFiledAdapter"
    }
    // Frame 0 is this method, so index 1 is the method that called it.
    val caller = Exception().stackTrace.getOrNull(1)
    Logger.log("---refreshTeamRecyclerList adapter=${adapterName} isHome=${isHome} isTopList=${isTopList} stack=${caller} json= " + JsonUtils.toJson(tempMemberList) +" ")

    tempMemberList?.forEach { temp ->
      if (temp.isTopList != null && temp.isTopList == isTopList) {
        // An isHome of null or false both pick the away team id.
        temp.teamId = if (isHome == true) substitutionInfo?.homeTeamId else substitutionInfo?.awayTeamId
        teamAdapter.getMemberList().add(temp)
      }
    }
    teamAdapter.updateMembers(teamAdapter.getMemberList())
  }

  private fun sendBatchAddTeamUser(isHome: Boolean, list: List<MemberBean>?) {
    // Builds one BatchAddTeamUserRequest for the chosen team, each entry keeping squad number,
    // teamUserId and name with that team's id. The reply comes back as State.CreateMember carrying
    // the same isHome.
    viewModel.sendIntentEvent(
      this@LiveMatchSubstitutionActivity, LiveMatchSubstitutionViewModel.LiveMatchSubstitutionIntent.CreateMemberIntent(
        BatchAddTeamUserRequest(
          if (isHome) substitutionInfo?.homeTeamId else substitutionInfo?.awayTeamId,
          substitutionInfo?.gameId,
          list?.map {
            TempTeamMemberBean(
              it.squadNumber,
              it.teamUserId,
              null, it.userName,
              if (isHome) substitutionInfo?.homeTeamId else substitutionInfo?.awayTeamId,
              null,
              1
            )
          }), isHome
      )
    )
  }

  private fun sendUpdateMember(
    member: MemberBean, newName: String, newNum: String, isHome: Boolean
  ) {
    // Only the teamUserId, number and name are sent. The local lists change when the ModifyMember
    // reply arrives, not here.
    viewModel.sendIntentEvent(
      this@LiveMatchSubstitutionActivity,
      LiveMatchSubstitutionViewModel.LiveMatchSubstitutionIntent.ModifyMemberIntent(
        UpdateMemberRequest().apply {
          teamUserId = member.teamUserId
          squadNumber = newNum
          userName = newName
        }, isHome)
    )
  }


  private fun submitSetting() {
    // This must run first: the bean's lists are rebuilt from the adapters, so moves, deletions and
    // additions made on this screen reach the request.
    syncTeamMemberLists()

    val gamePreSetTeamMembers = arrayListOf<TempTeamMemberBean>()
    substitutionInfo?.apply {
      // Each home member becomes a pre-selected entry carrying its own on/off flag. Members
      // without a teamUserId get tempUserNumber set to their index in the synced list, off-field
      // rows first; for example, the third off-field player gets 2. Home entries come before away
      // entries.
      gamePreSetTeamMembers.addAll(homeTeamMemberList?.mapIndexed { index, item ->
        TempTeamMemberBean().apply {
          isTopList = item.isTopList  //是否上场
          squadNumber = item.squadNumber
          userName = item.userName
          teamId = item.teamId
          teamUserId = item.teamUserId
          isPreSelected = 1
          if (item.teamUserId == null) {
            tempUserNumber = index
          }
        }
      } ?: listOf())
      // Away indexes restart at 0 because mapIndexed runs over the away list alone.
      gamePreSetTeamMembers.addAll(awayTeamMemberList?.mapIndexed { index, item ->
        TempTeamMemberBean().apply {
          isTopList = item.isTopList  //是否上场
          squadNumber = item.squadNumber
          userName = item.userName
          teamId = item.teamId
          teamUserId = item.teamUserId
          isPreSelected = 1
          if (item.teamUserId == null) {
            tempUserNumber = index
          }
        }
      } ?: listOf())
    }
    // The bool_key mode sends the video index, event times and quarter, with the quarter falling
    // back to 1. The other modes send the pregame request with the chosen team colors.
    if (boolExtra == true) {
      viewModel.sendIntentEvent(
        this,
        LiveMatchSubstitutionViewModel.LiveMatchSubstitutionIntent.SubstituteInGameIntent(
          PregameSettingRequest(
            substitutionInfo?.gameId,
            substitutionInfo?.videoIndex,
            gameEventStartTime = substitutionInfo?.gameEventStartTime,
            natureStartTime = substitutionInfo?.natureStartTime,
            quarter = substitutionInfo?.quarter ?: 1,
            tempTeamUserInfos = gamePreSetTeamMembers
          )
        )
      )
    } else {
      viewModel.sendIntentEvent(
        this, LiveMatchSubstitutionViewModel.LiveMatchSubstitutionIntent.GamePreSettingIntent(
          PregameSettingRequest(
            substitutionInfo?.gameId,
            homeTeamColor = substitutionInfo?.homeTeamColor,
            awayTeamColor = substitutionInfo?.awayTeamColor,
            tempTeamUserInfos = gamePreSetTeamMembers
          )
        )
      )
    }

  }

  private fun showChooseTeamColorDialog(isHome: Boolean) {
    // The chosen color is stored as hex on the home or away field of the bean, the colors are
    // redrawn and the dialog closes. Pregame saves send these stored colors.
    val chooseColorDialog = ChooseTeamColorDialog()
    chooseColorDialog.colorListener = { color ->
      substitutionInfo?.let { bean ->
        if (isHome) bean.homeTeamColor = ColorUtils.toHexColor(color) else bean.awayTeamColor = ColorUtils.toHexColor(color)
      }
      applyTeamColors()
      chooseColorDialog.dismiss()
    }
    chooseColorDialog.show(supportFragmentManager)
  }

  private fun refreshEmptyViews() {
    // Each placeholder shows exactly when its list is empty.
    mViewBinding.tvHomeOffEmpty.setVisibleIf(homeOffFieldAdapter.getMemberList().isNotEmpty().not())
    mViewBinding.tvHomeInEmpty.setVisibleIf(homeInFieldAdapter.getMemberList().isNotEmpty().not())
    mViewBinding.tvAwayOffEmpty.setVisibleIf(awayOffFieldAdapter.getMemberList().isNotEmpty().not())
    mViewBinding.tvAwayInEmpty.setVisibleIf(awayInFieldAdapter.getMemberList().isNotEmpty().not())
  }


  private fun showModifyDialog(
    memberBean: MemberBean, position: Int, teamAdapter: SubstitutionAdapter, isHome: Boolean
  ) {

    // Edits the name and number of a newly added member.
    val dialog = UpdateNewTeamMemberDialog.newModifyInstance(
      if (isHome) substitutionInfo?.homeTeamName else substitutionInfo?.awayTeamName,
      memberBean.userName, memberBean.squadNumber
    )

    // When the number clashes the dialog stays open, because dismiss and the request run only for
    // a unique number.
    dialog.confirmListener = { newName, newNum ->
      if (checkSquadNumberUnique(newNum, isHome, teamAdapter, position)) {
        dialog.dismiss()
        sendUpdateMember(memberBean, newName, newNum, isHome)
      }
    }
    // Delete removes the member from this list only, with no request; the member is then absent
    // from the request built by the next save.
    dialog.deleteListener = {
      teamAdapter.removeMember(memberBean)
      refreshEmptyViews()
    }
    dialog.show(supportFragmentManager)
  }


  private fun showUpdateDialog(
    teamAdapter: SubstitutionAdapter,
    memberBean: MemberBean,
    position: Int,
    isHome: Boolean,
    isUpdateSuccessCallBack: (() -> Unit)? = null
  ) {


    // Fills only the number: the current name is sent unchanged, or as an empty string when null.
    val dialog = UpdateNewTeamMemberDialog.newFillInstance(
      memberBean.userName,
      if (isHome) substitutionInfo?.homeTeamName else substitutionInfo?.awayTeamName
    )
    dialog.confirmListener = { _, newNum ->
      if (checkSquadNumberUnique(newNum, isHome, teamAdapter, position)) {
        dialog.dismiss()
        // Assigned only after the number check passes, replacing any earlier pending callback; it
        // is null when no callback was given.
        updateSuccessCallback = isUpdateSuccessCallBack
        sendUpdateMember(memberBean, memberBean.userName.orEmpty(), newNum, isHome)
      }
    }

    dialog.show(supportFragmentManager)
  }

  /**
   * 场上/场下互换队员的逻辑
   * */
  private fun moveMember(
    memberBean: MemberBean,
    fromAdapter: SubstitutionAdapter,
    toAdapter: SubstitutionAdapter,
    isInFiled: Boolean,
    position: Int,
    isHome: Boolean
  ) {
    // For an on-field move, the code checks in order the team's limit, a missing number and a
    // clash with on-field numbers, and each failure returns without moving. Example: a football
    // home side with 11 on the field and no player holding more than one card has a limit of 11,
    // and a size of 11 is not below it, so the toast shows and nothing moves.
    if (isInFiled) {   //触发场下--》场上
      val maxInField = getMaxInFieldCount(isHome)

      if (toAdapter.getMemberList().size >= maxInField) {
        val tipText = getString(R.string.live_substitution_tip_go_up_error)
        val fullTip = String.format(tipText, maxInField)
        showToastMessage(fullTip)
        return
      }

      if (TextUtils.isEmpty(memberBean.squadNumber)) {  //场下的人没有场上号码的 先填号码
        // With no number yet, the fill dialog opens and this same move is retried from the
        // ModifyMember reply.
        showUpdateDialog(fromAdapter, memberBean, position, isHome) {
          moveMember(memberBean, fromAdapter, toAdapter, isInFiled, position, isHome)
        }

      } else {
        //场下移到场上的人，场上号码不能重复
        (if (isHome) homeInFieldAdapter else awayInFieldAdapter).getMemberList()
          .find { it.uploadPlayersSquadNumber == memberBean.uploadPlayersSquadNumber }?.let {
            // The clash check compares uploadPlayersSquadNumber against the team's on-field list,
            // not squadNumber.
            showToastResource(R.string.update_temp_in_field_squad_number_same)
            return
          }


        // isTopList is set before the move, so a later save reports the player as on the field.
        memberBean.isTopList = 1
        fromAdapter.removeMember(memberBean)
        toAdapter.addMember(memberBean)
        refreshEmptyViews()
      }

    } else {   //触发场上--》场下
      // Moving off the field runs no checks.
      memberBean.isTopList = 0
      fromAdapter.removeMember(memberBean)
      toAdapter.addMember(memberBean)
      refreshEmptyViews()
    }


  }

  private fun adjustTopMargin() {
    // On small screens the on-field label's top margin drops to dp4; other screens keep the layout
    // value.
    if (ScreenUtils.isSmallScreen(this)) {
      val layoutParams = mViewBinding.tvInTheField.layoutParams
      if (layoutParams is ConstraintLayout.LayoutParams) {
        layoutParams.topMargin = getDimensionOffset(R.dimen.dp4)
      }
    }
  }


  private fun updateChooseMemberVisibility(setUpTeamBean: PregameSetUpTeamBean) {
    // A team's choose button shows only when that team's entries in tempTeamUserInfos reach the
    // pre-selection limit and gameSportType is 2; otherwise it is gone. Example: with a limit of
    // 5, six home entries and sport type 2, the home button is visible.
    val showHomeChooseButton =
      LiveRecordingJumpUtil.filterMembersByTeamId(substitutionInfo?.tempTeamUserInfos, substitutionInfo?.homeTeamId).size >= LiveRecordingJumpUtil.getPreSelectedCountLimit()

    val showAwayChooseButton =
      LiveRecordingJumpUtil.filterMembersByTeamId(substitutionInfo?.tempTeamUserInfos, substitutionInfo?.awayTeamId).size >= LiveRecordingJumpUtil.getPreSelectedCountLimit()

    mViewBinding.tvChooseHomeMember.apply {
      visibility =
        if (showHomeChooseButton && setUpTeamBean.gameSportType == 2) {
          View.VISIBLE
        } else {
          View.GONE
        }
    }

    mViewBinding.tvChooseAwayMember.apply {
      visibility =
        if (showAwayChooseButton && setUpTeamBean.gameSportType == 2) {
          View.VISIBLE
        } else {
          View.GONE
        }
    }
  }


  private fun applyTeamColors() {
    // Paints both rounded color bars and passes the color to the on-field adapters. The off-field
    // adapters get a color only when initTeamView loads them.
    substitutionInfo?.let { setUpBean ->
      val homeColor = setUpBean.homeColor
      val homeColorBackground = DrawableCreator.Builder()
        .setCornersRadius(getDimension(R.dimen.dp15))
        .setSolidColor(homeColor).build()
      mViewBinding.viewHomeColor.background = homeColorBackground

      homeInFieldAdapter.setTeamColor(homeColor)

      val awayColor = setUpBean.awayColor
      val awayColorBackground = DrawableCreator.Builder()
        .setCornersRadius(getDimension(R.dimen.dp15))
        .setSolidColor(awayColor).build()
      mViewBinding.viewAwayColor.background = awayColorBackground
      awayInFieldAdapter.setTeamColor(awayColor)
    }
  }

  private fun List<TempTeamMemberBean>?.toMemberBeans(): List<MemberBean>? {
    // Turns server temp users into list rows with foul cards reset to 0, marked pre-selected. A
    // null list gives null.
    return this?.map {
      MemberBean(
        teamUserId = it.teamUserId, teamId = it.teamId, identityId = 2, userName = it.userName, avatarUrl = it.avatarUrl,
        squadNumber = it.squadNumber, isTemp = it.isTemp, isTopList = it.isTopList,
        foulCardNumber = 0,
        isPreSelected = 1
      )
    }
  }

  /**
   * 校验新号码是否与本队场上、场下其他队员重复，重复时提示。
   */
  private fun checkSquadNumberUnique(
    newNum: String,
    isHome: Boolean,
    teamAdapter: SubstitutionAdapter,
    position: Int
  ): Boolean {
    // Every member of the team in both lists is compared, and the only exempt entry is the row
    // being edited, meaning the same adapter and index. The first clash shows a toast and returns
    // false. Example: when editing home on-field index 2 to "7", the on-field member at index 2
    // with "7" is skipped, but an off-field member at index 2 with "7" clashes because the adapter
    // differs.
    return if (isHome) {
      homeInFieldAdapter.getMemberList().forEachIndexed { index, it ->
        if (isSquadNumberConflict(homeInFieldAdapter == teamAdapter, index, position, it, newNum)) {
          return false
        }
      }
      homeOffFieldAdapter.getMemberList().forEachIndexed { index, it ->
        if (isSquadNumberConflict(homeOffFieldAdapter == teamAdapter, index, position, it, newNum)) {
          return false
        }
      }
      true
    } else {
      awayInFieldAdapter.getMemberList().forEachIndexed { index, it ->
        if (isSquadNumberConflict(awayInFieldAdapter == teamAdapter, index, position, it, newNum)) {
          return false
        }
      }
      awayOffFieldAdapter.getMemberList().forEachIndexed { index, it ->
        if (isSquadNumberConflict(awayOffFieldAdapter == teamAdapter, index, position, it, newNum)) {
          return false
        }
      }
      true
    }
  }

  private fun isSquadNumberConflict(
    sameTeam: Boolean,
    index: Int,
    position: Int,
    member: MemberBean,
    newNum: String
  ): Boolean {
    // sameTeam here means the member sits in the adapter being edited; only then does index equal
    // to position mean the edited row itself.
    if (member.squadNumber == newNum && (sameTeam.not() || index != position)) {
      showToastResource(R.string.live_pregame_tip_num_error)
      return true
    }
    return false
  }

  // ================== 点击示意图设置阵型 ==================

  /**
   * 联赛比赛且没有相应权限时，提示并不允许进入阵型设置。
   */
  private fun checkFormationPower(): Boolean {
    // Non-league games always pass; league games pass only when LeaguePermissions reports a
    // current league, and otherwise show an error toast.
    if (isLeagueGame() && LeaguePermissions.hasCurrentLeague().not()) {
      showTypedToastResource(

        R.string.football_formation_match_power_tip,
        CustomToastUtil.Type.ERROR
      )
      return false
    }
    return true
  }

  /**
   * 在场地中心画出虚线矩形占位，并在矩形中线投出两张设置阵型引导图，
   * 分别给主队、客队跳转到足球阵型活动。
   */
  private fun initSetFormationUI() {
    // 隐藏标题
    mViewBinding.tvTitle.setGone()

    // 虚线背景占位
    mViewBinding.clCenter.background = DrawableCreator.Builder()
      .setSolidColor(getColor(R.color.color_e5e6ed))
      .setStrokeColor(getColor(R.color.common_color_cacedc))
      .setStrokeWidth(getDimension(R.dimen.dp1))
      .setStrokeDashGap(getDimension(R.dimen.dp5))
      .setStrokeDashWidth(getDimension(R.dimen.dp5))
      .build()

    // 中线引导图：左 = 主队，右 = 客队
    val startImg = ImageView(this).apply {
      setImageResource(R.drawable.live_set_formation_start)
      adjustViewBounds = true
      // The generated ids let the two images constrain to each other, so endImg has to exist
      // before leftLp reads its id.
      id = View.generateViewId()
      translationY = getDimension(R.dimen.dp1)
      scaleType = ImageView.ScaleType.CENTER_CROP
    }
    val endImg = ImageView(this).apply {
      setImageResource(R.drawable.live_set_formation_end)
      adjustViewBounds = true
      id = View.generateViewId()
      translationY = getDimension(R.dimen.dp1)
      scaleType = ImageView.ScaleType.CENTER_CROP
    }

    // A width of 0 with start and end constraints makes the two images a horizontal chain that
    // shares clCenter's width, each pinned below its bottom edge.
    val leftLp = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      startToStart = R.id.cl_center
      endToStart = endImg.id
      topToBottom = R.id.cl_center
    }
    mViewBinding.root.addView(startImg, leftLp)

    val rightLp = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      startToEnd = startImg.id
      endToEnd = R.id.cl_center
      topToBottom = R.id.cl_center
    }
    mViewBinding.root.addView(endImg, rightLp)
    // The bench lists start below the guide pictures, which hang under the field.
    (mViewBinding.viewBottomLine.layoutParams as ConstraintLayout.LayoutParams).topToBottom = startImg.id


    // The league permission is checked on each tap; the formation screen receives the game id,
    // team id, side, team name and league flag.
    startImg.setDebouncedClickListener {
      if (checkFormationPower().not()) return@setDebouncedClickListener
      navigateTo(

        "/football/formation",
        "game_id", substitutionInfo?.gameId,
        "team_id", substitutionInfo?.homeTeamId,
        "is_home_team", true,
        "string_key", substitutionInfo?.homeTeamName,
        "is_report_league", isLeagueGame()
      )
    }
    endImg.setDebouncedClickListener {
      if (checkFormationPower().not()) return@setDebouncedClickListener
      navigateTo(

        "/football/formation",
        "game_id", substitutionInfo?.gameId,
        "team_id", substitutionInfo?.awayTeamId,
        "is_home_team", false,
        "string_key", substitutionInfo?.awayTeamName,
        "is_report_league", isLeagueGame()
      )
    }
  }

  private fun initTeamView() {
    substitutionInfo?.let { setUpBean ->
      mViewBinding.tvHomeTeamInfo.text = "${getString(R.string.common_home_team)} | ${setUpBean.homeTeamName?.ellipsize(12)}"
      mViewBinding.tvAwayTeamInfo.text = "${setUpBean.awayTeamName?.ellipsize(12)} | ${getString(R.string.common_guest_team)}"
      applyTeamColors()

      // Each team list is filtered twice into new mutable lists, one per adapter. The rows are the
      // same MemberBean objects as in the bean, so edits to a row also show in the bean.
      mViewBinding.rvOffFieldHomeMember.adapter = homeOffFieldAdapter

      // The initial split uses isGoUp, which reads isTopList, the flag that later moves and saves set.
      homeOffFieldAdapter.updateMembers(
        setUpBean.homeTeamMemberList
          .filter { !it.isGoUp }.toMutableList(), setUpBean.homeColor
      )
      mViewBinding.rvInTheFieldHomeMember.adapter = homeInFieldAdapter
      homeInFieldAdapter.updateMembers(
        setUpBean.homeTeamMemberList.filter { it.isGoUp }.toMutableList(), setUpBean.homeColor
      )


      mViewBinding.rvOffFieldAwayMember.adapter = awayOffFieldAdapter
      awayOffFieldAdapter.updateMembers(
        setUpBean.awayTeamMemberList.filter { !it.isGoUp }
          .toMutableList(), setUpBean.awayColor
      )
      mViewBinding.rvInTheFieldAwayMember.adapter = awayInFieldAdapter
      awayInFieldAdapter.updateMembers(
        setUpBean.awayTeamMemberList.filter { it.isGoUp }.toMutableList(),
        setUpBean.awayColor
      )

      // Uses tempTeamUserInfos as loaded; it is not re-run when CreateMember adds entries.
      updateChooseMemberVisibility(setUpBean)


      // The list sent is the team's entries from tempTeamUserInfos, and the result returns under
      // RQ_SELECT_HOME_MEMBER or RQ_SELECT_AWAY_MEMBER to onActivityResult.
      mViewBinding.tvChooseHomeMember.setDebouncedClickListener {
        navigateForResult(

          "/member/choose_member_land",
          RQ_SELECT_HOME_MEMBER,
          "list_key", LiveRecordingJumpUtil.filterMembersByTeamId(
            substitutionInfo?.tempTeamUserInfos,
            substitutionInfo?.homeTeamId
          ),
          "game_id", setUpBean.gameId
        )
      }

      mViewBinding.tvChooseAwayMember.setDebouncedClickListener {
        navigateForResult(

          "/member/choose_member_land",
          RQ_SELECT_AWAY_MEMBER,
          "list_key", LiveRecordingJumpUtil.filterMembersByTeamId(
            substitutionInfo?.tempTeamUserInfos,
            substitutionInfo?.awayTeamId
          ),
          "game_id", setUpBean.gameId
        )
      }
      refreshEmptyViews()
    }
  }

  private fun initImmersionBar() {
    // Enlarges the back button's touch area and, in landscape, hides the system bars.
    mViewBinding.ivBack.setScaleClickArea()
    with(ImmersionBar.with(this)) {
      if (isLandscape()) {
        hideBar(BarHide.FLAG_HIDE_BAR)
      }
      init()
    }
  }


  private fun finishWithResult() {
    // There are three exits. The bool_key mode returns the edited bean as RESULT_OK.
    // Choose-starting only closes. Pregame setup copies playType and gameId from startLiveRequest
    // onto the bean when present, then opens the recording screen picked by scoring model and
    // sport type, with the bean and the request JSON.
    if (boolExtra == true) {
      setResult(Activity.RESULT_OK, Intent().putExtra("live_record_substitution_info", substitutionInfo))
    } else if (isChooseStarting != true) {
      substitutionInfo?.let {
        startLiveRequest?.let { request ->
          it.playType = request.videoType
          it.gameId = request.gameId
        }
        navigateTo(

          LiveRecordingJumpUtil.getRecordActivityRoute(it.scoringModelType, it.gameSportType),
          "live_pregame_setup_info", it,
          "string_key", JsonUtils.toJson(startLiveRequest)
        )

      }
    }
    // Reached in every mode, so the screen closes after the result is set or the next screen is
    // started.
    super.finish()
  }

  /**
   * 判断是否是足球比赛
   */
  private fun isFootball(): Boolean {
    return substitutionInfo?.gameSportType == 1
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 103: the added temp members go to the server in one batch. The team side comes from the
    // echoed bool_key and falls back to away when it is missing.
    if (requestCode == 103) {
      if (resultCode == Activity.RESULT_OK) {
        val list = data?.getParcelableArrayListExtra<MemberBean>("choose_member_bean_list")
        sendBatchAddTeamUser(
          data?.getBooleanExtra("bool_key", false) ?: false,
          list
        )
      }

    } else if (requestCode == 104) {
      // 104: the method returns when no member_bean comes back. Otherwise every row with the same
      // teamUserId in the adapter remembered by openUpdateSquadNumber takes the returned
      // tempSquadNumber, and the list is redrawn.
      val memberBean = data?.getParcelableExtra<MemberBean>("member_bean") ?: return
      pendingSquadAdapter?.let { adapter ->
        adapter.getMemberList().forEach {
          if (it.teamUserId == memberBean?.teamUserId) {
            it.tempSquadNumber = memberBean?.tempSquadNumber
          }
        }
        adapter.updateMembers(adapter.getMemberList())
      }
    } else if (requestCode == RQ_SELECT_HOME_MEMBER) {
      if (resultCode == Activity.RESULT_OK) {
        // Chosen members are flagged pre-selected in tempTeamUserInfos, then appended to the home
        // off-field list; only entries whose isTopList is 0 are added.
        val list = data?.getParcelableArrayListExtra<MemberBean>("list_key")
        list?.forEach {
          substitutionInfo?.tempTeamUserInfos?.find { member -> member.teamUserId == it.teamUserId }?.apply {
            isPreSelected = 1
          }
        }
        refreshTeamRecyclerList(homeOffFieldAdapter, list, true, 0)

        refreshEmptyViews()
      }
    } else if (requestCode == RQ_SELECT_AWAY_MEMBER) {
      if (resultCode == Activity.RESULT_OK) {
        val list = data?.getParcelableArrayListExtra<MemberBean>("list_key")
        list?.forEach {
          substitutionInfo?.tempTeamUserInfos?.find { member -> member.teamUserId == it.teamUserId }?.apply {
            isPreSelected = 1
          }
        }
        refreshTeamRecyclerList(awayOffFieldAdapter, list, false, 0)
        refreshEmptyViews()
      }
    }
  }

  /**
   * A one-shot action run by the next ModifyMember reply; showUpdateDialog sets it.
   */
  private var updateSuccessCallback: (() -> Unit)? = null
  /**
   * The adapter that opened the squad-number screen, whose rows request 104 updates; it keeps its
   * value after the result.
   */
  private var pendingSquadAdapter: SubstitutionAdapter? = null

  /**
   * 将四个适配器中的队员回写到 substitutionInfo 的主客队名单。
   */
  private fun syncTeamMemberLists() {
    // With no bean there is nothing to sync. Otherwise both team lists are rebuilt from the same
    // objects the adapters hold, off-field members first.
    val info = substitutionInfo ?: return
    info.homeTeamMemberList.clear()

    info.awayTeamMemberList.clear()
    info.homeTeamMemberList.addAll(homeOffFieldAdapter.getMemberList())
    info.homeTeamMemberList.addAll(homeInFieldAdapter.getMemberList())


    info.awayTeamMemberList.addAll(awayOffFieldAdapter.getMemberList())
    info.awayTeamMemberList.addAll(awayInFieldAdapter.getMemberList())
  }

  private fun MemberBean.copyMember(): MemberBean {
    // A data-class copy with the listed fields unchanged; the result is a separate object from the
    // adapter's row.
    return copy(
      userName = userName,
      squadNumber = squadNumber,
      isTopList = isTopList,
      newCreate = newCreate
    )
  }

  /**
   * 获取指定队伍允许上场的最大人数
   */
  private fun getMaxInFieldCount(isHome: Boolean): Int {
    // Football allows 11 minus the players of that team whose foulCardNumber is above 1, and other
    // sports allow 5. Example: two home players with 2 cards each give 9. The count reads the
    // bean's team list, covering on-field and off-field members.
    if (isFootball()) {
      val teamMemberList = if (isHome) {
        substitutionInfo?.homeTeamMemberList
      } else {
        substitutionInfo?.awayTeamMemberList
      }
      var foulCardMemberCount = 0
      if (teamMemberList.isNotEmpty()) {
        foulCardMemberCount = teamMemberList?.count { it.foulCardNumber > 1 } ?: 0
      }
      return 11 - foulCardMemberCount
    } else {
      return 5
    }
  }

  private fun openUpdateSquadNumber(
    memberBean: MemberBean,
    isHome: Boolean,
    isInFiled: Boolean,
    adpater: SubstitutionAdapter
  ) {
    // Sends the team's on-field list and the tapped member under request 104, then remembers the
    // adapter for the result.
    navigateForResult(

      "/camera/update_tem_user_squad_number_activity",
      104,
      "choose_member_bean_list", (if (isHome) homeInFieldAdapter.getMemberList() else awayInFieldAdapter.getMemberList()),
      "member_bean", memberBean,
      "long_key", substitutionInfo?.gameId,
      "bool_key", isInFiled
    )
    pendingSquadAdapter = adpater
  }

  companion object {
    /**
     * Request codes for the choose-member screens; 103 and 104 are written inline.
     */
    private const val RQ_SELECT_HOME_MEMBER = 200
    private const val RQ_SELECT_AWAY_MEMBER = 201
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Window features have to be requested before content is added, so this comes before
    // super.onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.setFlags(
      WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
    super.onCreate(savedInstanceState)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onFootballFormationMemberUpdate(event: FootballFormationMemberUpdate) {
    // A memberList is appended to the team's off-field list, keeping only entries with isTopList
    // 0. A single member updates the name and number on every off-field row with its teamUserId.
    val offFieldAdapter = if (event.homeTeam) {
      homeOffFieldAdapter
    } else {
      awayOffFieldAdapter
    }
    event.memberList?.let {
      refreshTeamRecyclerList(offFieldAdapter,it, event.homeTeam, 0)
      refreshEmptyViews()
    }
    event.member?.let {
      offFieldAdapter.getMemberList().forEachIndexed { index, offFieldMember ->
        if (offFieldMember.teamUserId == it.teamUserId) {
          offFieldMember.userName = it.userName
          offFieldMember.squadNumber = it.squadNumber
          offFieldAdapter.replaceMember(index, offFieldMember)
        }
      }
    }


  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onFootballFormationMemberUpdateInGround(event: FootballFormationMemberUpdateInGround) {
    val adapterOffFiled = if (event.homeTeam) {
      homeOffFieldAdapter
    } else {
      awayOffFieldAdapter
    }
    val adapterInFiled = if (event.homeTeam) {
      homeInFieldAdapter
    } else {
      awayInFieldAdapter
    }

    // First, every on-field player not already in the off-field list moves there with isTopList 0;
    // the loop iterates a copy because the list is cleared next. Then each id in
    // inGroundTeamUserIdList is pulled from off-field into on-field in the event's order, and ids
    // not found are skipped. Example: on [A,B] and off [C] with ids [C,A] first gives off [C,A,B],
    // then on [C,A] and off [B].
    adapterInFiled.getMemberList().toMutableList().forEach {   //把当前场上所有人都设置为场下
      if (adapterOffFiled.getMemberList().none { item -> item.teamUserId == it.teamUserId }) {
        it.isTopList = 0
        adapterOffFiled.getMemberList().add(it)
      }
    }
    adapterInFiled.getMemberList().clear()
    val newList = event.inGroundTeamUserIdList
    newList?.forEach {  //从场下新装载进场
      adapterOffFiled.getMemberList().find { item -> item.teamUserId == it }?.let { newItem ->
        newItem.isTopList = 1
        adapterOffFiled.getMemberList().remove(newItem)
        adapterInFiled.getMemberList().add(newItem)
      }
    }

    // The lists were edited directly, so both adapters are given their new contents.
    adapterOffFiled.updateMembers(adapterOffFiled.getMemberList())
    adapterInFiled.updateMembers(adapterInFiled.getMemberList())


    refreshEmptyViews()
  }


}
