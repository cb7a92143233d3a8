/*
 * Shows a searchable list of tactics, grouped by recommendation state and split into attack and
 * defense lists, with paths to create, view, edit and collect tactics. A radio tab picks a
 * recommendation filter and sends a list request to the view model; the `RequestList` state is
 * grouped into `parentList`, and `applySearchFilter` then derives what the adapter shows from it.
 * Collect toggles go out as intents, and the success state flips the flag in place on the shared
 * beans. Each of the three event-bus handlers reloads the list for the current tab.
 */
package com.callevex.trac.camera.activity.tactics.list

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.ScreenUtils
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.bean.TacticsListParentBean
import com.callevex.trac.camera.databinding.ActivityTacticsListBinding
import com.callevex.trac.camera.http.request.QueryTacticRequest
import com.callevex.trac.camera.manager.UserPowersManager
import app.config.AppConfig
import app.event.DismissEvent
import app.event.ExitEvent
import app.event.StopEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/tactics/list")
class TacticsListActivity : BaseViewModelActivity<ActivityTacticsListBinding, TacticsListViewModel, TacticsListViewModel.State>() {

    /**
     * Shared by every handler: `applySearchFilter` replaces its data, and the collect branch calls
     * `notifyDataSetChanged` on it after mutating beans.
     */
    private val adapter = TacticsListAdapter()
    /**
     * Master grouped result of the last request; search filtering always reads from here, so
     * clearing the search restores the full list.
     */
    private val parentList = ArrayList<TacticsListParentBean>()

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        val binding = requireBinding()
        // Locked closed at the end edge so it cannot be swiped open; only the `openDrawer` call in
        // the create handler opens it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END)
        // On non-pad screens the power check runs first, so a user without permission sees the
        // power message rather than the pad message. On a pad only the power check can block.
        binding.tvCreate.setDebouncedClickListener {
            if (!ScreenUtils.isPad(this@TacticsListActivity)) {
                if (!UserPowersManager.canCreateTactic()) {
                    CustomToastUtil.showToast(AppConfig.getContext().getString(R.string.tactics_tip_check_power), CustomToastUtil.Type.ERROR)
                } else {
                    CustomToastUtil.showToast(getString(R.string.tactics_tip_check_pad), CustomToastUtil.Type.ERROR)
                }
                return@setDebouncedClickListener
            }
            if (!UserPowersManager.canCreateTactic()) {
                CustomToastUtil.showToast(AppConfig.getContext().getString(R.string.tactics_tip_check_power), CustomToastUtil.Type.ERROR)
                return@setDebouncedClickListener
            }
            binding.drawerLayout.openDrawer(Gravity.END)
        }
        // Same gating as the create button, but success navigates to the board instead of opening
        // the drawer.
        binding.tvPlate.setDebouncedClickListener {
            if (!ScreenUtils.isPad(this@TacticsListActivity)) {
                if (!UserPowersManager.canCreateTactic()) {
                    CustomToastUtil.showToast(AppConfig.getContext().getString(R.string.tactics_tip_check_power), CustomToastUtil.Type.ERROR)
                } else {
                    CustomToastUtil.showToast(getString(R.string.tactics_tip_check_pad), CustomToastUtil.Type.ERROR)
                }
                return@setDebouncedClickListener
            }
            if (!UserPowersManager.canCreateTactic()) {
                CustomToastUtil.showToast(AppConfig.getContext().getString(R.string.tactics_tip_check_power), CustomToastUtil.Type.ERROR)
                return@setDebouncedClickListener
            }
            navigateTo("/tactics/board")
        }
        // Every tab change issues a fresh request rather than filtering locally.
        binding.rgpTab.setOnCheckedChangeListener { _, _ ->
            requestTacticList()
        }
        // The listener is registered first, so checking this button fires it and triggers the
        // initial request, provided the button was not already checked.
        binding.rbtnAll.isChecked = true
        binding.rvList.setHasFixedSize(true)
        binding.rvList.layoutManager = LinearLayoutManager(this@TacticsListActivity)
        binding.rvList.adapter = adapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                applySearchFilter()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.drawerRight.ivBack.setDebouncedClickListener {
            binding.drawerLayout.closeDrawer(Gravity.END)
        }
        // Each drawer radio choice becomes a 1/0 extra; for example, checked ground-all gives
        // `ground_type` 1, and any other selection gives 0.
        binding.drawerRight.btnConfirm.setDebouncedClickListener {
            //确认
            navigateTo(
                "/tactics/formation",
                "ground_type", if (binding.drawerRight.rbtnGroundAll.isChecked) 1 else 0,
                "show_guest", if (binding.drawerRight.rbtnMemberShow.isChecked) 1 else 0,
                "tactic_type", if (binding.drawerRight.rbtnTacticDefine.isChecked) 1 else 0
            )
            // The drawer is closed after navigation, so it is shut when the user returns.
            binding.drawerLayout.closeDrawer(Gravity.END)
        }
        // The requested target is the opposite of the current state: `collectionState` 0 asks to
        // collect (true), and 1 or any other value asks to uncollect (false).
        adapter.onStarClick = { data ->
            viewModel.sendIntentEvent(
                this@TacticsListActivity,
                TacticsListViewModel.TacticsListIntent.SwitchCollectTactic(data.tacticId, data.collectionState == 0)
            )
        }
        // A null `tacticId` is sent as 0, and edit rights pass only when `editable` is exactly 1.
        adapter.onItemClick = { data ->
            navigateTo(
                "/tactics/display",
                "id_key", data.tacticId ?: 0,
                "bool_key", data.editable == 1
            )
        }
        adapter.onEditClick = { data ->
            navigateTo("/tactics/formation", "id_key", data.tacticId ?: 0)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {
        initTitleView()
    }

    private fun initTitleView() {
        // The window, title and back icon are tinted with the same color, presumably over a dark
        // header.
        window.setBackgroundDrawable(ColorDrawable(getColorRes(R.color.common_color_ffffff)))
        requireBinding().titleView.setTitleRes(R.string.tactics_list_title, getColorRes(R.color.common_color_ffffff))
        requireBinding().titleView.binding.ivBack.imageTintList = ColorStateList.valueOf(getColorRes(R.color.common_color_ffffff))
        requireBinding().titleView.setRightTitleRes(R.string.tactics_list_collect_nav)
        requireBinding().titleView.rightTitleView.setTextColor(getColorRes(R.color.common_color_ffffff))
        requireBinding().titleView.setRightOnClickListener {
            navigateTo("/tactics/collect_list")
        }
        requireBinding().titleView.setLeftOnClickListener { finish() }
        //标题栏和抽屉顶部下移，避开状态栏
        ImmersionBar.setTitleBarMarginTop(this, requireBinding().titleView)
        ImmersionBar.setTitleBarMarginTop(this, requireBinding().drawerRight.clTop)
    }

    override fun onViewModelState(state: TacticsListViewModel.State) {
        when (state) {
            is TacticsListViewModel.State.RequestList -> {
                // Group titles are set only on the all tab; on the recommend or team tab, each
                // group keeps the bean's default title.
                val isAll = requireBinding().rbtnAll.isChecked
                val tempParent = ArrayList<TacticsListParentBean>()
                state.list?.forEach { data ->
                    val parent = tempParent.find { it.isRecommend == data.isRecommend } ?: let {
                        TacticsListParentBean().also {
                            it.isRecommend = data.isRecommend
                            if (isAll) {
                                it.title = if (data.isRecommend == 1) getString(R.string.tactics_group_recommend) else getString(R.string.tactics_group_team)
                            }
                            tempParent.add(it)
                        }
                    }
                    // A `tacticType` other than 0 or 1 is dropped, but its group has still been
                    // created and may end up with empty lists.
                    when (data.tacticType) {
                        0 -> {
                            parent.attackList.add(data)
                        }

                        1 -> {
                            parent.defineList.add(data)
                        }
                    }
                }
                // The list is cleared and refilled rather than reassigned, since the adapter may
                // hold this same list instance when no search is active.
                parentList.clear()
                //按推荐状态升序排列，队伍在前，推荐在后
                parentList.addAll(tempParent.sortedWith(RecommendComparator()))
                // Reapplies any text already in the search box to the new data.
                applySearchFilter()
            }

            is TacticsListViewModel.State.SwitchCollectTacticSuccess -> {
                // The state is set in place on the shared beans to match the request. The filtered groups hold the
                // same bean instances, so a filtered view sees the change too. Values other than 0
                // and 1 are left unchanged.
                parentList.forEach { parent ->
                    parent.attackList.forEach { data ->
                        if (data.tacticId == state.tacticId) {
                            if (state.collect && data.collectionState == 0) {
                                data.collectionState = 1
                            } else if (!state.collect && data.collectionState == 1) {
                                data.collectionState = 0
                            }
                        }
                    }
                    parent.defineList.forEach { data ->
                        if (data.tacticId == state.tacticId) {
                            if (state.collect && data.collectionState == 0) {
                                data.collectionState = 1
                            } else if (!state.collect && data.collectionState == 1) {
                                data.collectionState = 0
                            }
                        }
                    }
                }
                // The whole adapter is refreshed because the change was made inside nested beans
                // rather than through adapter updates.
                adapter.notifyDataSetChanged()
                // The message follows the requested direction, even if no bean matched `tacticId`.
                if (state.collect) {
                    showToastResource(R.string.tactics_has_collect, CustomToastUtil.Type.SUCCEED)
                } else {
                    showToastResource(R.string.tactics_un_collect, CustomToastUtil.Type.ERROR)
                }
            }

            else -> {}
        }
    }

    /**
     * Must run after `setList`, because it reads the adapter's current data. The message depends
     * on whether search text is present.
     */
    private fun updateEmptyView() {
        if (adapter.data.isEmpty()) {
            requireBinding().rvList.setGone()
            val resId = if (!requireBinding().etSearch.text.isNullOrEmpty()) {
                R.string.tactics_search_null
            } else {
                R.string.tactics_no_data
            }
            requireBinding().tvNoData.setVisible()
            requireBinding().tvNoData.setText(resId)
        } else {
            requireBinding().rvList.setVisible()
            requireBinding().tvNoData.setGone()
        }
    }

    private fun applySearchFilter() {
        // The keyword is pushed to the adapter before any early return, so clearing the search
        // also clears it there.
        adapter.keyword = requireBinding().etSearch.text.toString()
        if (requireBinding().etSearch.text.isNullOrEmpty()) {
            // With no search text, the master list itself is handed to the adapter, unfiltered.
            adapter.setList(parentList)
            updateEmptyView()
            return
        }
        // Matching is a case-sensitive substring test via `String.contains`; a tactic with a null
        // name never matches.
        val searchContent = requireBinding().etSearch.text.toString()
        val tempParent = ArrayList<TacticsListParentBean>()
        parentList.forEach { data ->
            val attackList = ArrayList<TacticInfoBean>()
            data.attackList.forEach { child ->
                if (child.tacticName?.contains(searchContent) == true) {
                    attackList.add(child)
                }
            }
            val defineList = ArrayList<TacticInfoBean>()
            data.defineList.forEach { child ->
                if (child.tacticName?.contains(searchContent) == true) {
                    defineList.add(child)
                }
            }
            // Groups with no matches in either list are left out entirely. New parent beans are
            // built, but the child beans are the originals, which is what lets the collect update
            // reach filtered results.
            if (attackList.isNotEmpty() || defineList.isNotEmpty()) {
                val parent = TacticsListParentBean()
                parent.isRecommend = data.isRecommend
                parent.title = data.title
                parent.attackList.addAll(attackList)
                parent.defineList.addAll(defineList)
                tempParent.add(parent)
            }
        }
        adapter.setList(tempParent)
        updateEmptyView()
    }

    private fun requestTacticList() {
        // Only the recommend and team buttons set a type; the all tab, or any other checked id,
        // leaves `isRecommend` null in the request.
        val checkedId = requireBinding().rgpTab.checkedRadioButtonId
        var type: Int? = null
        when (checkedId) {
            R.id.rbtn_recommend -> {
                type = 1
            }

            R.id.rbtn_team -> {
                type = 0
            }
        }
        viewModel.sendIntentEvent(
            this@TacticsListActivity,
            TacticsListViewModel.TacticsListIntent.RequestList(QueryTacticRequest(isRecommend = type))
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTacticCollectChangeEvent(event: StopEvent) {
        // Reloads with the currently selected tab, so the user's filter survives the refresh.
        requestTacticList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTacticDeleteEvent(event: DismissEvent) {
        // Same reload as above, triggered by this event type.
        requestTacticList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTacticUpdateEvent(event: ExitEvent) {
        // Same reload as above, triggered by this event type.
        requestTacticList()
    }

    override fun createImmersionBar(): ImmersionBar {
        // A transparent status bar lets content draw beneath it, which is why `initTitleView`
        // pushes the title bar and drawer top down.
        return super.createImmersionBar().transparentStatusBar()
    }

    /**
     * 自定义比较器
     */
    private class RecommendComparator : Comparator<TacticsListParentBean> {
        override fun compare(o1: TacticsListParentBean?, o2: TacticsListParentBean?): Int {
            // A null `isRecommend` counts as 0. Groups 1 and 0 compare as 1 > 0, so the 0 group
            // comes first; `sortedWith` is stable, so equal keys keep their first-seen order.
            return (o1?.isRecommend ?: 0).compareTo(o2?.isRecommend ?: 0)
        }
    }
}
