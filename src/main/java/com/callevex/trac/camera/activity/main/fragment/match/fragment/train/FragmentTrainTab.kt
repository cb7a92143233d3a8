/*
 * Shows the current team's training sessions as a time-ordered list, paged by game time rather
 * than by page number. initData builds the adapter and makes the first request. After that, pull
 * to refresh, load more, the type filter, "back to recent", the shared refresh flow and the
 * EventBus events all call requestMatches. requestMatches checks login, organization, powers and
 * sport type, then sends a GetMatchList intent to MainMatchViewModel. The result comes back
 * through onViewModelStateChanged, which reads the same lastGameTime cursor and the echoed pullUp
 * flag to decide whether to clear, prepend or append rows and which empty or hint views to show.
 */
package com.callevex.trac.camera.activity.main.fragment.match.fragment.train

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.callevex.common.utils.ViewClickUtil
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.navigate
import com.callevex.common.extension.observeEvent
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.BaseMainFragment
import com.callevex.trac.camera.activity.main.MainViewModel
import com.callevex.trac.camera.activity.main.fragment.match.MainMatchViewModel
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.FragmentTrainTabBinding
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.guide.FunctionGuidanceManager
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.OrganizeTeamManager
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.GameTimeItemDecoration
import com.callevex.trac.camera.util.SpanUtils
import com.callevex.trac.camera.view.smartrefresh.MatchRefreshHeader
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import app.event.EndGameEvent
import app.event.LoginStateChangeEvent
import app.event.StartGameEvent
import app.event.SubscriptionChangeEvent
import app.event.TrainListChangeEvent
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager

class FragmentTrainTab : BaseMainFragment<FragmentTrainTabBinding, MainMatchViewModel, MainMatchViewModel.MatchState>() {

    /**
     * Activity-scoped view model shared with the host screen; only its refreshMatchFlow is used
     * here, to reset the filter and reload.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in initRecyclerView, which initData runs; requestMatches and
     * onViewModelStateChanged both read adapter.data, so neither may run before initData.
     */
    lateinit var adapter: TrainMatchTimeAdapter
    /**
     * Cursor sent as gameTime: null asks for the first page; otherwise it holds the last row's
     * time (load more) or the first row's time (pull refresh). If load more fires on an empty
     * adapter, lastOrNull gives null, so the response is handled as a first page and the list is
     * cleared.
     */
    var lastGameTime: Long? = null

    /**
     * Sent as trainingType; set from the chosen dialog entry and reset to null when
     * refreshMatchFlow emits true.
     */
    var trainType: Int? = null

    //请求过列表后置为false
    var isIdle = true

    /**
     * Built once on first click; the four training entries carry codes 0 to 3, and the "all" entry
     * is given no code argument.
     */
    private val chooseGameTypeDialog by lazy {
        val dataList = ArrayList<CopyWriteTypeBean>()
        dataList.add(CopyWriteTypeBean(R.string.main_train_train_type_all))
        dataList.add(CopyWriteTypeBean(R.string.main_train_train_type_shot, 0))
        dataList.add(CopyWriteTypeBean(R.string.main_train_train_type_dribbling_pass, 1))
        dataList.add(CopyWriteTypeBean(R.string.main_train_train_type_tactic, 2))
        dataList.add(CopyWriteTypeBean(R.string.main_train_train_type_practice, 3))
        ChooseSingleTypeDialog.newInstance(getString(R.string.main_train_train_type), dataList)
    }


    /**
     * Stops both the refresh header and the load-more footer, because the response path does not
     * record which gesture started the request.
     */
    private fun finishRefreshing(isSuccess: Boolean) {
        getBinding().smartRefreshLayout.finishRefresh(isSuccess)
        getBinding().smartRefreshLayout.finishLoadMore(isSuccess)
    }

    /**
     * Must run before any request, since the cursor and the result handling both read the
     * adapter's rows.
     */
    private fun initRecyclerView() {
        adapter = TrainMatchTimeAdapter(this)
        getBinding().rvMatch.adapter = adapter
        getBinding().rvMatch.addItemDecoration(
            GameTimeItemDecoration(
                getBinding().rvMatch,
                getString(R.string.main_train_pull_look_more),
                GameTimeItemDecoration.createTagListener(adapter)
            )
        )
    }


    /**
     * Example: after a pull refresh, lastGameTime holds the first row's time and pullUp is false,
     * so new rows are inserted at index 0 and "back to recent" is shown.
     */
    override fun onViewModelStateChanged(state: MainMatchViewModel.MatchState) {
        if (state is MainMatchViewModel.MatchState.GetMatchList) {
            // run is inline, so each return inside it leaves onViewModelStateChanged itself.
            kotlin.run {
                //无订阅，显示一个文本即可
                if (state.errorCode == "0008") {
                    // This error code replaces the whole content group with the no-subscription
                    // text; the refresh still ends as a success so the spinner stops.
                    getBinding().groupContent.setGone()
                    getBinding().tvNoSubscribe.setVisible()
                    finishRefreshing(true)
                    return
                }

                getBinding().groupContent.setVisible()
                getBinding().tvNoSubscribe.setGone()

                //请求第一页时才清空列表
                if (lastGameTime == null) {
                    // Rows are cleared only for a first-page response; pull refresh and load more
                    // keep the existing rows.
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    getBinding().tvBackRecent.setGone()
                }

                // An empty result on a paging request leaves the current rows as they are; only a
                // first-page empty result switches to the empty state.
                val gameTimeBeanList = state.gameTimeBeanList
                if (gameTimeBeanList.isNullOrEmpty()) {
                    //表示获取的数据空列表
                    //第一次加载数据
                    if (lastGameTime == null) {
                        getBinding().tvEmpty.setVisible()
                        getBinding().rvMatch.setGone()
                        getBinding().viewTop.setGone()
                        // Shows the create-button guide only if the fragment is resumed and both
                        // views are visible; onResume tries again later.
                        showCreateGuide()
                    }
                    finishRefreshing(true)
                    return
                }

                //非空列表
                if (state.pullUp == false) {
                    //插入数据到顶部
                    adapter.addData(0, gameTimeBeanList)
                } else {
                    //追加数据
                    adapter.addData(gameTimeBeanList)
                }
                getBinding().rvMatch.setVisible()
                getBinding().tvEmpty.setGone()
                getBinding().viewTop.setVisible()

                //只有下拉刷新或加载更多后才可以显示回到最近
                if (state.pullUp != null) {
                    // Only a non-null pullUp (pull refresh or load more) can show this button;
                    // clicking it reloads from the first page, which hides it again.
                    if (adapter.data.isNotEmpty()) getBinding().tvBackRecent.setVisible()
                    else getBinding().tvBackRecent.setGone()
                } else {
                    getBinding().tvBackRecent.setGone()
                }

                //滚动到指定位置
                val lastTime = gameTimeBeanList.firstOrNull()?.gameTime ?: 0L
                //如果列表的第一个日期早于今天，就滚动到最后一项，否则滚动到第一项
                if (lastGameTime == null) {
                    // First page only. With 10 rows whose first date is before today, this scrolls
                    // to position 9; otherwise it scrolls to 0. After the clear, the response size
                    // equals the adapter size.
                    if (DateUtil.isBeforeToday(lastTime)) {
                        getBinding().rvMatch.scrollToPosition(gameTimeBeanList.size - 1)
                    } else {
                        getBinding().rvMatch.scrollToPosition(0)
                    }
                }

                finishRefreshing(true)
            }
        } else if (state == MainMatchViewModel.MatchState.GameListFailedState) {
            // A failure only stops the refresh animations as failed; rows and views are left
            // unchanged.
            finishRefreshing(false)
        }
    }

    /**
     * @param isRefresh 是否从第一页重新请求
     * @param pullUp true表示加载更多，false表示下拉刷新，null表示请求第一页
     */
    private fun requestMatches(isRefresh: Boolean, pullUp: Boolean? = null) {
        // Refresh gestures pass (true, false) and load more passes (false, true); every other
        // caller passes isRefresh true with no pullUp, meaning first page.
        val organizeBean = UserManager.getCurrentOrganize()
        val isChooseOrg = organizeBean?.isChooseLeagueOrg
        //未登录、选择的是组织或者权限还没有获取到，不再请求数据
        if (!UserManager.isLogin() || isChooseOrg == true || UserPowersManager.powerInfo?.teamInfoDto == null) {
            getBinding().viewTop.setGone()
            // A chosen league organization keeps the content area and shows the create hint text;
            // the other cases hide the content and show an empty view whose button creates a team.
            if (isChooseOrg == true) {
                removeEmptyView()
                getBinding().groupContent.setGone()
                getBinding().tvEmpty.setVisible()
                getBinding().tvEmpty.setText(R.string.main_match_no_train_click_right_create)
                getBinding().clContent.setVisible()
            } else {
                getBinding().clContent.setGone()
                addEmptyView(getBinding().root, R.string.main_team_current_organize_no_team_display, R.string.main_team_create_team) {
                    OrganizeTeamManager.createTeam(requireActivity())
                }
            }
            // Cleared even when no request is sent, so later SubscriptionChangeEvents are no
            // longer ignored.
            isIdle = false
            finishRefreshing(true)
            return
        }
        getBinding().clContent.setVisible()
        removeEmptyView()
        val teamType = UserManager.getCurrentTeam()?.gameSportType

        // Only sport type 2 loads sessions; any other type, or no current team, clears the list
        // and shows the coming-soon text.
        if (teamType != 2) {
            getBinding().tvEmpty.setText(R.string.common_coming_soon)
            getBinding().tvMatchType.setGone()
            getBinding().tvCreate.setGone()
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            getBinding().tvEmpty.setVisible()
            finishRefreshing(true)
            getBinding().viewTop.setGone()
            return
        }

        // The top bar stays hidden until a response brings rows.
        if (adapter.data.isEmpty()) {
            getBinding().viewTop.setGone()
        }
        getBinding().tvMatchType.setVisible()
        getBinding().tvCreate.setVisible()
        getBinding().tvEmpty.setText(R.string.main_train_train_empty)
        // Example: with rows at times [t1, …, tn], pull refresh sends t1, load more sends tn, and
        // a first-page request sends null.
        lastGameTime = if (isRefresh && pullUp == null) {
            //第一页
            null
        } else {
            //加载更多 或者 下拉刷新
            if (pullUp == true) {
                //加载更多
                adapter.data.lastOrNull()?.gameTime
            } else {
                //下拉刷新
                adapter.data.firstOrNull()?.gameTime
            }
        }
        // pageNum is always 1; paging moves through the gameTime cursor. isStartMatch maps pullUp
        // as null to null, true to 1, false to 0.
        val getGamePageRequest = GetGamePageRequest(
            gameTime = lastGameTime,
            isStartMatch = if (pullUp == null) null else if (pullUp) 1 else 0,
            scheduleType = 0,
            pageNum = 1,
            trainingType = trainType,
        )

        // pullUp travels with the intent so the returned state can report which kind of request
        // produced it.
        val matchIntent = MainMatchViewModel.MatchIntent.GetMatchList(getGamePageRequest, pullUp)
        getViewModel().sendIntentEvent(this, matchIntent)
        isIdle = false
    }

    /**
     * Called both from the empty first-page response and from onResume, since the response may
     * arrive while the fragment is not resumed.
     */
    private fun showCreateGuide() {
        //引导
        if (isResumed && getBinding().tvEmpty.isVisible() && getBinding().tvCreate.isVisible()) {
            FunctionGuidanceManager.showCreateButtonGuidance(
                requireActivity(),
                getBinding().tvCreate,
                FragmentTrainTab::class.java.simpleName,
                R.string.app_guide_click_create_train
            )
        }
    }

    /**
     * Shown from the create button when UserPowersManager.canCreateMatch() is false; its only
     * button closes it.
     */
    private fun showManagerDialog() {
        //无权限,弹窗提醒
        val normalDisplayDialog = NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.main_match_please_manager_create_match))
            .setRightContent(getString(R.string.common_i_know))
            .setCloseIcon(true)
            .setGravity(1)
            .builder()
            .apply {
                setRightCallback {
                    dismiss()
                }
            }
        normalDisplayDialog.show(childFragmentManager)
    }

    /**
     * Opens the subscription web page for GAME_MANAGE; this is the target of the clickable span in
     * the no-subscription text.
     */
    private fun openGameManage(view: View) {
        OrgSubscriptionHelper.openSubscribeWebview(OrgSubscription.GAME_MANAGE)
    }

    /**
     * Wires the create button, the refresh and load-more gestures, the type filter (choosing an
     * entry stores its type, relabels the filter and reloads the first page), "back to recent",
     * the shared refresh flow and the subscription link.
     */
    override fun initView() {
        //创建按钮
        getBinding().tvCreate.setDebouncedClickListener {
            if (UserPowersManager.canCreateMatch()) {
                //路由跳转到具体页面
                navigate("/train/create_train_activity")
            } else {
                showManagerDialog()
            }
        }

        // Each gesture becomes a requestMatches call with the pullUp value that the response
        // handling reads back.
        getBinding().smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestMatches(true, false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestMatches(false, true)
            }
        })

        //选择训练类型
        getBinding().tvMatchType.setDebouncedClickListener {
            //点击类型弹窗的条目item
            chooseGameTypeDialog.onItemSelected = {
                trainType = it.type
                getBinding().tvMatchType.setText(it.titleId)
                requestMatches(true)
            }
            //展示类型弹窗
            chooseGameTypeDialog.show(childFragmentManager)
        }

        getBinding().tvBackRecent.setDebouncedClickListener {
            requestMatches(true, null)
        }

        // Only a true value resets the filter to "all" and reloads; other values are ignored.
        mainViewModel.refreshMatchFlow.observeEvent(this) {
            if (it == true) {
                trainType = null
                getBinding().tvMatchType.setText(R.string.main_train_train_type_all)
                requestMatches(true, null)
            }
        }

        getBinding().tvNoSubscribe.apply {
            // LinkMovementMethod lets the click span receive touches; the transparent highlight
            // stops the tapped text from being tinted.
            movementMethod = LinkMovementMethod.getInstance()
            //取消item点击背景
            highlightColor = requireContext().getColorRes(android.R.color.transparent)
            SpanUtils.with(this)
                .append(context.getString(R.string.subscription_guide_match))
                .append(context.getString(R.string.subscription_guide_subscribe))
                .setClickSpan(context.getColorRes(R.color.common_color_388bff), false) {
                    openGameManage(it)
                }.create()
        }
    }

    /**
     * Order matters: the adapter must exist before requestMatches reads adapter.data, and the
     * content group stays hidden until the first response decides what to show.
     */
    override fun initData() {
        initRecyclerView()
        getBinding().smartRefreshLayout.setRefreshHeader(MatchRefreshHeader(activity))
        getBinding().smartRefreshLayout.setRefreshFooter(ClassicsFooter(activity))
        getBinding().groupContent.setGone()
        //第一次进入获取数据
        requestMatches(true)
    }

    override fun useDarkStatusBarFont(): Boolean {
        return false
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Each of these EventBus handlers runs on the main thread and reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndGameEvent(event: EndGameEvent) {
        requestMatches(true, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartGameEvent(event: StartGameEvent) {
        requestMatches(true, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrainListChangeEvent(event: TrainListChangeEvent) {
        requestMatches(true, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChangeEvent(event: LoginStateChangeEvent) {
        //如果登陆了，刷新
        if (!event.isUpdateUserInfo && UserManager.isLogin()) {
            requestMatches(true, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPowerChangeEvent(event: SubscriptionChangeEvent) {
        // Ignored until requestMatches has run once, and ignored when the event carries no
        // organization info.
        if (isIdle) return
        val data = event.orgInfo
        if (data == null) return
        requestMatches(true, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdPayResultEvent(event: ThirdPayResultEvent) {
        // Failed payments are ignored; a successful one reloads the first page.
        if (!event.paySuccess) return
        //购买成功刷新
        requestMatches(true, null)
    }

    override fun onResume() {
        super.onResume()
        // Retries the guide, because showCreateGuide refuses to show while the fragment is not
        // resumed.
        showCreateGuide()
    }

    companion object

}
