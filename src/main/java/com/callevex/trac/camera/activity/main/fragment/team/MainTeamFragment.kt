/*
 * Drives the team tab of the main screen. It reads the saved organization and team ids, asks
 * MainTeamViewModel for the matching power info, then either builds a three-page pager (member
 * statistics, team statistics, member information) or shows an empty prompt. The view model
 * answers through onViewModelStateChanged. EventBus handlers further down trigger reloads,
 * switches and cache clearing from elsewhere in the app. The view model's fragmentList is shared
 * state: the pager adapter, the refresh action, the floating table header and the empty-state
 * teardown all index into it, so its order (member, team, information) must stay fixed.
 */
package com.callevex.trac.camera.activity.main.fragment.team

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.event.ClearStateEvent
import app.event.DeleteTeamInfoEvent
import app.event.HomeMemberStatisticSvSmoothEvent
import app.event.LoginStateChangeEvent
import app.event.OrganizeInfoChangeEvent
import app.event.RequestOrganizeMemberListEvent
import app.event.ShowApplyMemberGuideEvent
import app.event.SubscriptionChangeEvent
import app.event.SwitchTeamEvent
import app.event.SwitchTeamTabPageEvent
import app.event.TeamInfoViewUpdateEvent
import app.event.TeamNotExistEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.fragments.FragmentTitlePagerAdapter
import app.imageutil.ActivityStack
import app.settings.UserPrefKeys
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.isAboveView
import com.callevex.common.extension.isNotEmpty
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.navigate
import com.callevex.common.extension.observeEvent
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.extension.setVisibleOrInvisibleIf
import com.callevex.common.extension.showToastRes
import com.callevex.common.utils.SpUtils
import com.callevex.common.view.MyScrollView
import com.callevex.common.view.NoSlidingViewPagerForScrollView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.MainViewModel
import com.callevex.trac.camera.activity.main.fragment.team.fragment.information.MemberInformationFragment
import com.callevex.trac.camera.activity.main.fragment.team.fragment.memberstatistic.MemberStatisticFragment
import com.callevex.trac.camera.activity.main.fragment.team.fragment.teamstatistic.TeamStatisticFragment
import com.callevex.trac.camera.adapter.statistic.StatisticTableRenderer
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.bean.OrganizeBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.bean.UserOrganizeBean
import com.callevex.trac.camera.bean.UserTeamBean
import com.callevex.trac.camera.databinding.FragmentTeamBinding
import com.callevex.trac.camera.databinding.MemberStatisticDataMultipleItemBinding
import com.callevex.trac.camera.databinding.TeamStatisticDataMultipleItemBinding
import com.callevex.trac.camera.dialog.ChooseOrganizeDialog
import com.callevex.trac.camera.dialog.ChooseTeamDialog
import com.callevex.trac.camera.dialog.CreateOrganizeDialog
import com.callevex.trac.camera.extension.setFragmentPositions
import com.callevex.trac.camera.guide.FunctionGuidanceManager
import com.callevex.trac.camera.manager.LoginNavigator
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.OrganizeTeamManager
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.util.TabLayoutHelper
import com.callevex.common.extension.getDrawableById
import com.callevex.trac.camera.manager.UserManager
import org.greenrobot.eventbus.ThreadMode

/**
 * The three generic arguments tie the fragment to its view binding, its view model and that view
 * model's state type. States of that type arrive in onViewModelStateChanged.
 */
@Route(path = "/main/fragment_main_team")
class MainTeamFragment :
    BaseViewModelFragment<FragmentTeamBinding, MainTeamViewModel, MainTeamViewModel.TeamState>() {

    /**
     * Filled only by the GetOrgListInfo state and read only by showChooseDialog.
     */
    private var organizeList: List<OrganizeBean>? = null
    /**
     * Set together with teamInfo in setOrganizeTeam. Its isChooseLeagueOrg flag switches
     * updateTeamInfoView into the league placeholder layout.
     */
    private var organizeInfo: OrganizeBean? = null
    /**
     * A null value here selects the "no team" layout and makes the avatar click do nothing.
     */
    private var teamInfo: TeamBean? = null

    /**
     * Scoped to the host activity, so it supplies the message count, both subscription statuses
     * and the sub-tab indices that the pages report.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Handles two states. Power info either fills the screen or empties it; an organization list
     * opens the choose dialog.
     */
    override fun onViewModelStateChanged(state: MainTeamViewModel.TeamState) {
        if (state is MainTeamViewModel.TeamState.GetOrganizeTeamPower) {
            val teamPowerInfo = state.organizeTeamPowerInfoBean
            val info = teamPowerInfo?.orgInfoDto
            if (teamPowerInfo != null && info != null) {
                // Only orgType 1 changes the league flag. For example, with chosenOrganizeId 42
                // and orgId 42 the flag becomes true; for any other type the bean's flag is left
                // as it came.
                info.orgType?.let {
                    if (it == 1) {
                        info.isChooseLeagueOrg = chosenOrganizeId != null && chosenOrganizeId!! == info.orgId
                    }
                }
                // Saves the token plus the user-keyed team and organization ids, so the next
                // loadDefaultOrganize requests the same pair again.
                SpUtils.put("org_team_token_key", teamPowerInfo.orgTeamToken)
                SpUtils.put(
                    UserManager.teamKey(),
                    UserTeamBean(UserManager.getUserInfo()?.userId, teamPowerInfo.teamInfoDto?.teamId)
                )
                SpUtils.put(UserManager.orgKey(), UserOrganizeBean(UserManager.getUserInfo()?.userId, info.orgId))

                // Powers must be updated before setOrganizeTeam, because updateTeamInfoView calls
                // canDeleteTeam.
                UserPowersManager.updatePowerInfo(teamPowerInfo)
                setOrganizeTeam(info, teamPowerInfo.teamInfoDto)

                // Safe to call on every success: the page list and the adapter are only created
                // when absent.
                initViewPager()
                // When all three guides have been shown, the first page (member statistics) opens.
                // Otherwise index 2, the MemberInformationFragment page, opens.
                if (FunctionGuidanceManager.isGuideShown("invite_member_guide_key") &&
                    FunctionGuidanceManager.isGuideShown("apply_member_guide_key") &&
                    FunctionGuidanceManager.isGuideShown("match_tab_guide_key")
                ) {
                    getBinding().teamTabLayout.setCurrentItem(0)
                } else {
                    getBinding().teamTabLayout.setCurrentItem(2)
                }
                updateEmptyState(true)
            } else {
                // Without power info or organization info, powers are cleared, and
                // updateEmptyState(false) also removes any existing child pages.
                UserPowersManager.updatePowerInfo(null)

                updateEmptyState(false)
                getBinding().allEmptyView.setEmptyContent(R.string.main_team_no_append_organize_display)
                    .setButtonText(R.string.main_team_create_organize_or_team).setButtonOnClick {
                        navigate("/create/create_organize_activity")
                    }
            }
        } else if (state is MainTeamViewModel.TeamState.GetOrgListInfo) {
            organizeList = state.orgList
            showChooseDialog()
        }
    }

    override fun initView() {
        // Opens the create dialog on the parent fragment manager.
        getBinding().tvCreate.setDebouncedClickListener {
            CreateOrganizeDialog().show(parentFragmentManager)
        }
        getBinding().ivMail.setDebouncedClickListener {
            navigate("/message/team_check_activity")
        }
        getBinding().tvSwitchOrganizeTeam.setDebouncedClickListener {
            requestSwitchTeam()
        }

        // The spinner is stopped at once. The selected page refreshes itself, and when no pages
        // exist the whole organization lookup restarts.
        getBinding().refreshLayout.setOnRefreshListener {
            getBinding().refreshLayout.isRefreshing = false
            if (getViewModel().fragmentList.isNotEmpty()) {
                // currentItem can index fragmentList directly because the adapter was built from
                // that same list.
                val fragment = getViewModel().fragmentList[getBinding().teamViewPager.currentItem]
                fragment.refreshData()
            } else {
                loadDefaultOrganize()
            }
        }

        // Opens the team info screen only when a team is loaded and the user holds the delete-team
        // power.
        getBinding().ivTeamAvatar.setDebouncedClickListener {
            if (teamInfo != null) {
                if (UserPowersManager.canDeleteTeam()) {
                    navigate("/team/team_info_activity")
                }
            }
        }

        // The red dot needs a visible mail icon and a count above zero; a null count hides it.
        mainViewModel.teamMessageListFlow.observeEvent(this) {
            if (getBinding().ivMail.isVisible()) {
                getBinding().viewNewMessage.setVisibleIf(it != null && it > 0)
            } else {
                getBinding().viewNewMessage.setGone()
            }
        }

        // Any change to either subscription status or to either sub-tab index recomputes the
        // renewal banner.
        mainViewModel.basicStatisticServiceStatusLiveData.observe(this) {
            updateExpireView()
        }
        mainViewModel.advancedStatisticServiceStatusLiveData.observe(this) {
            updateExpireView()
        }
        mainViewModel.memberTabIndexLiveData.observe(this) {
            updateExpireView()
        }
        mainViewModel.teamTabIndexLiveData.observe(this) {
            updateExpireView()
        }
        getBinding().viewFloatExpire.root.setDebouncedClickListener {
            OrgSubscriptionHelper.openRenewWebview(OrgSubscription.STATISTICS_BASIC)
        }

        // Pull-to-refresh works only while the app bar is fully expanded (offset 0). Collapsing
        // gives negative offsets, which disable it.
        getBinding().appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            getBinding().refreshLayout.isEnabled = verticalOffset >= 0
        })
        // When scrolling stops, every page is notified. Each scroll step re-evaluates the floating
        // table header.
        getBinding().scrollView.setOnScrollChanged(object : MyScrollView.OnScrollChangedListener {
            override fun onScrollEnd() {
                getViewModel().fragmentList.forEach {
                    it.onScrollStopped()
                }
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                updateFloatHeadView()
            }
        })
    }

    override fun initData() {
        // Runs before any content loads, so the header already clears the status bar.
        adjustTopMargin()
        loadDefaultOrganize()
    }

    /**
     * Keeps the floating header's horizontal position matched to the table below it. Only the
     * binding currently inflated exists; the other is null and is skipped.
     */
    private fun syncHorizontalScroll(scrollX: Int) {
        memberFloatBinding?.let {
            it.hsRight.scrollTo(scrollX, 0)
        }
        teamFloatBinding?.let {
            it.hsScroll.scrollTo(scrollX, 0)
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun useDarkStatusBarFont(): Boolean {
        return false
    }

    /**
     * On leaving the tab the light status bar style is applied. On return it stays dark only when
     * logged out or when no token is stored.
     */
    override fun onPause() {
        super.onPause()
        applyLightStatusBar()
    }

    override fun onResume() {
        super.onResume()
        if (!UserManager.isLogin() || UserManager.token() == null) {
            applyDarkStatusBar()
            return
        }
        applyLightStatusBar()
    }

    /**
     * Only tabs 0 and 1 carry a floating header; tab 2 hides it. A tab change inflates the
     * matching layout, drops the other binding and nulls pagerIndex, so the next render cannot be
     * skipped. Nothing happens while no pages exist.
     */
    private fun updateFloatHeadView() {
        val currentItem = getBinding().teamViewPager.currentItem
        if (currentItem == 0 || currentItem == 1) {
            val memberTab = currentItem == 0
            if (getViewModel().fragmentList.size > 0) {

                if (memberTab && memberFloatBinding == null) {
                    getBinding().floatHead.removeAllViews()
                    memberFloatBinding = MemberStatisticDataMultipleItemBinding.inflate(layoutInflater, getBinding().floatHead, true)
                    teamFloatBinding = null
                    pagerIndex = null
                } else if (!memberTab && teamFloatBinding == null) {
                    getBinding().floatHead.removeAllViews()
                    teamFloatBinding = TeamStatisticDataMultipleItemBinding.inflate(layoutInflater, getBinding().floatHead, true)
                    memberFloatBinding = null
                    pagerIndex = null
                }
                updateFloatStatistic(memberTab)
            }
        } else {
            getBinding().floatHead.setGone()
        }
    }

    private var memberFloatBinding: MemberStatisticDataMultipleItemBinding? = null
    private var teamFloatBinding: TeamStatisticDataMultipleItemBinding? = null
    /**
     * Fills whichever floating binding is current with the same renderer calls the statistics
     * tables use.
     */
    private val statisticAdapter = StatisticTableRenderer()


    /**
     * The sub-page index last rendered into the floating header; null forces a render. For
     * example, after member sub-page 0 is drawn, further scrolling on sub-page 0 skips rendering,
     * while moving to sub-page 1 renders again.
     */
    private var pagerIndex: Int? = null
    /**
     * The casts rely on the order set in initViewPager: index 0 holds member statistics, index 1
     * holds team statistics. Any exception is printed and swallowed, which leaves the header as it
     * was.
     */
    private fun updateFloatStatistic(member: Boolean) {
        try {
            if (member) {
                val memberStatisticFragment = getViewModel().fragmentList[0] as MemberStatisticFragment
                val currentPagerIndex = memberStatisticFragment.currentPage()
                val fragmentStatistic = memberStatisticFragment.fragmentList[currentPagerIndex]
                val findResponse = fragmentStatistic.findMatchingResponse()
                // With no response, pagerIndex stays unchanged, so a later scroll retries the
                // render.
                if (findResponse != null && (pagerIndex == null || pagerIndex != currentPagerIndex)) {
                    statisticAdapter.renderMemberTable(memberFloatBinding, findResponse, currentPagerIndex == 0, false)
                    pagerIndex = currentPagerIndex
                }
                // Visibility is decided after the pager's next layout pass. The header shows only
                // when data exists, the page has no error code and the header lies above the
                // pager. Otherwise it becomes invisible but keeps its space.
                memberStatisticFragment.viewPager.post {
                    getBinding().floatHead.setVisibleOrInvisibleIf(findResponse != null && fragmentStatistic.errorCode == null && getBinding().floatHead.isAboveView(memberStatisticFragment.viewPager))
                }
            } else {
                val teamStatisticFragment = getViewModel().fragmentList[1] as TeamStatisticFragment
                val currentPagerIndex = teamStatisticFragment.getCurrentTabIndex()
                val fragmentTeamStatistic = teamStatisticFragment.fragmentList[currentPagerIndex]
                val findResponse = fragmentTeamStatistic.findMatchingResponse()
                if (findResponse != null && (pagerIndex == null || pagerIndex != currentPagerIndex)) {
                    statisticAdapter.renderTeamTable(teamFloatBinding, findResponse, currentPagerIndex == 0, false)
                    pagerIndex = currentPagerIndex
                }
                teamStatisticFragment.getViewPager().post {
                    getBinding().floatHead.setVisibleOrInvisibleIf(findResponse != null && fragmentTeamStatistic.errorCode == null && getBinding().floatHead.isAboveView(teamStatisticFragment.getViewPager()))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initViewPager() {
        // Pages are created only into an empty list. The number passed to each newInstance equals
        // that page's index in the list.
        if (getViewModel().fragmentList.size == 0) {
            getViewModel().fragmentList.add(MemberStatisticFragment.newInstance(0))
            getViewModel().fragmentList.add(TeamStatisticFragment.newInstance(1))
            getViewModel().fragmentList.add(MemberInformationFragment.newInstance(2))
        }
        // The adapter lives until updateEmptyState nulls it, and the next successful load then
        // rebuilds it.
        if (pagerAdapter == null) {
            val mTeamViewPager = getBinding().teamViewPager
            pagerAdapter = FragmentTitlePagerAdapter(childFragmentManager, getViewModel().fragmentList)
            mTeamViewPager.setAdapter(pagerAdapter)
            // Any older callback is removed first, so only one callback feeds page views to the
            // pager.
            pagerCallback?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
            val callback = ViewPagerFragmentCallback(mTeamViewPager)
            // Registered non-recursively, so only direct child fragments report their views.
            childFragmentManager.registerFragmentLifecycleCallbacks(callback, false)
            pagerCallback = callback
            getBinding().teamViewPager.setFragmentPositions(childFragmentManager)
            // A limit of 4 exceeds the 3 pages, so every page stays alive when off screen.
            mTeamViewPager.setOffscreenPageLimit(4)
            // Each tab change moves the pager, recomputes the banner and forces a fresh floating
            // header for the new tab.
            getBinding().teamTabLayout.observeIndexChange { tab, position, selected, userClick ->
                mTeamViewPager.setCurrentItem(position, true)
                mTeamViewPager.setCurrentPage(position)
                updateExpireView()

                pagerIndex = null
                updateFloatHeadView()
            }
            TabLayoutHelper.installViewPager(mTeamViewPager, getBinding().teamTabLayout)
        }
    }

    /**
     * Either id may be null. The answer returns as the GetOrganizeTeamPower state.
     */
    private fun sendChooseOrganizeTeam(requestOrganizeId: Long?, requestTeamId: Long?) {
        getViewModel().sendIntentEvent(this, MainTeamViewModel.TeamIntent.GetOrganizeTeamPower(requestOrganizeId, requestTeamId))
    }

    private fun loadDefaultOrganize() {
        // The league organization id is read before the login check, so it is refreshed even when
        // the user is logged out.
        chosenOrganizeId = SpUtils.getLong(UserPrefKeys.getReportLeagueOrgIdKey())
        if (!UserManager.isLogin()) {
            updateEmptyState(false)
            getBinding().allEmptyView.setEmptyContent(R.string.main_team_no_login_info).setButtonText(R.string.main_team_go_login)
                .setButtonOnClick {
                    LoginNavigator.navigateToLogin()
                }
            return
        }
        // With nothing saved, both ids are null and the request still goes out.
        val userOrganizeBean = SpUtils.getObject(UserManager.orgKey(), UserOrganizeBean::class.java)
        val organizeId = userOrganizeBean?.orgId
        val userTeamBean = SpUtils.getObject(UserManager.teamKey(), UserTeamBean::class.java)
        sendChooseOrganizeTeam(organizeId, userTeamBean?.teamId)
    }

    /**
     * Showing data only toggles visibility. Showing the empty state also removes all child pages
     * in one transaction before clearing the list, because the list is the only record of which
     * fragments to remove. The adapter is then notified and dropped, so initViewPager rebuilds
     * everything later.
     */
    private fun updateEmptyState(haveData: Boolean) {
        getBinding().allEmptyView.setVisibleIf(!haveData)
        getBinding().clContentData.setVisibleIf(haveData)
        if (getViewModel().fragmentList.isNotEmpty() && !haveData) {
            val transaction = childFragmentManager.beginTransaction()

            getViewModel().fragmentList.forEach {
                transaction.remove(it)
            }
            transaction.commit()
            getViewModel().fragmentList.clear()
            pagerAdapter?.notifyDataSetChanged()
            pagerAdapter = null
            resetAppBarScroll()
        }
    }

    private fun setOrganizeTeam(organizeBean: OrganizeBean?, teamBean: TeamBean?) {
        this.organizeInfo = organizeBean
        this.teamInfo = teamBean
        getBinding().tvTeamClubName.setText(organizeBean?.orgName)
        updateTeamInfoView()
    }

    /**
     * The event is posted before the layout branch, so listeners hear about every update. The
     * layout then takes one of three forms: league placeholder, loaded team, or no team.
     */
    private fun updateTeamInfoView() {
        EventBus.getDefault().post(TeamInfoViewUpdateEvent)

        if (organizeInfo?.isChooseLeagueOrg == true) {
            getBinding().tvTeamName.setGone()
            getBinding().ivTeamAvatar.setImageResource(R.drawable.vector_default_avatar)
            getBinding().flEditUse.setGone()
            getBinding().emptyView.setVisible()
            getBinding().teamViewPager.setGone()
            getBinding().teamTabLayout.setGone()

            getBinding().emptyView.setEmptyContent(R.string.main_organize_reprt_league_no_display).setButtonVisible(false)
            return
        }

        if (teamInfo != null) {
            getBinding().teamViewPager.setVisible()
            getBinding().teamTabLayout.setVisible()
            getBinding().emptyView.setGone()

            teamInfo?.let { team ->
                getBinding().tvTeamName.setVisible()
                getBinding().tvTeamName.text = team.teamName
                // The sport icon is set only when FormatUtils returns one; otherwise the previous
                // drawable stays.
                val icon = FormatUtils.getGameSportIcon(team.gameSportType)
                icon?.let {
                    getBinding().tvTeamName.setDrawable(requireContext().getDrawableById(it))
                }
                if (!TextUtils.isEmpty(team.teamAvatarUrl)) {
                    getBinding().ivTeamAvatar.loadAvatar(team.teamAvatarUrl!!, R.drawable.vector_default_avatar, R.drawable.vector_default_avatar)
                } else {
                    getBinding().ivTeamAvatar.setImageResource(R.drawable.vector_default_avatar)
                }
                // Each time a team is shown, its member list is requested again.
                EventBus.getDefault().post(RequestOrganizeMemberListEvent())
            }
            if (UserPowersManager.canDeleteTeam()) {
                getBinding().flEditUse.setVisible()
            } else {
                getBinding().flEditUse.setGone()
            }
        } else {
            getBinding().tvTeamName.setVisible()
            getBinding().tvTeamName.setText(R.string.main_team_no_team)
            getBinding().tvTeamName.setDrawable(null)
            getBinding().ivTeamAvatar.setImageResource(R.drawable.vector_default_avatar)
            getBinding().flEditUse.setGone()
            getBinding().emptyView.setVisible()
            getBinding().teamViewPager.setGone()
            getBinding().teamTabLayout.setGone()

            getBinding().emptyView.setEmptyContent(R.string.main_organize_no_team_display).setButtonVisible(true).setButtonText(R.string.main_team_create_team).setButtonOnClick {
                OrganizeTeamManager.createTeam(requireActivity())
            }
        }
    }

    /**
     * Dialogs go on the top activity's fragment manager rather than this fragment's. League mode
     * with a non-empty list opens the organization chooser. Otherwise the team chooser needs both
     * the list and the current organization, and nothing opens if either is missing.
     */
    private fun showChooseDialog() {
        val topActivity = ActivityStack.getInstance()?.currentActivity() ?: return
        if (topActivity is FragmentActivity) {
            if (organizeInfo?.isChooseLeagueOrg == true && organizeList.isNotEmpty()) {
                ChooseOrganizeDialog.newInstance(organizeList!!, organizeInfo, teamInfo, false).show(topActivity.supportFragmentManager)
                return
            }
            val tempOrganizeList = organizeList
            val tempOrganizeInfo = organizeInfo
            if (tempOrganizeList != null && tempOrganizeInfo != null) {
                // Tells the team dialog how many organizations exist, for example 3 for a list of
                // three.
                tempOrganizeInfo.totalOrganizeNumber = tempOrganizeList.size
                ChooseTeamDialog.newInstance(tempOrganizeList, tempOrganizeInfo, teamInfo).show(topActivity.supportFragmentManager)
            }
        }
    }

    /**
     * The list arrives as the GetOrgListInfo state, which then opens showChooseDialog.
     */
    private fun requestSwitchTeam() {
        getViewModel().sendIntentEvent(this, MainTeamViewModel.TeamIntent.LoadOrgListIntent)
    }

    private fun adjustTopMargin() {
        val params = getBinding().tvSwitchOrganizeTeam.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is the status bar height plus the dimension, for example 72 + 96 = 168
        // px.
        params.topMargin = ImmersionBar.getStatusBarHeight(this) + requireContext().getDimensionOffset(R.dimen.dp32)
        getBinding().ivMail.setScaleClickArea()
    }

    /**
     * 重置 AppBarLayout 的滚动位置到顶部
     */
    private fun resetAppBarScroll() {
        val params = getBinding().appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        // Only the standard AppBarLayout behavior is reset; any other behavior leaves the offset
        // untouched.
        if (behavior is AppBarLayout.Behavior) {
            behavior.setTopAndBottomOffset(0)
        }
    }

    /**
     * Hands each child page's root view to the pager under the position stored in the fragment's
     * "int_key" argument. Fragments without that argument read as -1 and are ignored.
     */
    internal class ViewPagerFragmentCallback(private val viewPager: NoSlidingViewPagerForScrollView) : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, v: View, savedInstanceState: Bundle?) {
            var position = fragment.arguments?.getInt("int_key", -1) ?: -1
            if (position != -1) {
                viewPager.putPageView(v, position)
            }
        }
    }

    private var pagerAdapter: FragmentTitlePagerAdapter? = null
    private var pagerCallback: ViewPagerFragmentCallback? = null
    /**
     * The league organization currently chosen. loadDefaultOrganize reloads it from preferences,
     * and onSwitchTeamEvent overwrites it.
     */
    private var chosenOrganizeId: Long? = null

    /**
     * A league switch keeps and saves the organization id and hides the renewal banner. Any other
     * switch clears the saved id. Both cases then request powers for the event's organization and
     * team.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTeamEvent(teamEvent: SwitchTeamEvent) {
        chosenOrganizeId = if (teamEvent.isSwitchReportLeague == true) {
            teamEvent.orgId
        } else {
            null
        }
        if (chosenOrganizeId != null) {
            SpUtils.put(UserPrefKeys.getReportLeagueOrgIdKey(), chosenOrganizeId)
            getBinding().viewFloatExpire.root.setGone()
        } else {
            SpUtils.remove(UserPrefKeys.getReportLeagueOrgIdKey())
        }
        sendChooseOrganizeTeam(teamEvent.orgId, teamEvent.teamId)
    }

    // The renewal banner is shown when the subscription behind the current statistics tab has expired.
    private fun updateExpireView() {
        // On either statistics tab, sub-tab 1 checks the advanced service and any other sub-tab
        // checks the basic one. For example: member tab, memberTabIndex 1, advanced status EXPIRED
        // gives a visible banner. Null statuses count as not expired, and tab 2 never shows the
        // banner.
        val expired = when (getBinding().teamViewPager.currentItem) {
            0 -> {
                if (mainViewModel.memberTabIndexLiveData.value == 1) {
                    mainViewModel.advancedStatisticServiceStatusLiveData.value == OrgSubscriptionStatus.EXPIRED
                } else {
                    mainViewModel.basicStatisticServiceStatusLiveData.value == OrgSubscriptionStatus.EXPIRED
                }
            }

            1 -> {
                if (mainViewModel.teamTabIndexLiveData.value == 1) {
                    mainViewModel.advancedStatisticServiceStatusLiveData.value == OrgSubscriptionStatus.EXPIRED
                } else {
                    mainViewModel.basicStatisticServiceStatusLiveData.value == OrgSubscriptionStatus.EXPIRED
                }
            }

            else -> false
        }
        getBinding().viewFloatExpire.root.visibility = if (expired) View.VISIBLE else View.GONE
    }

    /**
     * Removes the saved organization and team ids, so the next load requests with null ids.
     * Nothing is reloaded here.
     */
    private fun clearUserCache() {
        SpUtils.remove(UserManager.orgKey())
        SpUtils.remove(UserManager.teamKey())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrganizeInfoChangeEvent(event: OrganizeInfoChangeEvent) {
        loadDefaultOrganize()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowSwitchTeamDialog(event: ClearStateEvent) {
        requestSwitchTeam()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChangeEvent(refreshUserInfoEvent: LoginStateChangeEvent) {
        // Events that only refresh user info do not reload the team.
        if (!refreshUserInfoEvent.isUpdateUserInfo) {
            loadDefaultOrganize()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPowerChangeEvent(event: SubscriptionChangeEvent) {
        getBinding().viewNewMessage.setGone()
        if (event.orgInfo != null) {
            getBinding().ivMail.setVisibleIf(UserPowersManager.canInviteJoinTeam())
        } else {
            getBinding().ivMail.setGone()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteTeamInfoEvent(event: DeleteTeamInfoEvent) {
        clearUserCache()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeMemberStatisticSvSmoothEvent(event: HomeMemberStatisticSvSmoothEvent) {
        syncHorizontalScroll(event.scrollX)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowApplyMemberGuideEvent(event: ShowApplyMemberGuideEvent) {
        if (getBinding().ivMail.isVisible()) {
            FunctionGuidanceManager.showApplyMemberGuidance(this, getBinding().ivMail)
            resetAppBarScroll()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTabEvent(event: SwitchTeamTabPageEvent) {
        getBinding().teamTabLayout.setCurrentItem(event.index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeamNotExistEvent(event: TeamNotExistEvent) {
        UserPowersManager.updatePowerInfo(null)
        SpUtils.remove(UserManager.orgKey())
        SpUtils.remove(UserManager.teamKey())
        SpUtils.remove("org_team_token_key")
        showToastRes(R.string.team_info_you_no_in_team)
        loadDefaultOrganize()
    }
}
