/*
 * Lists team join applications page by page and lets the user agree to or ignore each one.
 * loadList builds a request from the current page, organization and team, then sends it to the
 * view model. onViewModelState takes the results and either fills the list, shows a subscribe hint
 * or updates the one row whose application was just handled. The page counter and the last handled
 * record, result and reason are shared between the click handlers and that callback, so each
 * arriving state is read against their current values.
 */
package com.callevex.trac.camera.activity.teamcheck

import android.text.method.LinkMovementMethod
import app.event.RequestTeamCheckEvent
import app.event.RequestOrganizeMemberListEvent
import com.callevex.trac.camera.manager.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.NetworkUtils
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.TeamCheckBean
import com.callevex.trac.camera.databinding.ActivityTeamCheckBinding
import com.callevex.trac.camera.http.request.HandlerTeamApplyRequest
import com.callevex.trac.camera.http.request.TeamCheckRequest
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.util.SpanUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

@Route(path = "/message/team_check_activity")
class TeamCheckActivity : BaseViewModelActivity<ActivityTeamCheckBinding, TeamCheckViewModel, TeamCheckViewModel.State>() {

    private val adapter = TeamCheckAdapter()

    /**
     * Read once, and only when first used. If the extra is missing or is not a Long, this is null
     * and loadList falls back to the current team.
     */
    private val teamIdExtra: Long? by lazy {
        intent.extras?.get("id_key") as? Long
    }

    /**
     * Kept so the HandlerTeamApply state can find and update the matching row. Each handleApply
     * call overwrites it, so only the latest request is tracked.
     */
    private var lastRecordId: Long? = null

    private var lastResult: Int? = null

    private var lastReason: String? = null

    private var page = 1

    override fun isTitleBarEnabled() = true

    override fun initView() {
        requireBinding().refreshLayout.setOnRefreshListener { loadList() }
        adapter.setOnItemClickListener { adapter, view, position ->
            val teamCheckBean = this@TeamCheckActivity.adapter.getItem(position)
            // Only rows in state 1 react to a tap. Any other state does nothing.
            when (teamCheckBean.state) {
                1 -> {
                    RouteNavigator.navigate("/league/league_add_member_activity", "int_key", 2)
                }
            }
        }
        adapter.onBtnClickListener = object : TeamCheckAdapter.OnBtnClickListener {
            override fun onIgnore(teamCheckBean: TeamCheckBean) {
                handleApply(teamCheckBean.applyRecordId, 3)
            }

            override fun onAgree(teamCheckBean: TeamCheckBean) {
                handleApply(teamCheckBean.applyRecordId, 2)
            }
        }
        // onRefresh goes through refreshFromStart, so a pull-to-refresh always restarts at page 1.
        requireBinding().refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshFromStart()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is raised before loadList reads it, so the request asks for the next page.
                page++
                loadList()
            }
        })
        requireBinding().tvNoSubscribe.movementMethod = LinkMovementMethod.getInstance()
        requireBinding().tvNoSubscribe.highlightColor =
            getColorRes(android.R.color.transparent)
        SpanUtils.with(requireBinding().tvNoSubscribe)
            .append(getString(R.string.subscription_guide_team_manage))
            .append(getString(R.string.subscription_guide_subscribe))
            .setClickSpan(getColorRes(R.color.common_color_388bff), false) {
                OrgSubscriptionHelper.openSubscribeWebview(OrgSubscription.TEAM_MANAGE)
            }.create()
    }

    override fun initData() {
        getTitleView()?.setTitleRes(R.string.team_check_activity_title)
        requireBinding().refreshLayout.setRefreshHeader(ClassicsHeader(this))
        requireBinding().refreshLayout.setRefreshFooter(ClassicsFooter(this))
        requireBinding().rvCheck.adapter = adapter
        loadList()
    }

    /**
     * Both are ended so that whichever gesture was running stops, refresh or load-more.
     */
    private fun finishRefresh(success: Boolean) {
        requireBinding().refreshLayout.finishRefresh(success)
        requireBinding().refreshLayout.finishLoadMore(success)
    }

    private fun handleApply(
        recordId: Long,
        result: Int,
        reason: String? = null
    ) {
        // These values are stored before the request goes out because the response state carries
        // no record id. For example, Agree on record 42 stores 42 and 2, and row 42 later gets
        // state 2.
        lastRecordId = recordId
        lastResult = result
        lastReason = reason
        val request = HandlerTeamApplyRequest(
            recordId,
            result,
            reason
        )
        viewModel.sendIntentEvent(this@TeamCheckActivity, TeamCheckViewModel.TeamCheckIntent.HandleTeamApply(request))
    }

    override fun onViewModelState(state: TeamCheckViewModel.State) {
        if (state is TeamCheckViewModel.State.GetTeamApply) {
            // Without a matching subscription, show the subscribe hint instead of the list
            if (state.errorCode == "0008") {
                requireBinding().refreshLayout.setGone()
                requireBinding().tvNoSubscribe.setVisible()
                return
            }
            requireBinding().refreshLayout.setVisible()
            requireBinding().tvNoSubscribe.setGone()
            // A first-page result replaces the list instead of adding to it.
            if (page == 1) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            state.list.also {
                if (it.isNullOrEmpty()) {
                    requireBinding().refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    adapter.addData(it)
                    // A page shorter than the page size of 20 marks the end. For example, 13 items
                    // on page 2 stop further load-more.
                    if (it.size < 20) {
                        requireBinding().refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
            // The empty-state text appears only when page 1 is loaded and holds no rows.
            if (page == 1 && adapter.data.size == 0) {
                showStateText(getString(R.string.team_check_no_data))
            } else {
                showContentState()
            }
            finishRefresh(true)
        } else if (state is TeamCheckViewModel.State.IdleState) {
            // With no network connection, the loading state stays on screen instead of content.
            if (!NetworkUtils.isConnected()) {
                showLoadingState()
            }
            finishRefresh(false)
        } else if (state is TeamCheckViewModel.State.HandlerTeamApply) {
            EventBus.getDefault().post(RequestTeamCheckEvent)
            EventBus.getDefault().post(RequestOrganizeMemberListEvent())
            // The row's state is set to the result code sent, so ignored rows get 3 and agreed
            // rows get 2. If no row matches, the list is only redrawn.
            adapter.data.find { it.applyRecordId == lastRecordId }?.let {
                it.state = lastResult
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun refreshFromStart() {
        page = 1
        loadList()
    }

    private fun loadList() {
        val orgId = UserManager.getCurrentOrganize()?.orgId
        // The team id from the intent extra wins over the current team from UserManager.
        val teamId = if (teamIdExtra != null) {
            teamIdExtra
        } else {
            UserManager.getCurrentTeam()?.teamId
        }
        val request = TeamCheckRequest(
            orgId,
            teamId,
            pageNum = page,
            pageSize = 20
        )
        viewModel.sendIntentEvent(this@TeamCheckActivity, TeamCheckViewModel.TeamCheckIntent.GetTeamApply(request))
    }

    companion object
}
