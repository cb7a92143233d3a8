/*
 * Lets the user pick players from a game's rosters and returns the picks to the caller. initData
 * asks the view model for game info using the id from the launching intent. onViewModelState
 * stores that info, splits the roster into homeMembers and awayMembers, and refreshMemberList
 * groups the current team by pinyin initial into the adapter. Selection flags live on the
 * MemberBean objects themselves, so the adapter, both team lists and every count read the same
 * state. In two-team mode the first commit checks the home team and switches to the away team, and
 * only the next commit confirms and returns both teams' picks.
 */
package com.callevex.trac.camera.activity.camera.startlive.aichoosemember

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.navigateForResult
import com.callevex.common.extension.requestData
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PinYinMemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.TempTeamMemberBean
import com.callevex.trac.camera.databinding.ActivityAiChooseMemberBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.dialog.UpdateNewTeamMemberDialog
import com.callevex.trac.camera.extension.getApi
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.UpdateMemberRequest
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import com.callevex.trac.camera.util.PinYinUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * AI解析の対象となるメンバーを選択する画面
 */
@Route(path = "/member/ai_choose_member")
class AIChooseMemberActivity :
    BaseViewModelActivity<ActivityAiChooseMemberBinding, AIChooseMemberViewModel, AIChooseMemberViewModel.State>() {
    /**
     * Reads the "long_key" extra once, on first use. It yields null when the extra is absent or is
     * not a Long.
     */
    private val gameIdLazy = lazy { intent.extras?.get("long_key") as? Long }
    val memberAdapter = AIChooseMemberAdapter()
    /**
     * Starts true and is set to false only by the commit button in two-team mode. Every "current
     * team" choice below branches on it.
     */
    private var homeTeamSelected = true
    private var pregameTeam: PregameSetUpTeamBean? = null
    private var homeMembers = arrayListOf<MemberBean>()
    private var awayMembers = arrayListOf<MemberBean>()
    override fun isTitleBarEnabled(): Boolean = true
    /**
     * Holds the pending job that hides the letter overlay, so a new letter tap can cancel it and
     * restart the two-second timer.
     */
    private var letterScrollJob: Job? = null

    private fun loadPregameTeam() {
        // With no game id no request is sent, so pregameTeam stays null and the list stays empty.
        this.getGameId()?.let { gameId ->
            viewModel.sendIntentEvent(this, AIChooseMemberViewModel.AIChooseMemberIntent.GetAiGameInfo(gameId))
        }
    }

    override fun initView() {
        mViewBinding.apply {
            // メンバー一覧
            rvList.adapter = memberAdapter
            // Both lists feed the same adapter, so edits and additions for either team reach it
            // through memberAdapter.
            rvList.setHasFixedSize(true)

            // 選手選択状態が変化した場合の処理
            memberAdapter.onSelectionChangedListener = {
                // 提出ボタンの状態を反映
                updateCommitButton()
                // すべて選択するボックスの状態を切り替える
                updateSelectAllCheckbox()
            }

            // 「編集」ボタンをクリックしたとき、背番号編集画面へ遷移します
            memberAdapter.onEditClickListener = { adapter, bean ->
                navigateForResult(
                    "/camera/update_tem_user_squad_number_activity",
                    101,
                    "choose_member_bean_list", if (homeTeamSelected) homeMembers else awayMembers,
                    "member_bean", bean,
                    "long_key", pregameTeam?.gameId,
                    "skipNetSave", true
                )
            }

            // 背番号を変更する
            memberAdapter.onMemberClickListener = { _, item ->
                val updateNumberDialog = UpdateNewTeamMemberDialog.newFillInstance(
                    item.userName,
                    if (homeTeamSelected) pregameTeam?.homeTeamName else pregameTeam?.awayTeamName
                )
                updateNumberDialog.confirmListener = confirm@{ _, squadNumber ->
                    if (!validateSquadNumber(squadNumber)) {
                        // The dialog stays open so the user can enter a different number.
                        return@confirm
                    }
                    // The dialog closes before the network call, so on failure the toast shows and
                    // the old number stays in place.
                    updateNumberDialog.dismiss()
                    modifySquadNumber(item, squadNumber) {
                        // The local bean and the list change only after the server reports
                        // success.
                        item.squadNumber = squadNumber
                        memberAdapter.notifyDataSetChanged()
                    }
                }
                updateNumberDialog.show(supportFragmentManager)
            }

            // 人物を追加します
            tvAddMember.setDebouncedClickListener {
                // Request code 100 comes back to onActivityResult, which sends the returned
                // members to addTeamUsers.
                navigateForResult(
                    "/camera/new_add_temp_member_activity",
                    100,
                    "choose_member_bean_list", if (homeTeamSelected) homeMembers else awayMembers
                )
            }

            // 提出ボタン
            tvCommit.setDebouncedClickListener {
                // 背番号空をフィルタ
                if (hasUnnumberedSelection()) {
                    // The unnumbered check runs before the duplicate check, so several missing
                    // numbers are reported as missing rather than as repeats.
                    showTypedToastResource(R.string.ai_choose_squadnumber_is_not_empty, CustomToastUtil.Type.ERROR)
                    return@setDebouncedClickListener
                }
                // 背番号重複のフィルタ
                if (!hasUniqueSquadNumbers()) {
                    showTypedToastResource(R.string.ai_choose_memebr_number_repeat, CustomToastUtil.Type.ERROR)
                    return@setDebouncedClickListener
                }
                // ホームチームの選択後はアウェイチームに切り替える
                if (homeTeamSelected && !isSingleGameMode()) {
                    // This flip runs only once. On the next commit homeTeamSelected is false, so
                    // the code falls through to confirmSelection.
                    homeTeamSelected = false
                    tvTitle.text = pregameTeam?.awayTeamName
                    refreshMemberList(awayMembers)
                    updateCommitButton()
                    // Passing true forces the checkbox off even though the away list may be fully
                    // selected.
                    updateSelectAllCheckbox(true)
                    return@setDebouncedClickListener
                }
                // 確認後に選択結果を返す
                confirmSelection { returnSelectedMembers() }
            }
            sideView.onLetterSelectListener = { letter ->
                // 文字を表示します
                tvLetter.setVisible()
                tvLetter.text = letter
                this@AIChooseMemberActivity.letterScrollJob?.cancel()
                this@AIChooseMemberActivity.letterScrollJob = lifecycleScope.launch {
                    // Two seconds after the last tap the overlay hides. An earlier tap's job is
                    // cancelled above, so only the latest timer runs.
                    delay(2000L)
                    tvLetter.setGone()
                    sideView.clearSelection()
                }

                // 文字に応じて一覧をスクロール（最初に出現するインデックスを検索）
                var targetPosition = -1
                for ((indexPosition, item) in memberAdapter.data.withIndex()) {
                    // Each initial has exactly one group in the adapter, so the first match is
                    // that letter's group header.
                    if (item.letter == letter) {
                        targetPosition = indexPosition
                        break
                    }
                }
                if (targetPosition != -1) {
                    val layoutManager =
                        rvList.layoutManager as LinearLayoutManager
                    // An offset of 0 puts the matched group at the top of the list instead of
                    // merely bringing it into view.
                    layoutManager.scrollToPositionWithOffset(targetPosition, 0)
                }
            }

            // すべて選択
            cbxAll.setOnClickListener {
                // isChecked already holds the new state when the click fires, so checked means
                // "select everything shown".
                if (cbxAll.isChecked) {
                    selectAll()
                } else {
                    clearAllSelection()
                }
            }

            // The button shows a count of 0 until the roster arrives.
            updateCommitButton()
        }
    }

    private fun addTeamUsers(list: List<MemberBean>?) {
        // The team id is read when the request is built. The reply is later added to whichever
        // team is current when the CreateMember state arrives.
        viewModel.sendIntentEvent(
            this,
            AIChooseMemberViewModel.AIChooseMemberIntent.CreateMember(
                BatchAddTeamUserRequest(
                    if (homeTeamSelected) pregameTeam?.homeTeamId else pregameTeam?.awayTeamId,
                    pregameTeam?.gameId,
                    list?.map {
                        // Each new member is marked isTemp = 1 and given the current team's id.
                        TempTeamMemberBean(
                            it.squadNumber,
                            it.teamUserId,
                            userName = it.userName,
                            teamId = if (homeTeamSelected) pregameTeam?.homeTeamId else pregameTeam?.awayTeamId,
                            isTemp = 1
                        )
                    } as ArrayList<TempTeamMemberBean>?
                )
            )
        )
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.choose_member_title)
        this.loadPregameTeam()
        // Passing false watches only fragments of this activity's own manager, not their child
        // fragments. The callback is unregistered in onDestroy.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, false)
    }

    private fun modifySquadNumber(bean: MemberBean, newNum: String, success: () -> Unit) {
        // The loading indicator is dismissed in both the response branch and the failure branch.
        showLoading(false)
        requestData({
            viewModel.getApi()
                .modifyTeamUser(UpdateMemberRequest().apply {
                    this.teamUserId = bean.teamUserId
                    this.squadNumber = newNum
                    this.userName = bean.userName
                })
        }, false, { resp ->
            this.dismissLoading()
            // A response whose success flag is not true is treated as failure and shows its
            // errorMessage.
            if (resp.success == true) {
                success()
            } else {
                this.showToast(resp.errorMessage.toString(), CustomToastUtil.Type.ERROR)
            }

        }, { fail ->
            this.dismissLoading()
            this.showToast(fail.localizedMessage.toString(), CustomToastUtil.Type.ERROR)
        })
    }

    /**
     * 選択されたメンバーを返す
     */
    private fun returnSelectedMembers() {
        // Selected members of both teams are combined, home first, so the result holds both rounds
        // of selection.
        val selected = arrayListOf<MemberBean>().apply {
            addAll(homeMembers.filter { it.isAiSelected == 1 })
            addAll(awayMembers.filter { it.isAiSelected == 1 })
        }
        this.setResult(RESULT_OK, Intent().putParcelableArrayListExtra("list_key", selected))
        this.finish()
    }

    /**
     * すべて選択を取消します
     */
    private fun clearAllSelection() {
        // Only the groups shown in the adapter, meaning the current team, are cleared. The other
        // team's flags stay as they are.
        memberAdapter.data.forEach { it.memberList.forEach { member -> member.isAiSelected = 0 } }
        memberAdapter.notifyDataSetChanged()
        updateCommitButton()
        mViewBinding.cbxAll.setText(R.string.common_all_choose)
    }

    /**
     * 当前列表是否全部选中，同步 cbxAll 表示
     */
    private fun updateSelectAllCheckbox(isNoChoose: Boolean = false) {
        // A member counts as unselected only when the flag is exactly 0. With no groups, none()
        // returns true, so an empty list shows as all selected.
        val allSelected =
            memberAdapter.data.none { item -> item.memberList.any { it.isAiSelected == 0 } }
        // isNoChoose overrides the computed state and always leaves the box unchecked.
        if (!isNoChoose && (allSelected || memberAdapter.data.isEmpty())) {
            mViewBinding.cbxAll.isChecked = true
            mViewBinding.cbxAll.setText(R.string.common_all_cancel_choose)
        } else {
            mViewBinding.cbxAll.isChecked = false
            mViewBinding.cbxAll.setText(R.string.common_all_choose)
        }
    }

    /**
     * 提出ボタンに選択人数を表示します
     */
    private fun updateCommitButton() {
        // The count covers only the groups in the adapter, so during the away round the button
        // shows away picks only.
        val count = getSelectedMembers().size
        mViewBinding.tvCommit.text =
            String.format(getString(R.string.choose_member_button), count)
    }

    private fun List<TempTeamMemberBean>?.toMemberBeans(): List<MemberBean>? {
        // Members created from the server reply start selected, so new additions count toward the
        // commit right away.
        return this?.map { source ->
            MemberBean(
                teamUserId = source.teamUserId,
                teamId = source.teamId,
                userName = source.userName,
                avatarUrl = source.avatarUrl,
                squadNumber = source.squadNumber,
                isTemp = source.isTemp,
                isTopList = source.isTopList,
                isAiSelected = 1
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            // A cancelled screen changes nothing.
            return
        }
        when (requestCode) {
            100 -> {
                // The add screen sends back the members to create under the same
                // "choose_member_bean_list" key this screen sent.
                this.addTeamUsers(data?.getParcelableArrayListExtra<MemberBean>("choose_member_bean_list"))
            }
            101 -> {
                val updateMember = data?.getParcelableExtra<MemberBean>("member_bean")
                // The index is the group position, so the whole group containing the member is
                // redrawn.
                this.memberAdapter.data.forEachIndexed { index, entity ->
                    val foundIndex = entity.memberList.indexOfFirst { it.teamUserId == updateMember?.teamUserId }
                    if (foundIndex != -1) {
                        // 背番号を更新する
                        entity.memberList[foundIndex].tempSquadNumber = updateMember?.tempSquadNumber
                        memberAdapter.notifyItemChanged(index)
                        // This returns from onActivityResult entirely, so only the first member
                        // with a matching teamUserId is updated.
                        return
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initData.
        this.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this.fragmentCallback)
    }

    /**
     * 横スクリーンのダイアログの強制横表示Fragmentライフサイクル管理
     */
    private val fragmentCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
        // The view callbacks switch the whole activity's orientation while the number dialog is on
        // screen.
        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: Fragment,
            v: View,
            savedInstanceState: Bundle?,
        ) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            // The class must match exactly, so subclasses of the dialog do not trigger the switch.
            if (f::class.java == UpdateNewTeamMemberDialog::class.java) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentViewDestroyed(fm, f)
            if (f::class.java == UpdateNewTeamMemberDialog::class.java) {
                // The screen goes back to portrait, not to the orientation it had before the
                // dialog opened.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * 背番号重複を避ける
     */
    private fun validateSquadNumber(newNum: String): Boolean {
        val currentList = if (homeTeamSelected) homeMembers else awayMembers
        // The check compares against squadNumber of every member in the current team, selected or
        // not, including the member being edited. Re-entering that member's own number is
        // therefore rejected.
        if (currentList.any { it.squadNumber == newNum }) {
            showToastResource(R.string.live_pregame_tip_num_error, CustomToastUtil.Type.ERROR)
            return false
        }
        return true
    }

    /**
     * 選択されたデータの背番号が重複していないことを確認します
     */
    private fun hasUniqueSquadNumbers(): Boolean {
        // This checks uploadPlayersSquadNumber, not the squadNumber checked in
        // validateSquadNumber.
        val team = if (homeTeamSelected) homeMembers else awayMembers
        val selected = team.filter { it.isAiSelected == 1 }
        val numbers = selected.map { it.uploadPlayersSquadNumber }
        // Example: three selected members with numbers 7, 7 and 10 give a set of size 2, which is
        // not 3, so the result is false.
        return numbers.toHashSet().size == selected.size
    }

    private fun selectAll() {
        // Like clearAllSelection, this touches only the team currently in the adapter.
        memberAdapter.data.forEach { it.memberList.forEach { member -> member.isAiSelected = 1 } }
        memberAdapter.notifyDataSetChanged()
        updateCommitButton()
        mViewBinding.cbxAll.setText(R.string.common_all_cancel_choose)
    }

    private fun getSelectedMembers(): ArrayList<MemberBean> {
        return ArrayList<MemberBean>().apply {
            memberAdapter.data.forEach { entity -> addAll(entity.memberList.filter { it.isAiSelected == 1 }) }
        }
    }

    private fun getGameId(): Long? {
        return gameIdLazy.value
    }

    private fun hasUnnumberedSelection(): Boolean {
        val team = if (homeTeamSelected) homeMembers else awayMembers
        // Any selected member with a null upload number blocks the commit.
        return team.filter { it.isAiSelected == 1 }.any { it.uploadPlayersSquadNumber == null }
    }

    private fun isSingleGameMode(): Boolean {
        // isSingleGameMode treats gameMode 1 as the single-team case. There the commit skips the
        // away round.
        return pregameTeam?.gameMode == 1
    }

    /**
     * 確認ダイアログを表示する
     */
    private fun confirmSelection(callback: () -> Unit) {
        val count = homeMembers.count { it.isAiSelected == 1 } + awayMembers.count { it.isAiSelected == 1 }
        // With nothing selected in either team no dialog appears.
        if (count < 1) {
            showToastResource(R.string.ai_choose_memebr_limit, CustomToastUtil.Type.ERROR)
            return
        }
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.ai_choose_memebr_confirm_title))
            .setContent(getString(R.string.ai_choose_memebr_confirm_content))
            .setCloseIcon(true)
            .setLeftContent(getString(R.string.common_back))
            .setRightContent(getString(R.string.common_sure))
            .setGravity(1)
            .builder().apply {
                setLeftCallback { this.dismiss() }
                setRightCallback {
                    // The dialog closes before the callback runs, because the callback finishes
                    // the activity.
                    this.dismiss()
                    callback()
                }
                show(supportFragmentManager)
            }
    }


    override fun onViewModelState(state: AIChooseMemberViewModel.State) {
        when (state) {
            is AIChooseMemberViewModel.State.GetAiGameInfo -> {
                this.pregameTeam = state.response
                // リーグ戦の場合はメンバー追加を隠す
                mViewBinding.tvAddMember.setVisibleIf(pregameTeam?.leagueGameType != 1)
                // 単一チームモード
                if (isSingleGameMode() && pregameTeam?.trainingType != 2) {
                    // The single-team roster replaces homeMembers only when present. Otherwise the
                    // empty initial list stays.
                    if (pregameTeam?.tempTeamUserInfos.isNotEmpty()) {
                        this.homeMembers = pregameTeam?.tempTeamUserInfos as ArrayList<MemberBean>
                    }
                    // タイトル
                    mViewBinding.tvTitle.text = pregameTeam?.teamName
                } else {
                    // ホーム・アウェイ別にメンバーを振り分ける
                    this.homeMembers =
                        LiveRecordingJumpUtil.filterMembersByTeamId(pregameTeam?.tempTeamUserInfos, pregameTeam?.homeTeamId)
                    // Both teams are filtered from the same tempTeamUserInfos by team id.
                    this.awayMembers =
                        LiveRecordingJumpUtil.filterMembersByTeamId(pregameTeam?.tempTeamUserInfos, pregameTeam?.awayTeamId)
                    // タイトル
                    mViewBinding.tvTitle.text = pregameTeam?.homeTeamName
                }
                // The home list is shown first in both modes.
                this.refreshMemberList(homeMembers)
            }
            is AIChooseMemberViewModel.State.CreateMember -> {
                // A null reply or list adds nothing, but the list is still regrouped below.
                val list = state.resp?.tempTeamUserInfos?.toMemberBeans()
                if (list != null) {
                    (if (homeTeamSelected) homeMembers else awayMembers).addAll(list)
                }
                // 新登録メンバーだけではなく、先選択したメンバー
                this.refreshMemberList(if (homeTeamSelected) homeMembers else awayMembers)
                // When the box was checked, the new members and everything else in the current
                // team are selected, keeping the box's state true.
                if (mViewBinding.cbxAll.isChecked) {
                    this.selectAll()
                }
            }
        }
    }

    private fun refreshMemberList(sourceList: List<MemberBean>?) {
        val groupMap = ArrayList<PinYinMemberBean>()
        sourceList?.forEach { member ->
            var initial = PinYinUtil.toPinYin(member.userName).substring(0, 1).uppercase(Locale.ROOT)
            if (!initial.matches("[A-Z]".toRegex())) {
                // Names whose first letter is not A to Z share one "#" group.
                initial = "#"
            }
            // This is a linear search through the groups, which keep first-seen order until the
            // sort below.
            val matchingGroup = groupMap.find { it.letter == initial }
            val group = matchingGroup ?: PinYinMemberBean(
                memberList = arrayListOf<MemberBean>(),
                letter = initial
            ).also { groupMap.add(it) }
            group.memberList.add(member)
        }
        if (groupMap.size > 1) {
            // Groups are ordered by letter with "#" placed last.
            groupMap.sortWith(PinyinComparator())
        }
        // setList replaces the adapter's data, so the selection listeners and counts then see only
        // this team.
        memberAdapter.setList(groupMap)

        if (groupMap.isNotEmpty()) {
            // The empty view replaces the list when the source is null or empty.
            mViewBinding.rvList.setVisible()
            mViewBinding.tvEmpty.setGone()
        } else {
            mViewBinding.rvList.setGone()
            mViewBinding.tvEmpty.setVisible()
        }
    }

    class PinyinComparator : Comparator<PinYinMemberBean> {
        override fun compare(o1: PinYinMemberBean, o2: PinYinMemberBean): Int {
            // "#" is swapped for "^" because "^" sorts after "Z" in character order. So "#"
            // compared with "A" becomes "^" against "A" and sorts after it.
            val firstLetter = if (o1.letter == "#") "^" else o1.letter
            val secondLetter = if (o2.letter == "#") "^" else o2.letter
            return compareValues(firstLetter, secondLetter)
        }
    }
}
