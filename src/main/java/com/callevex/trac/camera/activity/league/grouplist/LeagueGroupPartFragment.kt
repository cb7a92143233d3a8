/*
 * Shows a league's groups in a pull-to-refresh list and turns taps into intents for
 * LeagueGroupPartViewModel, whose resulting states come back through onViewModelStateChanged.
 * Reloads after an action or an event go through the refresh layout: autoRefresh fires the
 * listener set in initView, which sends RequestGroupList with the league id read from the fragment
 * arguments. After a group list loads, a ranking status computed from it is pushed into the
 * activity-scoped LeagueMatchListViewModel so other parts of the same activity can read it. Rank
 * confirmation, deletion and rename each end in a refresh, and several event bus events also
 * trigger one.
 */
package com.callevex.trac.camera.activity.league.grouplist

import androidx.fragment.app.activityViewModels
import app.event.AutoCreateLeagueGroupMatchListEvent
import app.event.EndGameEvent
import app.event.LeagueGroupRankConfirmedEvent
import app.event.MatchListChangeEvent
import app.event.RefreshLeagueGroupMatchListEvent
import app.event.RefreshLeagueGroupPartListEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.league.grouplist.LeagueGroupPartViewModel.State
import com.callevex.trac.camera.activity.league.grouplist.LeagueGroupPartViewModel.Intent as UiIntent
import com.callevex.trac.camera.activity.league.matchlist.LeagueMatchListViewModel
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.LeagueGroupBean
import com.callevex.trac.camera.databinding.FragmentLeagueGroupPartListBinding
import com.callevex.trac.camera.dialog.InputContentDialog
import com.callevex.trac.camera.dialog.LeagueGroupMatchRankDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.ConfirmLeagueGroupRankRequest
import com.callevex.trac.camera.http.request.QueryLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.UpdateLeagueGameGroupRequest
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path so it can be created by route; it reads its LeagueBean
 * from the arguments under "league_bean".
 */
@Route(path = "/league/group_part_list_fragment")
class LeagueGroupPartFragment :
    BaseViewModelFragment<FragmentLeagueGroupPartListBinding, LeagueGroupPartViewModel, LeagueGroupPartViewModel.State>() {

    /**
     * Read once on first use; null when the argument is absent or not a LeagueBean, in which case
     * group list requests carry a null league id.
     */
    private val leagueBeanLazy by lazy {
        arguments?.get("league_bean") as? LeagueBean
    }
    private val binding get() = mViewBinding
    val adapter = LeagueGroupPartAdapter()
    /**
     * Kept so the ConfirmGroupRankSuccess branch can dismiss the dialog it opened; each
     * RequestGroupRankSuccess replaces it with a new instance.
     */
    var rankDialog: LeagueGroupMatchRankDialog? = null
    /**
     * Scoped to the host activity, so its groupMatchStatus is shared with any other fragment that
     * obtains the same view model from that activity.
     */
    @get:JvmName("matchListViewModelRef") private val matchListViewModel by activityViewModels<LeagueMatchListViewModel>()
    /**
     * Called only from the rank dialog's listener.
     */
    private fun sendConfirmGroupRank(request: ConfirmLeagueGroupRankRequest) {
        viewModel.sendIntentEvent(
            this, UiIntent.ConfirmGroupRank(request)
        )
    }

    /**
     * OK dismisses and then runs complete, while Cancel only dismisses, so complete never runs on
     * cancel.
     */
    private fun showDeleteGroupDialog(complete: () -> Unit) {
        val dialog = NormalDisplayDialog.Builder().setCloseIcon(true)
            .setTitle(getString(R.string.create_match_delete_group_alert))
            .setLeftContent(getString(R.string.common_ok))
            .setRightContent(getString(R.string.common_cancel)).setGravity(1).builder()
        dialog.setLeftCallback {
            dialog.dismiss()
            complete()
        }
        dialog.setRightCallback {
            dialog.dismiss()
        }
        dialog.show(childFragmentManager)
    }

    fun getMatchListViewModel(): LeagueMatchListViewModel {
        return matchListViewModel
    }

    // 0: no group needs ranking, 2: a group shows the confirm button, 1: a group still waits for ranking
    private fun computeGroupStatus(list: List<LeagueGroupBean>): Int {
        // The first group that has games (gameSize null or nonzero) and is not yet ranked
        // (rankingStatus null or not 1) decides the result; groups with zero games or already
        // ranked are skipped. Example: gameSize 0, 3, 2 with rankingStatus of the last two 1 and
        // 0, and the third's showConfirmButton 1, gives 2.
        list.forEach { item ->
            if (item.gameSize == null || item.gameSize != 0) {
                if (item.rankingStatus == null || item.rankingStatus != 1) {
                    val isShow =
                        item.showConfirmButton != null && item.showConfirmButton == 1
                    return if (isShow) 2 else 1
                } else {
                    return@forEach
                }
            } else {
                return@forEach
            }
        }
        return 0
    }

    fun getLeagueBean(): LeagueBean? {
        return leagueBeanLazy
    }

    override fun onViewModelStateChanged(state: State) {
        // The list is set on the adapter even when null or empty; then the empty view replaces the
        // list and the shared status is cleared to null rather than 0.
        if (state is State.RequestGroupListSuccess) {
            binding.refreshLayout.finishRefresh()
            adapter.setList(state.list)
            if (state.list.isNullOrEmpty()) {
                binding.rvList.setGone()
                binding.tvNoData.setVisible()
                getMatchListViewModel().groupMatchStatus.setValue(null)
            } else {
                binding.rvList.setVisible()
                binding.tvNoData.setGone()
                getMatchListViewModel().groupMatchStatus.setValue(computeGroupStatus(state.list))
            }
        } else if (state is State.DeleteGroupSuccess) {
            // Refreshes both this list and, through the posted event, the group match list.
            finishRefreshing()
        } else if (state is State.DeleteGroupError) {
            // 7135: the group cannot be deleted
            if (state.errorCode == "7135") {
                showDeleteGroupErrorDialog()
            } else {
                state.errorMessage?.let { msg ->
                    showToast(msg, CustomToastUtil.Type.ERROR)
                }
            }
        } else if (state is State.EditGroupNameSuccess) {
            finishRefreshing()
        } else if (state is State.RequestGroupRankSuccess) {
            // The listener captures this state's groupId and list, so confirming sends back that
            // list for that group.
            rankDialog = LeagueGroupMatchRankDialog.newInstance(state.list)
            rankDialog?.listener = {
                sendConfirmGroupRank(
                    ConfirmLeagueGroupRankRequest(
                        state.groupId, state.list
                    )
                )
            }
            rankDialog?.show(childFragmentManager)
        } else if (state == State.ConfirmGroupRankSuccess) {
            rankDialog?.dismiss()
            binding.refreshLayout.autoRefresh()
            EventBus.getDefault().post(LeagueGroupRankConfirmedEvent)
        }
    }

    /**
     * autoRefresh reloads this list through the listener set in initView; the posted event asks
     * subscribers to reload the group match list.
     */
    private fun finishRefreshing() {
        binding.refreshLayout.autoRefresh()
        EventBus.getDefault().post(RefreshLeagueGroupMatchListEvent)
    }

    /**
     * Sends a DeleteGroup intent for this group's id; reached only after the user confirms in
     * showDeleteGroupDialog, and the answer arrives as DeleteGroupSuccess or DeleteGroupError.
     */
    private fun requestGroupQuery(info: LeagueGroupBean) {
        viewModel.sendIntentEvent(
            this, UiIntent.DeleteGroup(
                QueryLeagueGameGroupRequest(leagueGameGroupId = info.leagueGameGroupId)
            )
        )
    }

    /**
     * The view model answers with RequestGroupListSuccess, whose handling also ends the refresh
     * animation.
     */
    private fun reloadGroupList() {
        val bean = getLeagueBean()
        viewModel.sendIntentEvent(this, UiIntent.RequestGroupList(bean?.leagueGameId))
    }

    /**
     * Sends a RequestGroupRank intent for the group id; a RequestGroupRankSuccess answer opens the
     * rank dialog.
     */
    private fun deleteGroup(groupId: Int?) {
        viewModel.sendIntentEvent(
            this, UiIntent.RequestGroupRank(
                QueryLeagueGameGroupRequest(leagueGameGroupId = groupId)
            )
        )
    }

    /**
     * The view model answers with EditGroupNameSuccess, which refreshes both lists.
     */
    private fun renameGroup(info: LeagueGroupBean, newName: String) {
        viewModel.sendIntentEvent(
            this, UiIntent.EditGroupName(
                UpdateLeagueGameGroupRequest(info.leagueGameGroupId, newName)
            )
        )
    }

    /**
     * Shown instead of a toast when deletion fails with the specific error code; its single button
     * only dismisses.
     */
    private fun showDeleteGroupErrorDialog() {
        val dialog = NormalDisplayDialog.Builder().setCloseIcon(true)
            .setTitle(getString(R.string.create_match_delete_group_error))
            .setRightContent(getString(R.string.common_ok)).setGravity(1).builder()
        dialog.setRightCallback {
            dialog.dismiss()
        }
        dialog.show(childFragmentManager)
    }

    /**
     * Menu for one group: the left button leads to the delete confirmation and then a delete
     * request, the right one to the rename input.
     */
    private fun showEditGroupDialog(info: LeagueGroupBean) {
        val dialog = NormalDisplayDialog.Builder().setCloseIcon(true)
            .setTitle(getString(R.string.create_match_edit_group))
            .setLeftContent(getString(R.string.create_match_delete_group_title))
            .setRightContent(getString(R.string.create_match_edit_group_name))
            .setGravity(1).builder()
        dialog.setLeftCallback {
            dialog.dismiss()
            showDeleteGroupDialog { requestGroupQuery(info) }
        }
        dialog.setRightCallback {
            dialog.dismiss()
            showEditGroupNameDialog(info)
        }
        dialog.show(childFragmentManager)
    }

    /**
     * Pre-filled with the current name and capped at the league_group_name_length resource;
     * confirming sends the entered name unchanged.
     */
    private fun showEditGroupNameDialog(info: LeagueGroupBean) {
        val dialog =
            InputContentDialog.Builder().setTitle(getString(R.string.create_match_edit_group_name))
                .setHint(getString(R.string.create_match_edit_group_name))
                .setContent(info.leagueGameGroupName).setShowMaxLength(true)
                .setMaxLength(resources.getInteger(R.integer.league_group_name_length))
                .setRightBtn(getString(R.string.common_finish)).build()
        dialog.setOnConfirm { name ->
            dialog.dismiss()
            renameGroup(info, name)
        }
        dialog.show(childFragmentManager)
    }

    override fun initView() {
        // Each handler looks the item up by the clicked position.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_info ->
                    showEditGroupDialog(adapter.getItem(position))

                // Both views send a RequestGroupRank intent for the clicked group, which opens
                // ranking on success.
                R.id.tv_finish, R.id.tv_tip_1 ->
                    deleteGroup(adapter.getItem(position).leagueGameGroupId)

                R.id.tv_auto_create -> {
                    val dialog =
                        NormalDisplayDialog.Builder().setCloseIcon(true)
                            .setTitle(getString(R.string.league_create_group_auto_create_tip))
                            .setLeftContent(getString(R.string.common_cancel))
                            .setRightContent(getString(R.string.common_continue))
                            .setGravity(1).builder()
                    dialog.setLeftCallback {
                        dialog.dismiss()
                    }
                    dialog.setRightCallback {
                        dialog.dismiss()
                        // The item is looked up again when Continue is pressed and passed to the
                        // auto-create screen under "info_key".
                        navigate(
                            "/league/auto_create_group_match_activity",
                            "info_key",
                            adapter.getItem(position)
                        )
                    }
                    dialog.show(childFragmentManager)
                }
            }
        }
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        // Every autoRefresh in this fragment relies on this listener to actually reload the data.
        binding.refreshLayout.setOnRefreshListener {
            reloadGroupList()
        }
        binding.rvList.adapter = adapter
    }

    /**
     * Loads the list directly, without the refresh animation.
     */
    override fun initData() {
        reloadGroupList()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Each of these handlers runs on the main thread and reloads the group list by triggering the
     * refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLeagueGroupPartList(event: RefreshLeagueGroupPartListEvent) {
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoCreateLeagueGroupMatchList(event: AutoCreateLeagueGroupMatchListEvent) {
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchListChangeEvent(event: MatchListChangeEvent) {
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndGameEvent(event: EndGameEvent) {
        binding.refreshLayout.autoRefresh()
    }
}
