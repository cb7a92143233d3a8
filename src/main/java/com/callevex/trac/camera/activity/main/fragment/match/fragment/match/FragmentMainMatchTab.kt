/*
 * Hosts a two-page ViewPager of FragmentMathTab instances and keeps it in step with a radio group.
 * Swiping checks the matching radio button, and each checked change moves the pager and emits true
 * on the activity-scoped MainViewModel.refreshMatchFlow to request a refresh. EventBus handlers on
 * the main thread swap the content area for an empty view. A logout-type login change shows a
 * login prompt. A subscription change picks a message from the current organize and team, or shows
 * the content. initData wires the pager first, then applies the login check once.
 */
package com.callevex.trac.camera.activity.main.fragment.match.fragment.match

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import app.fragments.FragmentTitlePagerAdapter
import app.event.LoginStateChangeEvent
import app.event.SubscriptionChangeEvent

import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.BaseMainFragment
import com.callevex.trac.camera.activity.main.MainViewModel
import com.callevex.trac.camera.activity.main.fragment.match.MainMatchViewModel
import com.callevex.trac.camera.databinding.FragmentMainMatchTabBinding
import com.callevex.trac.camera.manager.LoginNavigator
import com.callevex.trac.camera.manager.OrganizeTeamManager

import com.callevex.trac.camera.manager.UserManager

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentMainMatchTab :
    BaseMainFragment<FragmentMainMatchTabBinding, MainMatchViewModel, MainMatchViewModel.MatchState>() {
    /**
     * Built once per fragment instance. Index 0 (newInstance(true)) pairs with rbt_my, and index 1
     * (newInstance(false)) pairs with rbt_share.
     */
    private val fragments = listOf(
        FragmentMathTab.newInstance(true),
        FragmentMathTab.newInstance(false)
    )

    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun isEventBusEnabled(): Boolean = true
    override fun initView() {
    }

    override fun initData() {
        initViewPager()
        loginStateChangeRefresh()
    }

    override fun isStatusBarEnabled(): Boolean = false

    override fun onViewModelStateChanged(state: MainMatchViewModel.MatchState) {
    }

    private fun initViewPager() {
        val binding = getBinding()
        binding.viewPagerMatch.adapter = FragmentTitlePagerAdapter(childFragmentManager, fragments)
        binding.viewPagerMatch.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            // check() fires the checked-change listener below when the selection changes, so a
            // swipe also sets the page again and emits a refresh.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.rgpTab.check(R.id.rbt_my)
                } else {
                    binding.rgpTab.check(R.id.rbt_share)
                }
                // The pager is already on this position when the callback runs, so this repeats
                // the current selection.
                binding.viewPagerMatch.setCurrentItem(position, true)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Any checked id other than rbt_my maps to page 1. Every checked change, whether from a
        // tap or a swipe, emits a refresh.
        binding.rgpTab.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbt_my) {
                binding.viewPagerMatch.setCurrentItem(0)
            } else {
                binding.viewPagerMatch.setCurrentItem(1)
            }
            // emit is a suspend call, so it runs in lifecycleScope and is cancelled along with the
            // fragment's lifecycle.
            lifecycleScope.launch {
                mainViewModel.refreshMatchFlow.emit(true)
            }
        }
        // Set after the listener is attached, so if rbt_my was not already checked the listener
        // selects page 0 and emits the first refresh.
        binding.rgpTab.check(R.id.rbt_my)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStateChangeEvent(event: LoginStateChangeEvent) {
        // Events flagged isUpdateUserInfo are skipped, so only real login or logout transitions
        // redo the login check.
        if (!event.isUpdateUserInfo) {
            loginStateChangeRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPowerChangeEvent(event: SubscriptionChangeEvent) {
        showContentView()
    }

    /**
     * Acts only when logged out. When logged in it changes nothing, and content visibility is left
     * to showContentView.
     */
    private fun loginStateChangeRefresh() {
        if (!UserManager.isLogin()) {
            removeEmptyView()
            getBinding().clContent.setGone()
            addEmptyView(getBinding().clRoot, R.string.main_team_no_login_info, R.string.main_team_go_login) {
                LoginNavigator.navigateToLogin()
            }
        }
    }

    /**
     * The checks run in order of precedence: a league organize shows a no-match message, otherwise
     * a missing team shows a create-team prompt, otherwise the content is shown. removeEmptyView
     * runs first so any earlier empty view is cleared before another is added.
     */
    private fun showContentView() {
        lifecycleScope.launch {
            removeEmptyView()
            val organizeBean = UserManager.getCurrentOrganize()
            if (organizeBean?.isChooseLeagueOrg == true) {
                getBinding().clContent.setGone()
                addEmptyView(
                    getBinding().clRoot,
                    R.string.main_match_no_match_click_right_create
                )
            } else if (UserManager.getCurrentTeam() == null) {
                getBinding().clContent.setGone()
                addEmptyView(
                    getBinding().clRoot,
                    R.string.main_team_current_organize_no_team_display,
                    R.string.main_team_create_team
                ) {
                    OrganizeTeamManager.createTeam(requireActivity())
                }
            } else {
                getBinding().clContent.setVisible()
            }
        }

    }

    companion object
}
