package com.callevex.trac.camera.activity.usercenter

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.callevex.common.extension.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.usercenter.fragment.collect.ParentCollectFragment
import com.callevex.trac.camera.activity.usercenter.fragment.highlights.HighLightsFragment
import com.callevex.trac.camera.activity.usercenter.fragment.info.UserInfoFragment
import com.callevex.trac.camera.activity.usercenter.fragment.match.MatchFragment
import com.callevex.trac.camera.activity.usercenter.fragment.statistic.CenterMemberStatisticFragment
import com.callevex.trac.camera.bean.MemberStatisticBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.bean.UserInfoBean
import com.callevex.trac.camera.databinding.ActivityUserCenterBinding
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.TabLayoutHelper
import app.event.LoginStateChangeEvent
import app.fragments.FragmentTitlePagerAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.callevex.trac.camera.manager.UserManager

/**
 * Profile screen for either the signed-in user or another member passed in through the intent; the
 * header, tabs and renewal banner all depend on which of the two is shown.
 */
@Route(path = "/user/user_center_activity")
class UserCenterActivity :
    BaseViewModelActivity<ActivityUserCenterBinding, UserCenterViewModel, UserCenterViewModel.UserCenterState>() {

    /**
     * Read once, on first access; a null value means no member was passed, which isCurrentUser
     * treats as the signed-in user's own profile.
     */
    private val chooseMemberBean by lazy {
        intent.getParcelableExtra<MemberStatisticBean>("member_statistic_bean")
    }

    /** 当前标签页标题对应的字符串资源 id（与 ViewPager 页顺序一致），用于判断「数据」tab */
    private val tabTitleResIds = ArrayList<Int>()

    override fun initView() {
        // Keeps the collapsed toolbar tall enough for the status bar plus 50dp, so the top bar
        // stays below the status bar.
        requireBinding().toolbarLayout.minimumHeight =
            ImmersionBar.getStatusBarHeight(this) + getDimensionOffset(R.dimen.dp50)
        // verticalOffset is zero or negative, so the bar counts as fully collapsed when its
        // negation reaches totalScrollRange; for example, with a range of 400 an offset of -400
        // fades the top bar out, and -399 fades it back in.
        requireBinding().appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            //完全折叠后隐藏顶部栏
            if (-verticalOffset >= appBarLayout.totalScrollRange) {
                // Cancelling first stops a fade still running in the other direction from fighting
                // the new one.
                requireBinding().clTop.animate().cancel()
                requireBinding().clTop.animate().alpha(0F).setDuration(300).start()
            } else {
                requireBinding().clTop.animate().cancel()
                requireBinding().clTop.animate().alpha(1F).setDuration(300).start()
            }
        }
        requireBinding().ivClose.setDebouncedClickListener {
            finish()
        }
        // No identity check here, because the edit icon is hidden for other members in
        // initViewPager.
        requireBinding().ivUserEdit.setDebouncedClickListener {
            navigateTo("/user/user_info_activity")
        }
        requireBinding().ivUserAvatar.setDebouncedClickListener {
            if (isCurrentUser()) {
                navigateTo("/user/user_info_activity")
            }
        }
        requireBinding().tvNickName.setDebouncedClickListener {
            if (isCurrentUser()) {
                navigateTo("/user/user_info_activity")
            }
        }
        // The renewal page always opens for the basic statistics subscription.
        requireBinding().viewFloatExpire.root.setDebouncedClickListener {
            OrgSubscriptionHelper.openRenewWebview(OrgSubscription.STATISTICS_BASIC)
        }
        // All three observers call the same method, which reads the latest value of each LiveData,
        // so a change to any one of them re-evaluates the banner.
        viewModel.basicStatisticServiceStatusLiveData.observe(this) {
            updateFloatExpireVisibility()
        }
        viewModel.advanceStatisticServiceStatusLiveData.observe(this) {
            updateFloatExpireVisibility()
        }
        viewModel.dataIndexLiveData.observe(this) {
            updateFloatExpireVisibility()
        }
    }

    override fun initData() {
        // Set before any intent is sent, so the view model knows the chosen member when it loads
        // data.
        viewModel.chooseMemberBean = chooseMemberBean
        requireBinding().ivClose.setScaleClickArea()
        ImmersionBar.setTitleBar(this, requireBinding().ivClose)

        // Own profile is built at once from cached user info; another member's profile waits for
        // the view model's GetUserInfo state, handled in onViewModelState.
        if (isCurrentUser()) {
            val bean = UserManager.getUserInfo()
            updateUserInfo(bean)
            initViewPager(bean)
        } else {
            viewModel.sendIntentEvent(this, UserCenterViewModel.UserCenterIntent.GetUserInfo(chooseMemberBean?.userId))
        }
        refreshTeamName()
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread; it refreshes only the header and team line, and the pager is not
     * rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(refreshUserInfoEvent: LoginStateChangeEvent) {
        refreshTeamName()
        if (isCurrentUser()) {
            updateUserInfo(UserManager.getUserInfo())
        }
    }

    /**
     * Both names present shows "team / org"; an org with a null team shows the org alone; an
     * empty-string team, or any missing org, hides the line.
     */
    fun refreshTeamName() {
        val orgName = UserManager.getCurrentOrganize()?.orgName
        val bean = UserManager.getCurrentTeam()
        val teamName = bean?.teamName
        if (!orgName.isNullOrEmpty() && !teamName.isNullOrEmpty()) {
            requireBinding().tvTeamName.text = "$teamName / $orgName"
            requireBinding().tvTeamName.setVisible()
        } else if (!orgName.isNullOrEmpty() && teamName == null) {
            requireBinding().tvTeamName.text = orgName
            requireBinding().tvTeamName.setVisible()
        } else {
            requireBinding().tvTeamName.setGone()
        }
    }

    fun updateUserInfo(userInfo: UserInfoBean?) {
        // A null bean changes nothing; a null avatar URL keeps the old image, although the
        // nickname has already been updated.
        userInfo ?: return
        requireBinding().tvNickName.text = userInfo.userName
        val avatar = userInfo.avatarUrl ?: return
        requireBinding().ivUserAvatar.loadAvatar(avatar, R.drawable.user_default_avatar, R.drawable.user_default_avatar)
    }

    override fun finish() {
        // The flag is raised before super.finish() so observers of the view model learn of the
        // close while the activity still exists.
        viewModel.activityFinishLiveData.value = true
        super.finish()
    }

    /**
     * Fragments and tabTitleResIds are filled in the same order, because
     * updateFloatExpireVisibility maps viewPager.currentItem through tabTitleResIds to find the
     * data tab.
     */
    fun initViewPager(userInfo: UserInfoBean?) {
        val tabLayout = requireBinding().tabLayout
        tabLayout.setVisible()
        tabTitleResIds.clear()
        val list = ArrayList<Fragment>()
        if (isCurrentUser()) {
            val identityId = UserPowersManager.getIdentityId()
            // Only identity 2 gets a leading data tab on its own profile: five pages (data,
            // highlights, match, information, collect) instead of four.
            if (identityId == 2) {
                // The cached user id is a string here and is converted to Long for the fragment.
                list.add(CenterMemberStatisticFragment.newInstance(UserManager.getUserInfo()?.userId?.toLong()))
                tabTitleResIds.add(R.string.userinfo_center_data)
            }
            list.add(HighLightsFragment.newInstance())
            list.add(MatchFragment.newInstance())
            list.add(UserInfoFragment.newInstance(userInfo))
            list.add(ParentCollectFragment.newInstance())

            tabTitleResIds.add(R.string.userinfo_center_highlights)
            tabTitleResIds.add(R.string.userinfo_center_match)
            tabTitleResIds.add(R.string.userinfo_center_information)
            tabTitleResIds.add(R.string.userinfo_center_collect)
        } else {
            // Another member always gets four pages, with data first at index 0.
            list.add(CenterMemberStatisticFragment.newInstance(chooseMemberBean?.userId))
            list.add(HighLightsFragment.newInstance())
            list.add(MatchFragment.newInstance())
            list.add(UserInfoFragment.newInstance(userInfo))

            tabTitleResIds.add(R.string.userinfo_center_data)
            tabTitleResIds.add(R.string.userinfo_center_highlights)
            tabTitleResIds.add(R.string.userinfo_center_match)
            tabTitleResIds.add(R.string.userinfo_center_information)
            requireBinding().ivUserEdit.setGone()
        }
        // One centred TextView per title is added to the tab layout, in the same order as the
        // pages.
        tabTitleResIds.forEach {
            val tabTitle = TextView(this).apply {
                gravity = Gravity.CENTER
                text = getString(it)
                val dp10 = getDimensionOffset(R.dimen.dp10)
                setPadding(dp10, 0, dp10, 0)
            }
            requireBinding().tabLayout.addView(tabTitle)
        }
        val adapter = FragmentTitlePagerAdapter(supportFragmentManager, list)
        requireBinding().viewPager.adapter = adapter
        // A limit equal to the page count keeps every fragment alive when switching tabs.
        requireBinding().viewPager.offscreenPageLimit = list.size
        val viewPager = requireBinding().viewPager
        // A tab selection moves the pager, and the banner is rechecked because the current page
        // has changed.
        requireBinding().tabLayout.observeIndexChange { fromIndex, itemIndex, reselect, fromUser ->
            viewPager.setCurrentItem(itemIndex, true)
            updateFloatExpireVisibility()
        }
        TabLayoutHelper.installViewPager(requireBinding().viewPager, requireBinding().tabLayout)
    }

    /**
     * Returns true when no member was passed, or when the member's id, as text, equals the cached
     * user's id string; if no user info is cached, the comparison is against null, so a passed
     * member is treated as someone else.
     */
    fun isCurrentUser(): Boolean {
        if (chooseMemberBean != null) {
            if (chooseMemberBean?.userId.toString() != UserManager.getUserInfo()?.userId) {
                return false
            }
        }
        return true
    }

    override fun onViewModelState(state: UserCenterViewModel.UserCenterState) {
        // GetUserInfo is the only state handled; it fills the header and then builds the tabs for
        // the fetched user.
        when (state) {
            is UserCenterViewModel.UserCenterState.GetUserInfo -> {
                updateUserInfo(state.userInfoBean)
                initViewPager(state.userInfoBean)
            }
        }
    }


    private fun updateFloatExpireVisibility() {
        // getOrNull yields null before the tabs exist or when the index is out of range, which
        // counts as not on the data tab.
        val tabIndex = tabTitleResIds.getOrNull(requireBinding().viewPager.currentItem)
        val isDataTab = tabIndex == R.string.userinfo_center_data
        if (!isDataTab) {
            requireBinding().viewFloatExpire.root.setGone()
            return
        }
        val dataIndex = viewModel.dataIndexLiveData.value
        // A dataIndex of 1 checks the advanced subscription; any other value, including null,
        // checks the basic one. So the banner shows on the data tab only when the selected
        // subscription's status is EXPIRED.
        val isExpired = if (dataIndex == 1) {
            viewModel.advanceStatisticServiceStatusLiveData.value == OrgSubscriptionStatus.EXPIRED
        } else {
            viewModel.basicStatisticServiceStatusLiveData.value == OrgSubscriptionStatus.EXPIRED
        }
        requireBinding().viewFloatExpire.root.visibility = if (isExpired) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        // When the view model's optional callback returns true, the back press is consumed and the
        // activity stays open.
        val current = viewModel.isPlayViewFullScreen
        if (current != null && current()) return
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the new configuration to a callback the view model may hold; nothing is
        // forwarded when it is null.
        viewModel.onConfigureChange?.invoke(newConfig)
    }

    override fun createImmersionBar(): ImmersionBar {
        // Passing false asks for light status-bar icons.
        return ImmersionBar.with(this).statusBarDarkFont(false, 1f)
    }
}
