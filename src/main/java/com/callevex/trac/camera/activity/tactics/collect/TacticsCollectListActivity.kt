/*
 * Shows the user's collected tactics in a list filtered by tab: all, recommended or team. Checking
 * a tab sends a RequestList intent whose isRecommend filter is 1, 0 or null. The returned State is
 * grouped into one parent bean per recommend flag, each holding attack and defence sublists. A
 * star click toggles collection through the view model; on success the tactic is removed from the
 * local groups, and any group left empty is dropped. Any successful toggle makes onDestroy post a
 * StopEvent, and DismissEvent or ExitEvent reloads the list.
 */
package com.callevex.trac.camera.activity.tactics.collect

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.CustomToastUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.tactics.list.TacticsListAdapter
import com.callevex.trac.camera.bean.TacticsListParentBean
import com.callevex.trac.camera.databinding.ActivityTacticsCollectListBinding
import com.callevex.trac.camera.http.request.QueryTacticRequest
import app.event.DismissEvent
import app.event.ExitEvent
import app.event.StopEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/tactics/collect_list")
class TacticsCollectListActivity :
    BaseViewModelActivity<ActivityTacticsCollectListBinding, TacticsCollectListViewModel, TacticsCollectListViewModel.State>() {

    /**
     * Set after any successful collect toggle; read only in onDestroy.
     */
    private var collectChanged: Boolean = false
    private val adapter: TacticsListAdapter = TacticsListAdapter()

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initView() {
        // The listener is set before the "all" button is checked, so that check fires the first
        // request; initData only sets the title.
        mViewBinding.rgpTab.setOnCheckedChangeListener { _, _ -> requestTactics() }
        mViewBinding.rbtnAll.isChecked = true
        mViewBinding.rvList.setHasFixedSize(true)
        mViewBinding.rvList.setLayoutManager(LinearLayoutManager(this))
        mViewBinding.rvList.setAdapter(adapter)
        // The second argument is true only when collectionState is 0, asking to collect; any other
        // state asks to uncollect.
        adapter.onStarClick = {
            viewModel.sendIntentEvent(this, TacticsCollectListViewModel.Intent.SwitchCollectTactic(it.tacticId, it.collectionState == 0))
        }

        // A null tacticId is sent as 0, and editable is passed as true only when it equals 1.
        adapter.onItemClick = {
            this.navigateTo("/tactics/display", "id_key", it.tacticId ?: 0, "bool_key", it.editable == 1)
        }

        adapter.onEditClick = {
            this.navigateTo("/tactics/formation", "id_key", it.tacticId ?: 0)
        }
    }

    override fun initData() {
        updateTitle()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    private fun updateTitle() {
        val titleView = getTitleView()
        if (titleView != null) {
            titleView.setTitleRes(R.string.tactics_collect_title)
        }
    }

    override fun onViewModelState(state: TacticsCollectListViewModel.State) {
        if (state is TacticsCollectListViewModel.State.RequestList) {
            // Group titles are set only on the "all" tab, where both groups can appear together.
            val allChecked: Boolean = mViewBinding.rbtnAll.isChecked
            val beans = mutableListOf<TacticsListParentBean>()
            // group by recommend flag; tactic type 0 goes to the attack list, 1 to the defence list
            state.list?.filterNotNull()?.forEach {
                // Items with isRecommend values 1, 0, 1 give two beans; a null flag forms its own
                // group.
                var item: TacticsListParentBean? = beans.find { item -> item.isRecommend == it.isRecommend }
                if (item == null) {
                    item = TacticsListParentBean()
                    item.isRecommend = it.isRecommend
                    if (allChecked) {
                        // Any flag other than 1, including null, gets the team title.
                        item.title = getString(if (it.isRecommend == 1) R.string.tactics_group_recommend else R.string.tactics_group_team)
                    }
                    beans.add(item)
                }
                // A tacticType other than 0 or 1 is put in neither sublist, though its group bean
                // is still created.
                when (it.tacticType) {
                    0 -> item.attackList.add(it)
                    1 -> item.defineList.add(it)
                }
            }
            // The sort is ascending, so the team group (0) comes before the recommended group (1).
            adapter.setList(beans.sortedWith(RecommendComparator()))
            updateEmptyView()
        } else if (state is TacticsCollectListViewModel.State.SwitchCollectTacticSuccess) {
            // Iterating a copy lets adapter.remove change the adapter's data without disturbing
            // this loop.
            adapter.data.toList().forEach {
                // The tactic is removed from every group whichever way it was toggled.
                it.attackList.removeIf { item -> item.tacticId == state.tacticId }
                it.defineList.removeIf { item -> item.tacticId == state.tacticId }
                if (it.attackList.isEmpty() && it.defineList.isEmpty()) {
                    adapter.remove(it)
                }
            }
            // A full refresh is needed because the sublists of the remaining groups were changed
            // in place.
            adapter.notifyDataSetChanged()
            updateEmptyView()
            if (state.collect) {
                showToastResource(R.string.tactics_has_collect, CustomToastUtil.Type.SUCCEED)
            } else {
                showToastResource(R.string.tactics_un_collect, CustomToastUtil.Type.ERROR)
            }
            collectChanged = true
        }
    }

    private fun updateEmptyView() {
        if (adapter.data.isEmpty()) {
            mViewBinding.rvList.setGone()
            mViewBinding.tvNoData.setVisible()
            mViewBinding.tvNoData.setText(
                when (mViewBinding.rgpTab.checkedRadioButtonId) {
                    R.id.rbtn_recommend -> R.string.tactics_collect_recommend_null
                    R.id.rbtn_team -> R.string.tactics_collect_team_null
                    else -> R.string.tactics_collect_null
                }
            )
        } else {
            mViewBinding.rvList.setVisible()
            mViewBinding.tvNoData.setGone()
        }
    }

    private fun requestTactics() {
        // The checked tab maps to a filter: recommended gives 1, team gives 0, and any other tab
        // gives null for no filter.
        val isRecommend = when (mViewBinding.rgpTab.checkedRadioButtonId) {
            R.id.rbtn_recommend -> 1
            R.id.rbtn_team -> 0
            else -> null
        }
        viewModel.sendIntentEvent(this, TacticsCollectListViewModel.Intent.RequestList(QueryTacticRequest(isRecommend = isRecommend)))
    }


    override fun onDestroy() {
        super.onDestroy()
        if (collectChanged) {
           // StopEvent is posted only if at least one toggle succeeded while this screen was open.
           EventBus.getDefault().post(StopEvent)
        }
    }

    /**
     * Reloads the list for the current tab when a DismissEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTacticDeleteEvent(event: DismissEvent) {
        requestTactics()
    }

    /**
     * Reloads the list for the current tab when an ExitEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTacticUpdateEvent(event: ExitEvent) {
        requestTactics()
    }

    private class RecommendComparator: Comparator<TacticsListParentBean> {
        override fun compare(o1: TacticsListParentBean, o2: TacticsListParentBean): Int {
            // A null flag compares as 0, so it sorts together with the team group.
            return compareValues(o1.isRecommend ?: 0, o2.isRecommend ?: 0)
        }

    }
}
