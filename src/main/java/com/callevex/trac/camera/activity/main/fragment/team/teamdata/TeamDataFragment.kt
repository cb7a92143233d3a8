/*
 * Shows the selected organization and team in a header, a three-page pager of statistic and
 * information child fragments, and a banner for an expired subscription. On start,
 * restoreSelection sends the saved organization and team ids to the view model as a
 * GetTeamPowerIntent. The answer comes back through onStateChanged, which stores the token, team
 * id and powers, then calls updateOrganizeAndTeam, which redraws the header through
 * initChooseTeamInfoView. EventBus events can switch the team or tab, or clear the saved ids. The
 * selection is kept in currentOrganize and currentTeam and mirrored into UserManager and
 * PreferenceHelper.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamdata

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels

import com.callevex.common.utils.ArouterHelper
import com.callevex.common.utils.ColorUtils
import com.callevex.common.extension.expandTouchArea
import com.callevex.common.extension.hide
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.loadImage
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.show

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.extension.collectOnLifecycle
import com.callevex.common.view.MyScrollView
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.BaseMainFragment
import com.callevex.trac.camera.activity.main.MainViewModel
import com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.information.MemberInformationFragment
import com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.memberstatistic.MemberStatisticFragment
import com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.teamstatistic.TeamStatisticFragment
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.bean.OrganizeBean
import com.callevex.trac.camera.bean.OrganizeTeamPowerInfoBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.FragmentDataTeamBinding
import com.callevex.trac.camera.dialog.ChooseTeamDialog
import com.callevex.trac.camera.dialog.CreateOrganizeDialog
import com.callevex.trac.camera.guide.FunctionGuidanceManager
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.OrganizeTeamManager
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.GameTypeFormatter
import com.callevex.trac.camera.util.TabLayoutHelper

import com.callevex.trac.camera.manager.UserManager
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.utils.PreferenceHelper
import app.fragments.MemberStatisticPagerAdapter
import app.event.ShowApplyMemberGuideEvent
import app.event.CreateTeamSuccessEvent
import app.event.DeleteTeamInfoEvent
import app.event.OrganizeMemberListEvent
import app.event.SwitchTabEvent
import app.event.SwitchTeamEvent
import app.event.UpdateTeamEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

/**
 * 数据Fragment
 */
@Route(path = "/main/fragment_data_team")
class TeamDataFragment : BaseMainFragment<FragmentDataTeamBinding, TeamDataViewModel, TeamDataViewModel.TeamDataState>() {

    /**
     * This is null when the "organize_list" argument is absent, and then showChooseTeamDialog does
     * nothing.
     */
    private val orgList by lazy {
        arguments?.getParcelableArrayList<OrganizeBean>("organize_list")
    }

    /**
     * This is shared with the activity and supplies the unread message count, both subscription
     * statuses and the sub-tab indices of the first two pages.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Only updateOrganizeAndTeam assigns these two fields, and a null team switches the screen to
     * its empty state.
     */
    private var currentOrganize: OrganizeBean? = null
    private var currentTeam: TeamBean? = null

    /**
     * The callback is kept so that onDestroyView can unregister it.
     */
    private var scrollToTabCallback: ScrollToTabCallback? = null

    /**
     * The list is built once, when the fragment is constructed, and its order is the page order:
     * refresh, resume, the expiry check and onCreateTeamSuccessEvent all index it by the pager's
     * currentItem.
     */
    private val tabFragments = arrayListOf<BaseViewModelFragment<*, *, *>>(
        MemberStatisticFragment.newInstance(0), TeamStatisticFragment.newInstance(1), MemberInformationFragment.newInstance(2)
    )

    /**
     * Publishes currentTeam to UserManager and posts UpdateTeamEvent even when the team is null.
     * It then shows either the team header with the tabs, or the empty view with a create button.
     */
    private fun initChooseTeamInfoView() {
        UserManager.setTeamInfoDto(currentTeam)
        EventBus.getDefault().post(UpdateTeamEvent)
        currentTeam?.let { currentTeam ->
            mViewBinding.teamViewPager.show()
            mViewBinding.teamTabLayout.show()
            mViewBinding.emptyView.hide()
            // Inside let the parameter shadows the field, so this.currentTeam reads the fragment
            // field.
            this.currentTeam?.run {
                mViewBinding.tvTeamName.text = this.teamName
                // setDrawable runs only when the formatter returns an icon, and that value goes
                // through toInt() before it is used as a resource id.
                GameTypeFormatter.getGameTypeIcon(gameSportType)?.let {
                    mViewBinding.tvTeamName.setDrawable(AppCompatResources.getDrawable(requireContext(), it.toInt()))
                }
                // TextUtils.isEmpty is true for both null and "", so the !! on the next line only
                // runs on a non-null URL.
                if (!TextUtils.isEmpty(this.teamAvatarUrl)) {
                    mViewBinding.ivTeamAvatar.loadImage(this.teamAvatarUrl!!, R.drawable.vector_default_avatar, R.drawable.vector_default_avatar)
                } else {
                    mViewBinding.ivTeamAvatar.setImageResource(R.drawable.vector_default_avatar)
                }
                EventBus.getDefault().post(OrganizeMemberListEvent())
            }
            // This reads whatever powers UserPowersManager holds at the moment of the call.
            if (UserPowersManager.hasTeamEditPower()) {
                mViewBinding.flEditUse.show()
            } else {
                mViewBinding.flEditUse.hide()
            }
        } ?: run {
            mViewBinding.tvTeamName.text = getString(R.string.main_team_no_team)
            mViewBinding.tvTeamName.setDrawable(null)
            mViewBinding.ivTeamAvatar.setImageResource(R.drawable.vector_default_avatar)
            mViewBinding.flEditUse.hide()
            mViewBinding.emptyView.show()
            mViewBinding.teamViewPager.hide()
            mViewBinding.teamTabLayout.hide()
            mViewBinding.emptyView.setContentText(R.string.main_organize_no_team_display).setButtonText(R.string.main_team_create_team).setOnButtonClick {
                OrganizeTeamManager.openChooseTeam(requireActivity())
            }
        }
    }


    private fun initViewPager() {
        val viewPagerForScrollView = mViewBinding.teamViewPager
        // The adapter gets the same tabFragments list, so pager positions match list indices.
        val adapter = MemberStatisticPagerAdapter(childFragmentManager, tabFragments)
        viewPagerForScrollView.setAdapter(adapter)
        scrollToTabCallback = ScrollToTabCallback(viewPagerForScrollView).also {
            // Passing false makes only direct children of childFragmentManager reach the callback,
            // not their nested fragments.
            childFragmentManager.registerFragmentLifecycleCallbacks(it, false)
        }
        // The limit of 4 is more than the three pages, so every page stays attached once it is
        // created.
        viewPagerForScrollView.setOffscreenPageLimit(4)
        // Selecting a tab scrolls to the page, resizes the pager to fit that page, and rechecks
        // the banner, which depends on currentItem.
        mViewBinding.teamTabLayout.observeIndexChange { oldIndex, newIndex, reselect, fromUser ->
            viewPagerForScrollView.selectPage(newIndex, true)
            viewPagerForScrollView.resetHeight(newIndex)
            updateExpireFloatVisibility()
        }
        TabLayoutHelper.bind(
            pagerForScrollView = viewPagerForScrollView,
            tabLayout = mViewBinding.teamTabLayout
        )

    }

    /**
     * The top margin is the status bar height plus dp32. For example, a 72 px status bar with dp32
     * resolving to 96 px gives a margin of 168 px.
     */
    private fun setupTopMargin() {
        val params = mViewBinding.tvSwitchOrganizeTeam.layoutParams
                as ViewGroup.MarginLayoutParams
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        params.topMargin = statusBarHeight + ColorUtils.getDimensionPixelSize(requireContext(), R.dimen.dp32)
        mViewBinding.ivMail.expandTouchArea()
    }

    override fun onStateChanged(state: TeamDataViewModel.TeamDataState) {
        when (state) {
            is TeamDataViewModel.TeamDataState.TeamPowerState -> {
                state.teamPowerInfo?.let { teamPowerData ->
                    PreferenceHelper.putString("org_team_token_key", teamPowerData.orgTeamToken)
                    updateOrganizeAndTeam(teamPowerData.orgInfoDto, teamPowerData.teamInfoDto)
                    // When teamInfoDto is null this stores the text "null", which
                    // restoreSelection's toLongOrNull later turns back into a null id.
                    PreferenceHelper.putString("current_team_id_key", teamPowerData.teamInfoDto?.teamId.toString())
                    UserPowersManager.savePowers(teamPowerData)
                    // With no powers, the header has already been updated, but the team is then
                    // cleared in UserManager and fl_content in the parent manager is replaced with
                    // the empty-team fragment.
                    if (teamPowerData.powers == null) {
                        UserManager.setTeamInfoDto(null)
                        parentFragmentManager.beginTransaction().replace(R.id.fl_content, ArouterHelper.createFragment(this, "/main/fragment_empty_team")).commit()
                    }
                } ?: run {
                    // No power info at all clears both selections and shows the empty state.
                    updateOrganizeAndTeam(null, null)
                }
            }
        }
    }

    /**
     * Either id may be null, and the view model's answer arrives in onStateChanged as
     * TeamPowerState.
     */
    private fun sendSwitchTeamIntent(organizeId: Long?, teamId: Long?) {
        mViewModel.sendIntentEvent(this, TeamDataViewModel.Intent.GetTeamPowerIntent(organizeId, teamId))
    }

    private fun showChooseTeamDialog() {
        // The dialog opens only when both the list and currentOrganize exist, and
        // totalOrganizeNumber is written onto that same bean before it is passed in.
        orgList?.let { organizeList ->
            currentOrganize?.let { currentOrganize ->
                currentOrganize.totalOrganizeNumber = organizeList.size
                ChooseTeamDialog.newInstance(organizeList, currentOrganize, currentTeam)
                        .showDialog(parentFragmentManager)
            }
        }
    }

    private fun restoreSelection() {
        // Missing or non-numeric stored strings both become null ids.
        val savedOrganizeId = PreferenceHelper.getString("current_org_id_key")
        val savedTeamId = PreferenceHelper.getString("current_team_id_key")
        sendSwitchTeamIntent(savedOrganizeId?.toLongOrNull(), savedTeamId?.toLongOrNull())
    }

    /**
     * After this, the next restoreSelection sends null for both ids.
     */
    private fun clearSavedIds() {
        PreferenceHelper.remove("current_org_id_key")
        PreferenceHelper.remove("current_team_id_key")
    }

    private fun updateOrganizeAndTeam(organizeBean: OrganizeBean?, teamBean: TeamBean?) {
        currentOrganize = organizeBean
        currentTeam = teamBean
        // This is the single place where both selection fields and the club name change together.
        mViewBinding.tvTeamClubName.text = currentOrganize?.orgName
        UserManager.setOrgInfoDto(currentOrganize)
        initChooseTeamInfoView()
    }

    override fun initBind() {
        mViewBinding.tvCreate.setDebouncedClickListener {
            CreateOrganizeDialog()
                .show(parentFragmentManager)
        }
        mViewBinding.ivMail.setDebouncedClickListener {
            ArouterHelper.navigate(this, "/message/team_check_activity")
        }
        mViewBinding.tvSwitchOrganizeTeam.setDebouncedClickListener {
            showChooseTeamDialog()
        }
        // The current page refreshes and the spinner stops at once, without waiting for the page's
        // data.
        mViewBinding.refreshLayout.setOnRefreshListener {
            tabFragments[mViewBinding.teamViewPager.currentItem].refreshData()
            mViewBinding.refreshLayout.isRefreshing = false
        }
        mViewBinding.ivTeamAvatar.setDebouncedClickListener {
            // The team info screen opens only when a team is selected and the user can edit it.
            currentTeam?.let {
                if (UserPowersManager.hasTeamEditPower()) {
                    ArouterHelper.navigate(this, "/team/team_info_activity")
                }
            }
        }
        // The toString() key must match the one onDestroyView passes to unregister.
        UserPowersManager.register(this.toString(), object : UserPowersManager.PowerCallback {
            override fun onPowerChanged(powerInfoBean: OrganizeTeamPowerInfoBean?) {
                // The unread dot is reset on every power change, and the mail icon stays shown
                // only with a team and message power.
                mViewBinding.viewNewMessage.hide()
                powerInfoBean?.teamInfoDto?.let {
                    mViewBinding.ivMail.setVisible(UserPowersManager.hasMessagePower())
                } ?: run {
                    mViewBinding.ivMail.hide()
                }
            }
        })
        // The dot appears only while the mail icon is visible and the count is above 0. A null
        // count hides it.
        mainViewModel.teamMessageListFlow.collectOnLifecycle(this) {
            if (mViewBinding.ivMail.isVisible) {
                mViewBinding.viewNewMessage.setVisible(it != null && it > 0)
            } else {
                mViewBinding.viewNewMessage.hide()
            }
        }
        // Each of these four observers covers one input that updateExpireFloatVisibility reads.
        mainViewModel.basicStatisticServiceStatusLiveData.observe(this) {
            updateExpireFloatVisibility()
        }
        mainViewModel.advancedStatisticServiceStatusLiveData.observe(this) {
            updateExpireFloatVisibility()
        }
        mainViewModel.memberTabIndexLiveData.observe(this) {
            updateExpireFloatVisibility()
        }
        mainViewModel.teamTabIndexLiveData.observe(this) {
            updateExpireFloatVisibility()
        }
        mViewBinding.viewFloatExpire.root.setDebouncedClickListener {
            // This always opens the basic statistics subscription, even when the banner was caused
            // by the advanced one.
            OrgSubscriptionHelper.openSubscription(OrgSubscription.STATISTICS_BASIC)
        }
        mViewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset: Int ->
            mViewBinding.refreshLayout.isEnabled = verticalOffset >= 0
        })
        mViewBinding.scrollView.setOnScrollChanged(object : MyScrollView.OnScrollChangedListener {

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            }

            override fun onScrollEnd() {
                // All three pages are told that scrolling ended, not only the visible one.
                tabFragments.forEach {
                    it.onScrollStopped()
                }
            }
        })
    }

    override fun initView() {
        setupTopMargin()
        initViewPager()
        // This sends a request with the stored ids and does not wait for the result.
        restoreSelection()
    }

    // The expiry banner follows the subscription (advanced for sub tab 1, basic otherwise) of the selected page
    private fun updateExpireFloatVisibility() {
        // Example: on page 0 with memberTabIndex 0 and basic status EXPIRED, the banner shows. On
        // page 2 it never shows, and a LiveData that has not yet been set compares unequal, which
        // hides the banner.
        val isVisible = when (mViewBinding.teamViewPager.currentItem) {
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

            else -> {
                false
            }
        }
        mViewBinding.viewFloatExpire.root.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    override fun onResume() {
        super.onResume()
        // The base onResume is not reached through the pager, so the current page's onResume is
        // called directly.
        tabFragments[mViewBinding.teamViewPager.currentItem].onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateTeamSuccessEvent(event: CreateTeamSuccessEvent) {
        // Once all three guides have been shown, creating a team leaves the page as it is.
        // Otherwise the pager moves to page 2, the member information page.
        if (FunctionGuidanceManager.isShown("invite_member_guide_key") &&
            FunctionGuidanceManager.isShown("apply_member_guide_key") &&
            FunctionGuidanceManager.isShown("match_tab_guide_key")
        ) {
            return
        }
        mViewBinding.teamViewPager.setCurrentItem(2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteTeamInfoEvent(event: DeleteTeamInfoEvent) {
        // Deleting a team removes the stored ids, so the next restore sends nulls.
        clearSavedIds()
    }

    override fun onDestroyView() {
        // The same toString() key used at registration removes the listeners, and the pager
        // callback is dropped before super.onDestroyView.
        UserManager.removeTeamInfoChangeListener(this.toString())
        UserPowersManager.unregister(this.toString())
        scrollToTabCallback?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        scrollToTabCallback = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowApplyMemberGuideEvent(event: ShowApplyMemberGuideEvent) {
        // The guide anchors on the mail icon, so it is skipped while the icon is hidden.
        if (!mViewBinding.ivMail.isVisible) {
            return
        }
        FunctionGuidanceManager.show(this, mViewBinding.ivMail)
        val lp = mViewBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = lp.behavior
        if (behavior is AppBarLayout.Behavior) {
            // An offset of 0 fully expands the app bar, so the icon the guide points at is on
            // screen.
            behavior.setTopAndBottomOffset(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTabEvent(event: SwitchTabEvent) {
        // tabIndex is passed to the pager without any range check.
        mViewBinding.teamViewPager.setCurrentItem(event.tabIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTeamEvent(event: SwitchTeamEvent) {
        // A team switch fetches the new powers, and the header updates when the state arrives.
        sendSwitchTeamIntent(event.organizeId, event.teamId)
    }

    override fun isRegisterEventBus(): Boolean = true

}
