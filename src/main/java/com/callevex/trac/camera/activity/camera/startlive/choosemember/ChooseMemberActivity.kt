/*
 * Lets the user pre-select players for a game, one team at a time, in lists grouped by the first
 * pinyin letter of each name. initData splits the incoming team bean's member list into home and
 * away lists with every member pre-selected. It shows home first if that list reaches the count
 * limit, otherwise away. The commit button either moves from home to away or sends a map of team
 * id to selected ids through the view model. On SavedEvent the flags are copied back into the
 * bean, which is forwarded with the original extras to the substitution screen.
 */
package com.callevex.trac.camera.activity.camera.startlive.choosemember

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.PinYinMemberBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.ActivityChooseMemberBinding
import com.callevex.trac.camera.http.request.PreSelectTeamUsersRequest
import com.callevex.trac.camera.util.LiveRecordingJumpUtil
import com.callevex.trac.camera.util.PinYinUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

@Route(path = "/member/choose_member")
class ChooseMemberActivity : BaseViewModelActivity<ActivityChooseMemberBinding, ChooseMemberViewModel, ChooseMemberViewModel.ChooseMemberEvent>() {
    /**
     * True while the home list is on screen; the commit click reads it to choose between switching
     * to away and submitting.
     */
    private var homeTeamShown = false

    /**
     * Null if the extra is missing or of another type; every later use goes through safe calls.
     */
    private val teamInfo by lazy {
        intent.extras?.get("live_record_substitution_info") as? PregameSetUpTeamBean
    }

    private val adapter = ChooseMemberAdapter()
    /**
     * showMembers puts these same MemberBean instances into its letter groups, and the submit
     * branch reads isPreSelected from them.
     */
    private var homeMembers: List<MemberBean> = emptyList()
    private var awayMembers: List<MemberBean> = emptyList()

    /**
     * Holds the pending hide of the letter overlay; each new letter selection cancels it and
     * starts a new one.
     */
    private var hideLetterJob: Job? = null

    override fun isTitleBarEnabled(): Boolean = true

    override fun initView() {
        mViewBinding.rvList.adapter = adapter
        mViewBinding.rvList.setHasFixedSize(true)

        // Each selection change in the adapter refreshes both the commit count and the select-all
        // checkbox.
        adapter.onSelectChanged = {
            updateCommitButton()
            updateSelectAllState()
        }

        mViewBinding.tvCommit.setDebouncedClickListener {
            // Switch to away only when home is showing and away is large enough. For example, with
            // a limit of 5, home 7 and away 3, the first tap submits directly.
            if (homeTeamShown && awayMembers.size >= LiveRecordingJumpUtil.getPreSelectedCountLimit()) {
                // 切换到客队
                homeTeamShown = false
                mViewBinding.tvTitle.text = teamInfo?.awayTeamName
                showMembers(awayMembers)
                updateCommitButton()
                updateSelectAllState()
            } else {
                // 提交
                val preSelectJson = HashMap<Long?, List<Long?>>()
                if (homeMembers.size >= LiveRecordingJumpUtil.getPreSelectedCountLimit()) {
                    val ids = homeMembers.filter { it.isPreSelected == 1 }.map { it.teamUserId }
                    preSelectJson[teamInfo?.homeTeamId] = ids
                }
                if (awayMembers.size >= LiveRecordingJumpUtil.getPreSelectedCountLimit()) {
                    val ids = awayMembers.filter { it.isPreSelected == 1 }.map { it.teamUserId }
                    preSelectJson[teamInfo?.awayTeamId] = ids
                }
                sendPreSelect(preSelectJson)
            }
        }

        mViewBinding.sideView.onLetterSelectListener = { letter ->
            mViewBinding.tvLetter.setVisible()
            mViewBinding.tvLetter.text = letter

            // 取消之前的定时任务
            hideLetterJob?.cancel()
            hideLetterJob = lifecycleScope.launch {
                // The overlay hides 2000 ms after the last letter tap, because the cancel above
                // restarts the timer on rapid taps.
                delay(2000)
                mViewBinding.tvLetter.setGone()
                mViewBinding.sideView.clearSelection()
            }

            // 滚动列表到对应字母位置
            val index = adapter.data.indexOfFirst { it.letter == letter }
            if (index != -1) {
                (mViewBinding.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
            }
        }

        mViewBinding.cbxAll.setOnClickListener {
            // The click has already toggled isChecked, so the new state decides whether to select
            // or clear.
            if (mViewBinding.cbxAll.isChecked) {
                selectAll()
            } else {
                deselectAll()
            }
        }

        updateCommitButton()
        updateSelectAllState()
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.choose_member_title)

        // 按 teamId 筛选主客队队员，并默认预选
        homeMembers = LiveRecordingJumpUtil.filterMembersByTeamId(
            teamInfo?.tempTeamUserInfos,
            teamInfo?.homeTeamId
        ) { it.isPreSelected = 1 }

        awayMembers = LiveRecordingJumpUtil.filterMembersByTeamId(
            teamInfo?.tempTeamUserInfos,
            teamInfo?.awayTeamId
        ) { it.isPreSelected = 1 }

        // Home wins if both qualify. If neither reaches the limit, no list is shown, the title is
        // not set and homeTeamShown stays false.
        if (homeMembers.size >= LiveRecordingJumpUtil.getPreSelectedCountLimit()) {
            homeTeamShown = true
            mViewBinding.tvTitle.text = teamInfo?.homeTeamName
            showMembers(homeMembers)
        } else if (awayMembers.size >= LiveRecordingJumpUtil.getPreSelectedCountLimit()) {
            homeTeamShown = false
            mViewBinding.tvTitle.text = teamInfo?.awayTeamName
            showMembers(awayMembers)
        }
    }

    override fun onViewModelState(state: ChooseMemberViewModel.ChooseMemberEvent) {
        when (state) {
            ChooseMemberViewModel.ChooseMemberEvent.SavedEvent -> {
                // Builds alternating key/value varargs for navigateTo from every extra except the
                // team info, which is appended last with its updated contents.
                val pararArray = mutableListOf<Any?>()
                intent.extras?.also { bundle ->
                    bundle.keySet().forEach {
                        if (it != "live_record_substitution_info") {
                            pararArray.add(it)
                            pararArray.add(bundle.get(it))
                        }
                    }
                }
                pararArray.add("live_record_substitution_info")
                // Writes the flags back onto the bean's own entries, matched by teamUserId and by
                // the entry's teamId matching the home or away id.
                teamInfo?.tempTeamUserInfos?.forEach { member ->
                    homeMembers.find { it.teamUserId == member.teamUserId && member.teamId == teamInfo?.homeTeamId }?.let { homeMember ->
                        member.isPreSelected = homeMember.isPreSelected
                    }
                    awayMembers.find { it.teamUserId == member.teamUserId && member.teamId == teamInfo?.awayTeamId }?.let { awayMember ->
                        member.isPreSelected = awayMember.isPreSelected
                    }
                }
                teamInfo?.let { LiveRecordingJumpUtil.translateTempListHomeAwayList(it) }
                pararArray.add(teamInfo)

                navigateTo("/camera/live_match_substitution_activity", *pararArray.toTypedArray())
                // Closes this screen, so back from the substitution screen does not return here.
                finish()
            }
            else -> {}
        }
    }

    private fun showMembers(sourceList: List<MemberBean>?) {
        val memberList = mutableListOf<PinYinMemberBean>()
        sourceList?.forEach {
            // A name whose pinyin starts with a digit or symbol fails the A–Z check below and goes
            // into the "#" group.
            val fistLetter = PinYinUtil.toPinYin(it.userName).substring(0, 1).uppercase(Locale.ROOT)

            val targetLetter =
                if (fistLetter.matches(Regex("[A-Z]"))) {
                    fistLetter
                } else {
                    "#"
                }
            // Linear search per member; groups keep first-seen order until sorted.
            val findPinyinMember = memberList.find { pinyinMember -> pinyinMember.letter == targetLetter }
            if (findPinyinMember != null) {
                findPinyinMember.memberList.add(it)
            } else {
                val newMember = PinYinMemberBean(mutableListOf(), targetLetter)
                newMember.memberList.add(it)
                memberList.add(newMember)
            }
        }
        if (memberList.size > 1) {
            // The comparator maps "#" to "^", which sorts after "Z" in plain string order. This
            // places the "#" group last, whereas "#" itself would sort before "A".
            memberList.sortWith(LetterOrderComparator())
        }
        adapter.setList(memberList)
    }

    class LetterOrderComparator : Comparator<PinYinMemberBean> {
        override fun compare(o1: PinYinMemberBean?, o2: PinYinMemberBean?): Int {
            // compareValues orders a null letter before any non-null one.
            val letter1 = if (o1?.letter == "#") "^" else o1?.letter
            val letter2 = if (o2?.letter == "#") "^" else o2?.letter
            return compareValues(letter1, letter2)
        }
    }

    /**
     * The request carries the game id and the team map; success comes back as SavedEvent in
     * onViewModelState.
     */
    private fun sendPreSelect(param: Map<Long?, List<Long?>>) {
        viewModel.sendIntentEvent(
            this,
            ChooseMemberViewModel.ChooseMemberIntent.SavePreSelectTeamUsers(
                PreSelectTeamUsersRequest(
                    teamInfo?.gameId,
                    param
                )
            )
        )
    }

    private fun selectAll() {
        adapter.data.forEach { group ->
            group.memberList.forEach { pinYinMember ->
                pinYinMember.isPreSelected = 1
            }
        }
        // Redraws every row, since any row's flag may have changed. The checkbox text is set
        // directly instead of through updateSelectAllState.
        adapter.notifyDataSetChanged()
        updateCommitButton()
        mViewBinding.cbxAll.setText(R.string.common_all_cancel_choose)
    }

    private fun deselectAll() {
        adapter.data.forEach { group ->
            group.memberList.forEach { pinYinMember ->
                pinYinMember.isPreSelected = 0
            }
        }
        adapter.notifyDataSetChanged()
        updateCommitButton()
        mViewBinding.cbxAll.setText(R.string.common_all_choose)
    }

    private fun updateSelectAllState() {
        // True if any member in any visible group is not selected.
        val hasUnselected = adapter.data.any { group ->
            group.memberList.any { it.isPreSelected == 0 }
        }
        // Empty adapter data counts as all selected, so the checkbox shows checked with the cancel
        // text.
        if (hasUnselected && adapter.data.isNotEmpty()) {
            mViewBinding.cbxAll.isChecked = false
            mViewBinding.cbxAll.setText(R.string.common_all_choose)
        } else {
            mViewBinding.cbxAll.isChecked = true
            mViewBinding.cbxAll.setText(R.string.common_all_cancel_choose)
        }
    }

    /**
     * Recomputed from the adapter's groups on every access; it covers only the team currently
     * shown.
     */
    private val selectedMembers: List<MemberBean>
        get() = adapter.data.flatMap { group -> group.memberList.filter { it.isPreSelected == 1 } }

    private fun updateCommitButton() {
        val count = selectedMembers.size
        // The count fills the format slot of the button string, e.g. 7 selected members gives that
        // string with 7.
        mViewBinding.tvCommit.text = getString(R.string.choose_member_button).format(count)
    }
}
