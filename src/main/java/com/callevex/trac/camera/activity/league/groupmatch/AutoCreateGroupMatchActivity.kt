/*
 * Shows one league group's name and its teams, lets the user pick one of two loop options, and
 * asks the view model to auto-create the group's matches. The dialog callback writes `loopType`
 * and `createGroupMatch` reads it, so the request always carries the last choice. When the view
 * model reports `Success`, the screen shows a toast, posts an event and closes itself.
 */
package com.callevex.trac.camera.activity.league.groupmatch

import android.view.View
import com.callevex.common.utils.clickWithTrigger
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.LeagueGroupBean
import com.callevex.trac.camera.databinding.ActivityAutoCreateGroupMatchBinding
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.http.request.AutoCreateLeagueGroupMatchRequest
import app.event.AutoCreateLeagueGroupMatchListEvent
import org.greenrobot.eventbus.EventBus

@Route(path = "/league/auto_create_group_match_activity")
class AutoCreateGroupMatchActivity :
    BaseViewModelActivity<ActivityAutoCreateGroupMatchBinding, AutoCreateGroupMatchViewModel, AutoCreateGroupMatchViewModel.State>() {

    /**
     * Read lazily from the "info_key" extra. If the extra is missing or is not a
     * `LeagueGroupBean`, this is null, and the title, team list and request group id all come out
     * null.
     */
    private val groupInfo: LeagueGroupBean? by lazy {
        intent.extras?.get("info_key") as? LeagueGroupBean
    }

    /**
     * Circulate type sent in the request. 0 matches the first option, shown by default in
     * `initView`, and 1 matches the second. Only the dialog callback changes it.
     */
    private var loopType = 0

    private val teamAdapter = GroupTeamAdapter()

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        mViewBinding.run {
            // Must agree with the starting `loopType` of 0, or the screen would show one option
            // while sending another.
            inputLoopWay.setContent(getString(R.string.league_auto_create_group_match_loop_one))
            inputLoopWay.setOnContentClickListener {
                showLoopWayDialog(this@run, it)
            }

            rvList.adapter = teamAdapter
            btnCreate.clickWithTrigger { createGroupMatch() }
        }
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.league_auto_create_group_match_title)

        mViewBinding.run {
            tvGroupTitle.text = groupInfo?.leagueGameGroupName
            // The group's team list is passed to the adapter as is, even when null.
            teamAdapter.setList(groupInfo?.leagueGameTeamList)
        }
    }

    override fun onViewModelState(state: AutoCreateGroupMatchViewModel.State) {
        when (state) {
            // Only `Success` needs handling here, because the view model reports failures itself
            // as toasts.
            AutoCreateGroupMatchViewModel.State.Success -> {
                showToastResource(
                    R.string.league_auto_create_group_match_success,
                    CustomToastUtil.Type.SUCCEED
                )

                // Post the event so other screens can react to the created matches
                EventBus.getDefault().post(AutoCreateLeagueGroupMatchListEvent)
                // Closes only after the event is posted, so listeners hear of the new matches
                // before this screen goes away.
                finish()
            }

            else -> {}
        }
    }

    private fun showLoopWayDialog(binding: ActivityAutoCreateGroupMatchBinding, view: View) {
        val listData = arrayListOf(
            CopyWriteTypeBean(R.string.league_auto_create_group_match_loop_one, 0),
            CopyWriteTypeBean(R.string.league_auto_create_group_match_loop_two, 1),
        )
        ChooseSingleTypeDialog.newInstance(
            title = getString(R.string.league_auto_create_group_match_loop_way),
            typeList = listData
        )
            .apply {
                // Preselects the current choice, so reopening the dialog shows what was picked
                // before.
                selectedId = loopType
                // A null type falls back to 0. The label comes from the chosen item's `titleId`,
                // so the shown text and `loopType` stay in step.
                onItemSelected = { item ->
                    loopType = item.type ?: 0
                    binding.inputLoopWay.run {
                        setContent(this@AutoCreateGroupMatchActivity.getString(item.titleId))
                    }
                }
            }.show(supportFragmentManager)
    }

    /**
     * Reads the group id and `loopType` at tap time. For example, picking the second option and
     * then tapping sends `circulateType` = 1.
     */
    private fun createGroupMatch() {
        viewModel.sendIntentEvent(
            this,
            AutoCreateGroupMatchViewModel.AutoCreateGroupMatchIntent.AutoCreateMatch(
                AutoCreateLeagueGroupMatchRequest(
                    leagueGameGroupId = groupInfo?.leagueGameGroupId,
                    circulateType = loopType
                )
            )
        )
    }
}
