/*
 * Hosts the main match screen: three child tabs in a ViewPager driven by a tab strip, a gate that
 * needs both a login and a stored organization, and a staff-entry button for users the view model
 * reports as authorized. initData sets the top margin, wires the pager and tabs, runs the gate and
 * asks the view model for sign-up access. The answer comes back through onViewModelStateChanged
 * into leagueAuthorized, which refreshStaffDoorVisibility reads on every tab change. Login and
 * subscription events from EventBus rerun the gate. When the gate fails, content is hidden and the
 * base class placeholder appears instead.
 */
package com.callevex.trac.camera.activity.main.fragment.match

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.event.LoginStateChangeEvent
import app.event.SubscriptionChangeEvent
import app.fragments.FragmentTitlePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.isVisible
import com.callevex.common.extension.navigate
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.setVisibleIf
import com.callevex.common.utils.SpUtils
import com.callevex.trac.camera.activity.main.BaseMainFragment
import com.callevex.trac.camera.activity.main.fragment.match.fragment.league.FragmentLeagueTab
import com.callevex.trac.camera.activity.main.fragment.match.fragment.match.FragmentMainMatchTab
import com.callevex.trac.camera.activity.main.fragment.match.fragment.train.FragmentTrainTab
import com.callevex.trac.camera.bean.UserOrganizeBean
import com.callevex.trac.camera.databinding.FragmentMainMatchBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.manager.LoginNavigator
import com.callevex.trac.camera.util.TabLayoutHelper
import com.callevex.trac.camera.websocket.WebSocketManager
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.utils.StatusBarUtils
import com.callevex.trac.camera.manager.UserManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.R

@Route(path = "/main/fragment_main_match")
class MainMatchFragment :
    BaseMainFragment<FragmentMainMatchBinding, MainMatchViewModel, MainMatchViewModel.MatchState>() {

    /**
     * Cached access result; it starts false, so the staff button stays hidden until the view model
     * replies.
     */
    private var leagueAuthorized = false

    /**
     * The order matters: index 1 is the league tab, and the code checks for that index when
     * preselecting the tab and when showing the staff button.
     */
    private var tabFragments: ArrayList<BaseViewModelFragment<out ViewBinding, MainMatchViewModel, MainMatchViewModel.MatchState>> =
        arrayListOf(
            FragmentMainMatchTab(),
            FragmentLeagueTab(), FragmentTrainTab()
        )

    private fun initViewPager() {
        getBinding().viewPager.adapter = FragmentTitlePagerAdapter(childFragmentManager, tabFragments)
        // A limit of 3 with three pages keeps every tab's fragment alive while switching.
        getBinding().viewPager.offscreenPageLimit = 3
        // On a tab switch the button is first set from the cached flag. On the league tab, access
        // is then requested again, and the reply updates the button later. On any other tab the
        // button is hidden outright.
        getBinding().tabLayout.observeIndexChange { _, index, _, _ ->
            getBinding().viewPager.setCurrentItem(index, true)
            refreshStaffDoorVisibility()
            if (index == 1) {
                updateStaffDoor()
            } else {
                getBinding().tvLeagueStaffDoor.setGone()
            }
        }
        TabLayoutHelper.installViewPager(getBinding().viewPager, getBinding().tabLayout)
    }

    private fun refreshLoginState() {
        if (UserManager.isLogin()) {
            showContentView()
        } else {
            // The no-login placeholder replaces the content root; its callback also opens the
            // login screen.
            removeEmptyView()
            getBinding().clContentRoot.setGone()
            addEmptyView(
                getBinding().clRoot,
                R.string.main_team_no_login_info,
                R.string.main_team_go_login
            ) {
                LoginNavigator.navigateToLogin()
            }
        }
    }

    override fun onViewModelStateChanged(state: MainMatchViewModel.MatchState) {
        if (state is MainMatchViewModel.MatchState.CheckOwnSignUpListAccess) {
            // Only this state is handled; other MatchState values are ignored here.
            leagueAuthorized = state.result
            refreshStaffDoorVisibility()
        }
    }

    private fun updateStaffDoor() {
        if (UserManager.isLogin()) {
            // Nothing is returned here; the result arrives later as a CheckOwnSignUpListAccess
            // state.
            getViewModel().sendIntentEvent(this, MainMatchViewModel.MatchIntent.CheckSignUpAccessIntent)
        } else {
            getBinding().tvLeagueStaffDoor.setGone()
        }
    }

    //按状态栏高度调整内容区域的上边距
    private fun adjustTopMargin() {
        setTitleBar(getBinding().clMainTopBg.ivLogo)
        val root = getBinding().clMainTopBg.root
        // Status bar height plus the 70dp dimension. For example, a 72 px status bar and 70dp
        // resolving to 210 px at 3x density give clRoot a 282 px top margin.
        val topBarHeight = StatusBarUtils.getStatusBarHeight(this) +
                requireContext().getDimensionOffset(R.dimen.dp70)
        val clRoot = getBinding().clRoot.layoutParams as ViewGroup.MarginLayoutParams
        clRoot.topMargin = topBarHeight
    }

    private fun showContentView() {
        // Reads the organization saved under the current user's key. A missing object or a null
        // orgId both lead to the create-organization placeholder.
        lifecycleScope.launch {
            removeEmptyView()
            //判断当前是否在组织内
            val organize: UserOrganizeBean? =
                SpUtils.getObject(UserManager.orgKey(), UserOrganizeBean::class.java)
            if (organize?.orgId == null) {
                getBinding().clContentRoot.setGone()
                addEmptyView(
                    getBinding().clRoot,
                    R.string.main_live_no_organize_display,
                    R.string.main_team_create_organize_or_team
                ) {
                    navigate("/create/create_organize_activity")
                }
            } else {
                // A current organization flagged as a league organization preselects the league
                // tab at index 1.
                UserManager.getCurrentOrganize()?.also {
                    if (it.isChooseLeagueOrg == true) {
                        getBinding().viewPager.currentItem = 1
                    }
                }
                getBinding().clContentRoot.setVisible()
            }
        }
    }

    private fun refreshStaffDoorVisibility() {
        if (leagueAuthorized) {
            // With content showing, the button follows the league tab. With a placeholder showing,
            // an authorized user still sees the button whatever the tab.
            if (getBinding().clContentRoot.isVisible()) {
                getBinding().tvLeagueStaffDoor.setVisibleIf(getBinding().viewPager.currentItem == 1)
            } else {
                getBinding().tvLeagueStaffDoor.setVisible()
            }
        } else {
            getBinding().tvLeagueStaffDoor.setGone()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        // While the camera WebSocket is connected, a confirm dialog asks before leaving.
        // Confirming closes the connection and then opens the staff list; cancelling only
        // dismisses. Without a connection it navigates straight away.
        getBinding().tvLeagueStaffDoor.setDebouncedClickListener {
            if (WebSocketManager.isConnect()) {
                NormalDisplayDialog.Builder()
                    .apply {
                        setTitle(getString(R.string.main_league_if_report_league_first_disconnect_camera))
                        setLeftContent(getString(R.string.common_cancel))
                        setRightContent(getString(R.string.common_sure))
                        setCloseIcon(true)
                        setGravity(1)
                    }
                    .builder()
                    .apply {
                        setLeftCallback {
                            dismiss()
                        }
                        setRightCallback {
                            dismiss()
                            WebSocketManager.close()
                            navigate("/league/league_staff_list_activity")
                        }
                        show(this@MainMatchFragment.parentFragmentManager)
                    }
            } else {
                navigate("/league/league_staff_list_activity")
            }

        }
    }

    override fun initData() {
        // The pager is wired before the login gate because showContentView may set the pager's
        // current item.
        adjustTopMargin()
        //tab
        initViewPager()
        refreshLoginState()
        //联赛工作人员
        updateStaffDoor()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs on the main thread because it touches views. Events marked isUpdateUserInfo are
     * ignored, so only other login changes rerun the gate and the access check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChangeEvent(event: LoginStateChangeEvent) {
        //登录信息变化时,重新获取组织信息
        if (!event.isUpdateUserInfo) {
            refreshLoginState()
            updateStaffDoor()
        }
    }

    /**
     * A subscription change rechecks only the organization gate; it redoes neither the login check
     * nor the staff access request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPowerChangeEvent(event: SubscriptionChangeEvent) {
        showContentView()
    }
}
