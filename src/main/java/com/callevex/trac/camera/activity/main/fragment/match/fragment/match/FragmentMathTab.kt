/*
 * Shows a paged, time-ordered list of matches, filtered by match type and by whether it is the
 * user's own match list. The list can load earlier or later entries around the ones already shown.
 * User actions, the activity-wide refresh flow and EventBus events all end in refreshMatches. It
 * builds a GetGamePageRequest from the type filter and the gameTime of the adapter's first or last
 * item, then sends it to MainMatchViewModel. The answer arrives in onViewModelStateChanged, which
 * reads the same gameTime field to tell a fresh load from paging and then replaces or extends the
 * adapter data and chooses between the list, the empty text and the membership prompt.
 */
package com.callevex.trac.camera.activity.main.fragment.match.fragment.match

import android.text.method.LinkMovementMethod
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.callevex.trac.camera.manager.UserManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.navigate
import com.callevex.common.extension.observeEvent
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.MainViewModel
import com.callevex.trac.camera.activity.main.fragment.match.MainMatchViewModel
import com.callevex.trac.camera.adapter.match.MatchTimeTypeAdapter
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.FragmentMatchTabBinding
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.guide.FunctionGuidanceManager
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.GameTimeItemDecoration
import com.callevex.trac.camera.util.SpanUtils
import com.callevex.trac.camera.view.smartrefresh.MatchRefreshHeader
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import app.event.StartGameEvent
import app.event.EndGameEvent
import app.event.LoginStateChangeEvent
import app.event.MatchListChangeEvent
import app.event.SubscriptionChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentMathTab :
    BaseViewModelFragment<FragmentMatchTabBinding, MainMatchViewModel, MainMatchViewModel.MatchState>() {
    /**
     * Set in initAdapter, which initData runs before its first refreshMatches call; paging reads
     * its first and last items, so it must exist before any paged load.
     */
    lateinit var adapter: MatchTimeTypeAdapter

    // 是不是我的比赛
    val isMyMatch: Boolean? by lazy {
        // Filled from the bundle written by newInstance. It is null when no argument was set,
        // which the request treats like false (isMyGame 1) and which also keeps the create guide
        // from showing.
        arguments?.get("bool_key") as? Boolean
    }

    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Starts true so onSubscriptionChangeEvent ignores events until refreshMatches has run once;
     * every refreshMatches call clears it, even one that sends no request.
     */
    private var hasLoaded = true

    /**
     * Built once on first use, so the same dialog and list are reused on every click. The "all"
     * entry is created without a type argument, so its type is the bean's default; the other
     * entries map league to 0, friendly to 1 and practice to 2.
     */
    private val chooseTypeDialog by lazy {
        val list = ArrayList<CopyWriteTypeBean>()
        list.add(CopyWriteTypeBean(R.string.member_statistic_sort_all_match))
        list.add(CopyWriteTypeBean(R.string.member_statistic_sort_league_match, 0))
        list.add(CopyWriteTypeBean(R.string.member_statistic_sort_practice_match, 2))
        list.add(CopyWriteTypeBean(R.string.member_statistic_sort_friendly_match, 1))
        val title = getString(R.string.member_statistic_match_type_title)
        ChooseSingleTypeDialog.newInstance(title, list)
    }

    /**
     * Match-type filter sent with every request; the activity-wide refresh resets it to null.
     */
    private var type: Int? = null

    /**
     * Anchor time of the latest request: null for a fresh load, otherwise the gameTime of the
     * adapter's edge item. onViewModelStateChanged reads it to decide whether the response
     * replaces the list.
     */
    private var gameTime: Long? = null

    companion object {
        fun newInstance(isMyMatch: Boolean): FragmentMathTab {
            val fragment = FragmentMathTab()
            fragment.arguments = bundleOf(
                "bool_key" to isMyMatch
            )
            return fragment
        }
    }

    override fun initView() {
        getBinding().tvCreate.setDebouncedClickListener {
            // Users without create permission get an explanatory dialog instead of the create
            // screen.
            if (UserPowersManager.canCreateMatch()) {
                navigate("/match/create_match_activity")
            } else {
                showManagerDialog()
            }
        }

        getBinding().smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-down passes pullUp false, so it asks for matches earlier than the first
                // shown item instead of reloading from scratch; pull-up asks for matches after the
                // last item.
                refreshMatches(true, false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshMatches(false, true)
            }
        })

        // 点击赛事类型
        getBinding().tvMatchType.setDebouncedClickListener {
            // The callback is reassigned before each show; choosing a type restarts from a fresh
            // load, so earlier pages are dropped.
            chooseTypeDialog.onItemSelected = {
                type = it.type
                getBinding().tvMatchType.setText(it.titleId)
                refreshMatches(true)
            }
            chooseTypeDialog.show(childFragmentManager)
        }

        getBinding().tvBackRecent.setDebouncedClickListener {
            // A fresh load clears the paging anchor and returns the list to its default range.
            refreshMatches(true)
        }

        mainViewModel.refreshMatchFlow.observeEvent(this) {
            // Only a true event resets the filter to all matches and reloads.
            if (it == true) {
                type = null
                getBinding().tvMatchType.setText(R.string.member_statistic_sort_all_match)
                refreshMatches(true)
            }
        }

        // 会员身份提示
        getBinding().tvNoSubscribe.run {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = requireContext().getColorRes(android.R.color.transparent)
            // The subscribe phrase is a click span; LinkMovementMethod lets it receive taps, and
            // the transparent highlight hides the press color.
            SpanUtils.with(this)
                .append(context.getString(R.string.subscription_guide_match))
                .append(context.getString(R.string.subscription_guide_subscribe))
                .setClickSpan(context.getColorRes(R.color.common_color_388bff), false) { onSubscribeClick(it) }
                .create()
        }
    }

    override fun initData() {
        initAdapter()

        getBinding().smartRefreshLayout.setRefreshHeader(MatchRefreshHeader(activity));
        getBinding().smartRefreshLayout.setRefreshFooter(ClassicsFooter(activity));

        // Content stays hidden until the first response decides between the list and the
        // membership prompt.
        getBinding().groupContent.setGone()
        refreshMatches(true)
    }


    private fun initAdapter() {
        adapter = MatchTimeTypeAdapter(isMyMatch = isMyMatch, fragment = this)
        getBinding().rvMatch.adapter = adapter
        getBinding().rvMatch.addItemDecoration(
            GameTimeItemDecoration(
                getBinding().rvMatch,
                getString(R.string.main_match_pull_down_look_more_match),
                GameTimeItemDecoration.createTagListener(adapter)
            )
        )
    }

    fun refreshMatches(isRefresh: Boolean, pullUp: Boolean? = null) {
        // Nothing is sent unless the user is logged in and has team info, so in that case this
        // call does not finish the refresh indicator.
        if (UserManager.isLogin()) {
            val powerInfo = UserPowersManager.powerInfo
            if (powerInfo?.teamInfoDto != null) {
                // A null pullUp means a fresh load. Example: with items from time 100 to 900,
                // pullUp true anchors at 900 with isStartMatch 1, and pullUp false anchors at 100
                // with isStartMatch 0. With an empty adapter the anchor is null, so the response
                // is handled as a fresh load.
                this.gameTime = if (isRefresh && pullUp == null) {
                    null
                } else {
                    if (pullUp == true) {
                        (adapter.data.lastOrNull() as GameTimeBean?)?.gameTime
                    } else {
                        (adapter.data.firstOrNull() as GameTimeBean?)?.gameTime
                    }
                }

                val isStartMatch: Int? = if (pullUp == true) {
                    1
                } else {
                    if (pullUp == false) {
                        0
                    } else {
                        null
                    }
                }


                val request = GetGamePageRequest(
                    gameTime = this.gameTime,
                    type = type,
                    isMyGame = if (this.isMyMatch == true) 0 else 1,
                    isStartMatch = isStartMatch,
                )

                getViewModel().sendIntentEvent(
                    this,
                    MainMatchViewModel.MatchIntent.GetMatchList(
                        request,
                        pullUp
                    )
                )
            }
        }
        hasLoaded = false
    }

    // 指引创建比赛
    private fun showCreateGuide() {
        // Shown only on the my-match tab while resumed, and only when the empty text and the
        // create button are both visible. It runs from onResume and after an empty fresh load.
        if (isMyMatch == true && isResumed) {
            if (getBinding().tvEmpty.isVisible() && getBinding().tvCreate.isVisible()) {
                FunctionGuidanceManager.showCreateButtonGuidance(
                    requireActivity(),
                    getBinding().tvCreate,
                    javaClass.simpleName,
                    R.string.app_guide_click_create_match
                )
            }
        }
    }

    // 显示管理者弹窗
    fun showManagerDialog() {
        val dialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.main_match_please_manager_create_match))
            .setRightContent(getString(R.string.common_i_know))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder()
        dialog.setRightCallback {
            dialog.dismiss()
        }
        dialog.show(childFragmentManager)
    }

    private fun finishRefresh(success: Boolean) {
        // Both calls are made because one response may answer either a pull-down refresh or a
        // pull-up load.
        getBinding().smartRefreshLayout.finishRefresh(success)
        getBinding().smartRefreshLayout.finishLoadMore(success)
    }

    private fun onSubscribeClick(view: View) {
        OrgSubscriptionHelper.openSubscribeWebview(OrgSubscription.GAME_MANAGE)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun useDarkStatusBarFont(): Boolean {
        return false
    }

    override fun onViewModelStateChanged(state: MainMatchViewModel.MatchState) {
        when (state) {
            is MainMatchViewModel.MatchState.GetMatchList -> {
                // Hides the list, shows the subscribe prompt and stops without touching adapter
                // data.
                if (state.errorCode == "0008") {// 需要开通会员
                    getBinding().groupContent.setGone()
                    getBinding().tvNoSubscribe.setVisible()
                    finishRefresh(true)
                    return
                } else {
                    getBinding().groupContent.setVisible()
                    getBinding().tvNoSubscribe.setGone()
                }
                // A null anchor means this response answers a fresh load, so old items are
                // dropped.
                if (this.gameTime == null) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    getBinding().tvBackRecent.setGone()
                }
                if (state.gameTimeBeanList.isNullOrEmpty()) {
                    // An empty page keeps existing items while paging; only an empty fresh load
                    // shows the empty text and may show the create guide.
                    if (this.gameTime == null) {
                        getBinding().tvEmpty.setVisible()
                        getBinding().rvMatch.setGone()
                        showCreateGuide()
                    }
                    finishRefresh(true)
                    return
                }
                // Earlier matches from pull-down go to the top and later ones at the end; a fresh
                // load (null pullUp) appends to the list that was just cleared.
                if (state.pullUp == false) {
                    adapter.addData(0, state.gameTimeBeanList)
                } else {
                    adapter.addData(state.gameTimeBeanList)
                }

                getBinding().rvMatch.setVisible()
                getBinding().tvEmpty.setGone()

                // The back-to-recent button appears only after paging has added items.
                if (state.pullUp != null) {
                    if (adapter.data.isNotEmpty()) {
                        getBinding().tvBackRecent.setVisible()
                    } else {
                        getBinding().tvBackRecent.setGone()
                    }
                } else {
                    getBinding().tvBackRecent.setGone()
                }

                val firstTime = state.gameTimeBeanList?.firstOrNull()?.gameTime ?: 0L
                // 首次加载时，按第一条比赛的时间决定滚动位置
                if (this.gameTime == null) {
                    // Example: if the first returned match falls before today, the list scrolls to
                    // the last index of the returned page, 4 for five items; otherwise it scrolls
                    // to 0. A missing time is passed as 0L.
                    if (DateUtil.isBeforeToday(firstTime)
                    ) {
                        getBinding().rvMatch.scrollToPosition(state.gameTimeBeanList.size - 1)
                    } else {
                        getBinding().rvMatch.scrollToPosition(0)
                    }
                }
                finishRefresh(true)
            }

            MainMatchViewModel.MatchState.GameListFailedState -> {
                // A failure finishes the indicators as unsuccessful and leaves the list unchanged.
                finishRefresh(false)
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        showCreateGuide()
    }

    /**
     * Starting a game, ending one and a list change each restart from a fresh load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartGameEvent(event: StartGameEvent) {
        refreshMatches(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndGameEvent(event: EndGameEvent) {
        refreshMatches(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchListChangeEvent(event: MatchListChangeEvent) {
        refreshMatches(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionChangeEvent(event: SubscriptionChangeEvent) {
        // Ignored until the first refresh has run; after that, only events carrying org info
        // reload.
        if (hasLoaded) {
            return
        }
        if (event.orgInfo != null) {
            refreshMatches(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChangeEvent(event: LoginStateChangeEvent) {
        // Profile-only updates do not reload; a login reloads, and a logout does nothing here.
        if (event.isUpdateUserInfo) {
            return
        }
        if (UserManager.isLogin()) {
            refreshMatches(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdPayResultEvent(event: ThirdPayResultEvent) {
        // Only a successful third-party payment triggers a fresh load.
        if (event.paySuccess) {
            refreshMatches(true)
        }
    }


}
