/*
 * Shows one league's details. The league id and two flags come from intent extras. initData asks
 * the view model for the league info, and each GetLeagueInfo state stores the LeagueBean, binds
 * the header, builds the tab pager once and recomputes which action buttons show. The create
 * button branches on leagueGameType: type 1 passes a subscription check and a team-count check
 * before opening the match list, and other types open match creation directly. Closing by the back
 * icon or back key goes through closePage, and every finish clears the current league. EventBus
 * league changes either re-query or close the page.
 */
package com.callevex.trac.camera.activity.league.detail

import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.callevex.common.base.activity.BaseViewModelActivity
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.navigateTo
import com.callevex.common.extension.requestData
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.common.extension.showTypedToastResource
import com.callevex.common.utils.CustomToastUtil
import com.callevex.common.utils.DateUtil
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.databinding.ActivityLeagueDetailBinding
import com.callevex.trac.camera.dialog.NormalDisplayDialog
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.LeagueReviewInfoRequest
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.FormatUtils
import com.callevex.trac.camera.websocket.WebSocketManager
import api2.CameraApiService
import app.event.LeagueListChangeEvent
import org.greenrobot.eventbus.Subscribe
import app.fragments.FragmentTitlePagerAdapter
import app.tabs.ViewPagerTabLinker
import com.callevex.common.base.dialog.ActivityCallback
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.trac.camera.manager.UserManager
import net.renladex.RetrofitManager
import org.greenrobot.eventbus.ThreadMode

/**
 * 赛事详情页
 */
@Route(path = "/league/league_detail_activity")
class LeagueDetailActivity  :
    BaseViewModelActivity<ActivityLeagueDetailBinding, LeagueDetailViewModel,
            LeagueDetailViewModel.State>() {

    /**
     * Read once on first access. The safe cast yields null when the extra is missing or stored as
     * a type other than Long.
     */
    private val leagueGameIdLazy = lazy {
        intent.extras?.get("league_game_id") as? Long
    }

    /**
     * Null when the extra is absent. Every use compares it with true, so null acts like false.
     */
    private val boolKeyLazy = lazy {
        intent.extras?.get("bool_key") as? Boolean
    }

    /**
     * Defaults to false when the extra is missing or is not a Boolean.
     */
    private val isLeagueStaffLazy = lazy {
        intent.extras?.get("is_league_staff") as? Boolean ?: false
    }

    /**
     * Null until the first GetLeagueInfo state arrives, so the ?.let click handlers do nothing
     * before the info loads.
     */
    private var leagueBean: LeagueBean? = null

    override fun isTitleBarEnabled()=false

    override fun initView() {
        requireBinding().ivBack.setDebouncedClickListener{
            closePage()
        }
        // verticalOffset is 0 when fully expanded and grows negative while collapsing. With a
        // totalScrollRange of 300, an offset of -300 counts as collapsed, which shows the small
        // title and hides the header block.
        requireBinding().appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener {
                appBarLayout, verticalOffset ->
            if (-verticalOffset >= appBarLayout.totalScrollRange) {
                requireBinding().tvTitle.setVisible()
                requireBinding().clTitle.setInvisible()
            } else {
                requireBinding().tvTitle.setInvisible()
                requireBinding().clTitle.setVisible()
            }
        })
        requireBinding().tvEdit.setDebouncedClickListener{
            // Forwards leagueBean as it stands, even while it is still null.
            RouteNavigator.navigate("/league/create_league_activity", "league_bean", leagueBean)
        }
        requireBinding().tvCreate.setDebouncedClickListener{
            leagueBean?.let{
                if(it.leagueGameType==1){//上报赛事
                    // The subscription is checked for the league's own org, not the selected org,
                    // and only onNext goes on to the team check.
                    UserPowersManager.checkNewSubscribeStatus(
                        OrgSubscription.REPORT_LEAGUE,
                        orgId = it.orgId,
                        autoLoading = false,
                        onNext = {
                            checkByTeamList { teamList ->
                                if(teamList.size<2){
                                    showTypedToastResource(R.string.create_match_tip_team_count,
                                        CustomToastUtil.Type.ERROR)
                                } else {
                                    navigateTo("/league/league_match_list_activity", "league_bean", it)
                                }
                            }

                        },
                        onExpire = { _ ->
                            if(it.orgId != UserManager.getCurrentOrganize()?.orgId){
                                showTypedToastResource(R.string.league_report_power_expire_create_match,
                                    CustomToastUtil.Type.ERROR)
                            }else{
                                OrgSubscriptionHelper.showGuideRenewDialog(this, OrgSubscription.REPORT_LEAGUE)
                            }
                        },
                        onNoSubscribe = { _ ->
                            if(it.orgId != UserManager.getCurrentOrganize()?.orgId){
                                showTypedToastResource(R.string.league_report_power_miss_create_match,
                                    CustomToastUtil.Type.ERROR)
                            }else{
                                OrgSubscriptionHelper.showGuideSubscribeDialog(this, OrgSubscription.REPORT_LEAGUE,
                                    OrgSubscription.REPORT_LEAGUE.guideTitleRes)
                            }
                        }
                    )
                }else{
                    // Non-report leagues skip both the subscription check and the team count
                    // check.
                    navigateTo("/match/create_match_activity", "league_bean", it)
                }
            }
        }
    }


    override fun initData() {
        // Pads the app bar for the immersive status bar.
        ImmersionBar.setTitleBar(this, requireBinding().appBarLayout)
        // The result comes back through onViewModelState rather than as a return value.
        requestReviewInfo()
    }

    override fun useEventBus() = true

    /**
     * 获取赛事的球队列表
     */
    private fun checkByTeamList(function: (List<TeamBean>) -> Unit){
        // The callback runs on both success and failure, and the loading view is dismissed only
        // after the callback returns.
        showLoading(false)
        requestData({
            // Uses the loaded leagueBean's id, not the intent extra, so the id is null if the info
            // has not arrived yet.
            RetrofitManager.createService(CameraApiService::class.java)
                .getLeagueGameTeamList(CreateLeagueRequest(leagueBean?.leagueGameId))
        }, success = {
            function.invoke(it.data?: emptyList())
            dismissLoading()
        }, fail = {
            //获取失败时按空列表处理
            function.invoke(emptyList())
            dismissLoading()
        })
    }

    private fun closePage() {
        //当前有上报赛事且 websocket 已连接时，先确认是否断开
        if (LeaguePermissions.hasCurrentLeague() && WebSocketManager.isConnect()) {
            // Cancel only dismisses the dialog and stays on the page. Confirm closes the socket
            // and then finishes.
            val dialog = NormalDisplayDialog.Builder().setTitle(getString(R.string.league_detail_if_report_league_first_disconnect_camera))
                .setLeftContent(getString(R.string.common_cancel))
                .setRightContent(getString(R.string.common_sure)).setCloseIcon(true).setGravity(1)
                .builder()
            dialog.setLeftCallback {
                dialog.dismiss()
            }
            dialog.setRightCallback {
                dialog.dismiss()
                WebSocketManager.close()
                finish()
            }
            dialog.show(supportFragmentManager)
        } else {
            finish()
        }
    }

    /**
     * Returns null when the extra is missing, and that null id is then sent in the info request.
     */
    fun getLeagueGameId() = leagueGameIdLazy.value
    /**
     * 绑定联赛基本信息
     */
    private fun bindLeagueInfo(){
        leagueBean?.let {
            FormatUtils.getGameSportIcon(it.gameSportType)?.let{ res->
                requireBinding().ivType.setImageResource(res)
            }
            // When no icon exists for the sport type, the icon view is removed from layout with
            // gone instead of keeping a blank space.
            FormatUtils.getGameSportIcon(it.gameSportType)?.let{
                requireBinding().ivType.setVisible()
                requireBinding().ivType.setImageResource(it)
            } ?: requireBinding().ivType.setGone()

            requireBinding().tvTitle.text = it.leagueGameName
            requireBinding().tvLeagueTitle.text = it.leagueGameName
            // A missing start or end time is formatted from 0L rather than skipped.
            requireBinding().tvLeagueTime.text = String.format(getString(R.string.common_time_to_time_placeholder),
                DateUtil.formatDate(it.leagueGameStartTime ?: 0L),
                DateUtil.formatDate(it.leagueGameEndTime ?: 0L))
        }
    }




    /**
     * Needs leagueBean to be loaded, because of the !! uses. Tabs are added in the order schedule,
     * team, then ranking, and only report leagues get ranking. The ranking tab's label is a
     * TextView added to tabLayout by hand.
     */
    private fun initViewPager(){
        requireBinding().apply {
            tabLayout.setupViewPager(ViewPagerTabLinker(viewpager, tabLayout))
            val fragmentList = ArrayList<Fragment>()
            fragmentList.apply {
                add(RouteNavigator.getFragment("/league/detail_schedule_fragment",
                    "league_bean", leagueBean!!, "bool_key", getBoolKey() == true))
                add(RouteNavigator.getFragment("/league/detail_team_fragment", "league_bean", leagueBean!!))
                // The label is added alongside the fragment so that tab labels stay in step with
                // pages.
                if(isReportLeague()){//上报时才有排名界面
                    val itemView = TextView(this@LeagueDetailActivity)
                    itemView.gravity = Gravity.CENTER
                    itemView.text = getString(R.string.league_detail_league_ranking)
                    itemView.setPadding(this@LeagueDetailActivity.getDimensionOffset(R.dimen.dp10),0,0,0)
                    requireBinding().tabLayout.addView(itemView)
                    add(RouteNavigator.getFragment("/league/league_ranking_fragment", "league_bean", leagueBean!!))
                }
            }
            viewpager.adapter = FragmentTitlePagerAdapter(supportFragmentManager, fragmentList)
        }
    }

    private fun getBoolKey() = boolKeyLazy.value

    private fun isLeagueStaff() = isLeagueStaffLazy.value

    private fun isReportLeague(): Boolean{
        // A null bean gives false, since null == 1 is false.
        return leagueBean?.leagueGameType==1
    }

    /**
     * Every finish call in this class, including deletion events and the socket confirm, passes
     * through here and clears the current league after the super call.
     */
    override fun finish() {
        super.finish()
        LeaguePermissions.clearCurrentLeague()
    }

    override fun onViewModelState(state: LeagueDetailViewModel.State) {
        when(state){
            is LeagueDetailViewModel.State.GetLeagueInfo -> {
                leagueBean = state.info
                bindLeagueInfo()
                // Later refreshes rebind the header and buttons but keep the existing pager and
                // fragments.
                if(requireBinding().viewpager.adapter==null){
                    initViewPager()
                }
                updateActionButtons()

                // Sets width to match parent (-1) and height to wrap content (-2), then relayouts
                // so the header height follows the newly bound text.
                requireBinding().appBarLayout
                    .layoutParams = CoordinatorLayout.LayoutParams(-1, -2)
                requireBinding().appBarLayout.requestLayout()
            }
        }
    }

    /**
     * 查询赛事详情
     */
    fun requestReviewInfo(){
        // Always uses the id from the intent extra.
        viewModel.sendIntentEvent(this, LeagueDetailViewModel.LeagueDetailIntent.GetLeagueInfo(
            LeagueReviewInfoRequest(leagueGameId = getLeagueGameId())))
    }

    /**
     * 更新按钮显示
     */
    private fun updateActionButtons() {
        // When bool_key is true, both buttons are hidden and no permission checks run.
        if(getBoolKey() == true){
            requireBinding().tvEdit.setGone()
            requireBinding().tvCreate.setGone()
            return
        }
        if(isReportLeague()){
            // This label is set before the visibility decision, so it stays on the button even
            // when the button ends up hidden.
            requireBinding().tvCreate.setText(R.string.create_edit_match)
        }else{
            requireBinding().tvCreate.setText(R.string.create_match_activity_title)
        }
        // 结束按钮：结束 隐藏 创建赛程 不结束 显示 创建赛程
        val enabled = leagueBean?.leagueGameState != 2 //2已结束
        if (!enabled) {
            requireBinding().tvCreate.setGone()
        } else {
            // 创建赛程
            if(isReportLeague() && LeaguePermissions.canCreateMatch(leagueBean) &&
                (isLeagueStaff() || UserManager.getCurrentOrganize()?.isChooseLeagueOrg==true)){
                requireBinding().tvCreate.setVisible()
            } else if(!isReportLeague() && UserPowersManager.canCreateMatch()){
                requireBinding().tvCreate.setVisible()
            }else{
                requireBinding().tvCreate.setGone()
            }
        }
        // Edit follows the same report-league rule as create. For non-report leagues it also
        // requires that the league's org equal the selected org.
        if(isReportLeague() && LeaguePermissions.canCreateLeague(leagueBean) &&
            (isLeagueStaff() || UserManager.getCurrentOrganize()?.isChooseLeagueOrg==true)){
            requireBinding().tvEdit.setVisible()
        }else if(!isReportLeague() && UserPowersManager.canCreateLeague() && leagueBean?.orgId == UserManager.getCurrentOrganize()?.orgId){
            requireBinding().tvEdit.setVisible()
        }else{
            requireBinding().tvEdit.setGone()
        }
    }

    /**
     * In the confirm case the key is not passed to super, so whether the page finishes is left to
     * the dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //当前有上报赛事且 websocket 已连接时，返回键走关闭确认
        if (keyCode == KeyEvent.KEYCODE_BACK && LeaguePermissions.hasCurrentLeague() &&
            WebSocketManager.isConnect()) {
            closePage()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 赛事变更时刷新此页面，赛事删除时关闭此页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeagueListChangeEvent(event: LeagueListChangeEvent) {
        // Deletion finishes the page, which clears the current league. Any other change
        // re-queries, and the new info arrives through onViewModelState.
        if(event.isDelete){
            finish()
        }else{
            requestReviewInfo()
        }
    }
}
