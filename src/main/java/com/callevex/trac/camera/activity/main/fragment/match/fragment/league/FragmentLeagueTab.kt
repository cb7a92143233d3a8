/*
 * Shows a paged list of leagues, with a date/sort filter, a league-type selector and a create
 * button. Requests go through requestLeagueList, which sets pageIndex and sends a GetLeagueList
 * intent to MainMatchViewModel. Results come back in onViewModelStateChanged, which fills the
 * adapter and closes the refresh layout. Reloads from page 1 are started by filter dialogs,
 * pull-to-refresh, EventBus events and onResume, until a first result sets hasLoaded.
 */
package com.callevex.trac.camera.activity.main.fragment.match.fragment.league

import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.event.LeagueListChangeEvent
import app.event.LoginStateChangeEvent
import app.event.SubscriptionChangeEvent
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.activity.BaseActivity
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.fragment.match.MainMatchViewModel
import com.callevex.trac.camera.bean.CopyWriteTypeBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.FragmentLeagueTabBinding
import com.callevex.trac.camera.dialog.ChooseSingleTypeDialog
import com.callevex.trac.camera.dialog.DialogCloudVideoCombinationScreen
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.guide.FunctionGuidanceManager
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.GetLeaguePageRequest
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.OrganizeTeamManager
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.SpanUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.callevex.trac.camera.manager.UserManager
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * Pages are fetched 20 at a time. Refreshes reset the adapter while load-more appends to it.
 */
class FragmentLeagueTab : BaseViewModelFragment<FragmentLeagueTabBinding, MainMatchViewModel, MainMatchViewModel.MatchState>() {

    override fun useDarkStatusBarFont() = false

    override fun isEventBusEnabled() = true

    /**
     * Month bounds in milliseconds set by the filter dialog. Null means no bound on that side.
     */
    private var startDate: Long? = null
    private var endDate: Long? = null
    /**
     * Set by the league-type dialog and sent as the last request field. It stays null until a type
     * is picked.
     */
    private var leagueType: Int? = null
    /**
     * Set by any list result and cleared on logout, so onResume fetches again only while no result
     * has arrived.
     */
    private var hasLoaded = false

    private var pageIndex = 1
    /**
     * 1 by default. The filter dialog may set 2, which turns on the onlyBothSign request flag.
     */
    private var filterMode = 1

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onViewModelStateChanged(state: MainMatchViewModel.MatchState) {
        when (state) {
            is MainMatchViewModel.MatchState.GetLeagueList -> {
                hasLoaded = true
                // This error code hides the whole list group and shows tvNoSubscribe, whose click
                // span opens the subscription web view.
                if (state.errorCode == "0008") {
                    getBinding().groupContent.setGone()
                    getBinding().tvNoSubscribe.setVisible()
                    finishRefreshing(true)
                } else {
                    getBinding().groupContent.setVisible()
                    getBinding().tvNoSubscribe.setGone()

                    // Page 1 replaces the list, so old rows are dropped before the new ones are
                    // added.
                    if (pageIndex == 1) {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }

                    val list = state.leagueBeans
                    if (list != null) {
                        adapter.addData(list)

                        // A page shorter than the page size of 20 is taken as the last. For
                        // example, 7 rows stop load-more, while exactly 20 allow another request.
                        if (list.size < 20) {
                            getBinding().smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }

                    // The empty text and the create guide are shown only when the adapter holds no
                    // rows after this page.
                    if (getBinding().groupContent.visibility == View.VISIBLE) {
                        if (adapter.data.isNotEmpty()) {
                            getBinding().tvLeagueEmpty.setGone()
                            getBinding().rvLeague.setVisible()
                        } else {
                            getBinding().tvLeagueEmpty.setVisible()
                            getBinding().rvLeague.setGone()

                            showCreateLeagueGuide()
                        }
                    }

                    finishRefreshing(true)
                }
            }

            is MainMatchViewModel.MatchState.LeagueListFailedState -> {
                // A failed load-more asks for the same page again next time.
                if (pageIndex > 1) {
                    pageIndex--
                }
                finishRefreshing(false)
            }

            is MainMatchViewModel.MatchState.ChangeSignUpStatus -> {
                // Each bean is copied so the adapter's own list keeps the old status for DiffUtil
                // to compare. The copy for the matching leagueGameId then gets the new status.
                val list = ArrayList<LeagueBean>()
                adapter.data.forEach {
                    list.add(it.copy())
                }
                list.forEach {
                    if (it.leagueGameId == state.request.leagueGameId) {
                        it.signUpStatus = state.request.signUpStatus
                    }
                }
                // Old and new lists are diffed with move detection, and the updates are dispatched
                // before the copied list becomes the adapter's data.
                val diff = DiffUtil.calculateDiff(LeagueDiffCallback(adapter.data.toList(), list), true)
                diff.dispatchUpdatesTo(adapter)
                adapter.setNewData(list)
            }
            else -> {}
        }
    }

    /**
     * Without a team, and outside a choose-league org, an empty view with a create-team button
     * replaces the content. It returns before pageIndex changes.
     */
    private fun requestLeagueList(isRefresh: Boolean) {
        val isChooseLeague = UserPowersManager.powerInfo?.orgInfoDto?.isChooseLeagueOrg == true

        if (!isChooseLeague && UserPowersManager.powerInfo?.teamInfoDto == null) {
            getBinding().emptyView
                .setEmptyContent(R.string.main_team_current_organize_no_team_display)
                .setButtonText(R.string.main_team_create_team)
                .setButtonOnClick {
                    OrganizeTeamManager.createTeam(requireActivity())
                }
            getBinding().emptyView.setVisible()
            getBinding().clContentRoot.setGone()
            return
        }

        getBinding().emptyView.setGone()
        getBinding().clContentRoot.setVisible()
        // When logged out, no request is sent and pageIndex stays as it was.
        if (UserManager.isLogin()) {
            if (isRefresh) {
                pageIndex = 1
            } else {
                // Load-more moves to the next page before sending. A failure result steps it back.
                pageIndex++
            }

            // The filter dialog's sort choice: 2 (old to new) asks for the earliest leagues first (isAsc).
            var onlyBothSign = false
            // onlyBothSign is true only for filterMode 2. Every other mode sends false.
            if (filterMode == 2) {
                onlyBothSign = true
            }
            // Arguments are page, page size 20, month bounds, the onlyBothSign flag and the chosen
            // league type.
            val request = GetLeaguePageRequest(pageIndex, 20, startDate, endDate, onlyBothSign, leagueType)
            getViewModel().sendIntentEvent(this, MainMatchViewModel.MatchIntent.GetLeagueList(request))
        }
    }

    /**
     * Both calls are made because the same result may end either a pull-to-refresh or a load-more.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun finishRefreshing(isSuccess: Boolean) {
        getBinding().smartRefreshLayout.finishRefresh(isSuccess)
        getBinding().smartRefreshLayout.finishLoadMore(isSuccess)
    }

    /**
     * The guide runs only while resumed and while both the empty text and the create button are
     * visible. It is keyed by this class's simple name.
     */
    private fun showCreateLeagueGuide() {
        if (isResumed) {
            if (getBinding().tvLeagueEmpty.isVisible() && getBinding().tvCreate.isVisible()) {
                FunctionGuidanceManager.showCreateButtonGuidance(
                    requireActivity(),
                    getBinding().tvCreate,
                    FragmentLeagueTab::class.java.simpleName,
                    R.string.app_guide_click_create_league
                )
            }
        }
    }

    /**
     * Created on first use. The dialog's end time is five years from now.
     */
    private val combinationScreenDialog by lazy {
        DialogCloudVideoCombinationScreen.newInstance(false, toTime = DateUtil.addYears(5))
            .apply {
                // A null sort choice falls back to 1. The chosen months are widened to the first
                // and last millisecond of each month, and then page 1 is reloaded.
                onConfirmListener = { isCheckReportLeague, organizeId, startMonth, endMonth ->
                    filterMode = isCheckReportLeague ?: 1
                    startDate = startMonth?.let { DateUtil.getMonthStartMillis(Date(it)) }
                    endDate = endMonth?.let { DateUtil.getMonthEndMillis(Date(it)) }
                    requestLeagueList(true)

                    // The label only reflects the date and sort choices. leagueType has its own
                    // label in tvLeagueType.
                    if (startDate == null && endDate == null && filterMode == 1) {
                        this@FragmentLeagueTab.getBinding().tvMatchType.setText(R.string.main_live_no_choose_condition)
                    } else {
                        this@FragmentLeagueTab.getBinding().tvMatchType.setText(R.string.main_live_have_choose_condition)
                    }
                }
            }
    }

    /**
     * The "all" entry passes no explicit type, "report" passes 1 and "normal" passes 0.
     */
    private val chooseLeagueTypeDialog by lazy {
        val title = getString(R.string.main_live_have_league_type)
        val choiceItems = arrayListOf(
            CopyWriteTypeBean(R.string.main_live_have_league_type_all),
            CopyWriteTypeBean(R.string.main_live_have_league_type_report, 1),
            CopyWriteTypeBean(R.string.main_live_have_league_type_normal, 0)
        )
        ChooseSingleTypeDialog.newInstance(title, choiceItems)
    }

    /**
     * The cast needs the host activity to be a BaseActivity. Any other host throws
     * ClassCastException.
     */
    private val adapter: LeagueAdapter by lazy {
        LeagueAdapter(lifecycleOwner = this, activity = requireActivity() as BaseActivity<*>)
    }

    override fun initData() {
        getBinding().smartRefreshLayout.setRefreshHeader(ClassicsHeader(activity))
        getBinding().smartRefreshLayout.setRefreshFooter(ClassicsFooter(activity))

        getBinding().rvLeague.adapter = adapter

        getBinding().tvLeagueType.text = String.format(getString(R.string.main_live_have_league_type_place_holder), getString(R.string.main_live_have_league_type_all))
        // The list group stays hidden until the first GetLeagueList result decides between list
        // and subscription prompt.
        getBinding().groupContent.setGone()
    }

    override fun initView() {
        getBinding().tvCreate.setDebouncedClickListener {
            // Permitted users open the create screen, with is_report_league set for choose-league
            // orgs. Other users get the ask-a-manager dialog.
            val isChooseLeague = UserPowersManager.powerInfo?.orgInfoDto?.isChooseLeagueOrg == true

            if (UserPowersManager.canCreateLeague()) {
                if (isChooseLeague) {
                    navigate("/league/create_league_activity", "is_report_league", true)
                } else {
                    navigate("/league/create_league_activity")
                }
            } else {
                showTouchManagerDialog()
            }
        }

        // Pull-to-refresh reloads page 1. Load-more asks for the next page.
        getBinding().smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestLeagueList(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestLeagueList(true)
            }
        })

        getBinding().tvMatchType.setDebouncedClickListener {
            combinationScreenDialog.showDialog(childFragmentManager)
        }

        // LinkMovementMethod makes the click span respond. A transparent highlight hides the tap
        // flash.
        getBinding().tvNoSubscribe.apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = requireContext().getColorRes(android.R.color.transparent)
            SpanUtils.with(getBinding().tvNoSubscribe)
                .append(context.getString(R.string.subscription_guide_match))
                .append(context.getString(R.string.subscription_guide_subscribe))
                .setClickSpan(context.getColorRes(R.color.common_color_388bff), false) {
                    OrgSubscriptionHelper.openSubscribeWebview(OrgSubscription.GAME_MANAGE)
                }.create()
        }

        getBinding().tvLeagueType.setDebouncedClickListener {
            chooseLeagueTypeDialog.show(childFragmentManager)
        }

        // The picked type is stored, the label is updated with the item's title, and page 1 is
        // reloaded.
        chooseLeagueTypeDialog.onItemSelected = {
            leagueType = it.type
            getBinding().tvLeagueType.text = String.format(getString(R.string.main_live_have_league_type_place_holder), getString(it.titleId))
            requestLeagueList(true)
        }

        // A switch toggle becomes status 1 or 0. The ChangeSignUpStatus result then updates that
        // row in place.
        adapter.onReportSwitchListener = { leagueGameId, isReport ->
            val status = if (isReport) 1 else 0
            val request = ChangeSignUpStatusRequest(leagueGameId, status, leagueGameId)
            getViewModel().sendIntentEvent(this, MainMatchViewModel.MatchIntent.ChangeSignUpStatus(request))
        }
    }

    companion object {}

    private fun showTouchManagerDialog() {
        NormalDisplayDialog.Builder()
            .setTitle(getString(R.string.main_match_please_manager_create_league))
            .setRightContent(getString(R.string.common_i_know))
            .setCloseIcon(true)
            .setGravity(Gravity.CENTER_HORIZONTAL)
            .builder().apply {
                setRightCallback {
                    dismiss()
                }
            }.show(childFragmentManager)
    }

    /**
     * Choose-league orgs hide the league-type selector. Either way the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionChangeEvent(event: SubscriptionChangeEvent) {
        if (event.orgInfo?.isChooseLeagueOrg == true) {
            getBinding().tvLeagueType.setGone()
        } else {
            getBinding().tvLeagueType.setVisible()
        }

        requestLeagueList(true)
    }

    /**
     * Only a successful payment reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdPayResultEvent(event: ThirdPayResultEvent) {
        if (event.paySuccess) {
            requestLeagueList(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChangeEvent(event: LoginStateChangeEvent) {
        // User-info-only updates are ignored. On logout, hasLoaded is cleared so the next resume
        // fetches again.
        if (!event.isUpdateUserInfo) {
            if (UserManager.isLogin()) {
                requestLeagueList(true)
            } else {
                hasLoaded = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeagueListChangeEvent(event: LeagueListChangeEvent) {
        requestLeagueList(true)
    }

    /**
     * The list is fetched here only until a first result arrives. The create guide is rechecked on
     * every resume, since it shows only while resumed.
     */
    override fun onResume() {
        super.onResume()

        if (!hasLoaded) {
            requestLeagueList(true)
        }

        showCreateLeagueGuide()
    }
}
