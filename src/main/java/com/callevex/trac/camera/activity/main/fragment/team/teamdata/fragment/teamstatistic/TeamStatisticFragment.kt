/*
 * A team statistics screen keeps one TeamStatisticRequest as the current filter and publishes it
 * to the activity-scoped MainViewModel. Two dialogs edit that filter, and a view pager shows two
 * member statistic pages, basic and advanced. Every path that changes what is shown goes through
 * refreshStatistic. It checks UserPowersManager, then either shows the content and publishes the
 * request or hides it behind a no-permission message. A "more data" click on either page sends a
 * GetAllStatisticData intent, and renderState opens AllStatisticDialog with the lists it returns.
 * EventBus events on the main thread trigger a refresh or a full filter reset.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.teamstatistic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.hide
import com.callevex.common.extension.show
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.MainViewModel
import com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.memberstatistic.MemberStatisticDataFragment
import com.callevex.trac.camera.databinding.FragmentTeamStatisticBinding
import com.callevex.trac.camera.dialog.AllStatisticDialog
import com.callevex.trac.camera.dialog.DataScreeningDialog
import com.callevex.trac.camera.dialog.EventScreeningDialog
import com.callevex.trac.camera.eventbus.ThirdPayResultEvent
import com.callevex.trac.camera.http.request.TeamStatisticRequest
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.TabLayoutHelper
import com.callevex.common.extension.createBundle
import org.greenrobot.eventbus.Subscribe
import com.callevex.common.base.fragment.BaseViewModelFragment
import org.greenrobot.eventbus.ThreadMode
import app.fragments.MemberStatisticPagerAdapter
import app.event.OrganizeMemberListEvent
import app.event.RefreshUserInfoEvent

class TeamStatisticFragment : BaseViewModelFragment<FragmentTeamStatisticBinding, TeamStatisticViewModel, TeamStatisticViewModel.TeamStatisticState>() {

    companion object{
        /**
         * The index is stored under "int_key", the same key name FragmentScrollCallback reads from
         * fragment arguments.
         */
        fun newInstance(index:Int):TeamStatisticFragment{
            val bundle = createBundle("int_key" to index)
            return TeamStatisticFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Built when the fragment is constructed, so the same two instances back the pager, get the
     * more-data listener and size offscreenPageLimit. Position 0 is basic data and position 1 is
     * advanced.
     */
    private val memberFragments = listOf(
        createMemberFragment(index = 0, isBasicData = true),
        createMemberFragment(index = 1, isBasicData = false)
    )

    /**
     * The current filter; each dialog result replaces it with data.copy(), so the fragment holds
     * its own instance rather than the dialog's.
     */
    private var request = TeamStatisticRequest()

    private val mainViewModel: MainViewModel by activityViewModels()

    fun createMemberFragment(index: Int, isBasicData: Boolean): MemberStatisticDataFragment =
        MemberStatisticDataFragment.newInstance(index, isBasicData, false)

    override fun onPreload() = Unit

    override fun showsToolbar(): Boolean = true

    override fun isLazyEnabled(): Boolean = false

    override fun initBind() {
        binding.tvGameType.setDebouncedClickListener {
            // The dialog is prefilled with the current request. On confirm, isRest true means the
            // filter was reset, so the label shows the no-choice text; otherwise it shows the
            // chosen text.
            EventScreeningDialog.newInstance(request).apply {
                setOnConfirmListener { data, isRest ->
                    this@TeamStatisticFragment.request = data.copy()
                    refreshStatistic()
                    if (isRest){
                        this@TeamStatisticFragment.binding.tvGameType.setText(R.string.team_statistic_game_no_choose)
                    }else{
                        this@TeamStatisticFragment.binding.tvGameType.setText(R.string.team_statistic_game_have_choose)
                    }
                }
            }.show(childFragmentManager)
        }

        binding.tvDataType.setDebouncedClickListener {
            // Any selection marks the data-type label as chosen; only resetFilters puts back its
            // no-choice text.
            DataScreeningDialog.newInstance(request).apply {
                setOnSelectListener { data ->
                    this@TeamStatisticFragment.request = data.copy()
                    refreshStatistic()
                    this@TeamStatisticFragment.binding.tvDataType.setText(R.string.team_statistic_data_type_have_choose)
                }
            }.show(childFragmentManager)
        }

        initViewPager()
    }

    override fun initListener() {
        // Both pages share one handler, so "more data" on either page loads all statistics with
        // the same current request.
        memberFragments.forEach { fragment ->
            fragment.setOnMoreDataClickListener {
                sendLoadIntent()
            }
        }
    }

    fun resetFilters(){

        // A fresh default request plus both labels restored keeps the labels consistent with what
        // refreshStatistic then publishes.
        request = TeamStatisticRequest()
        binding.tvDataType.setText(R.string.team_statistic_data_type_no_choose)
        binding.tvGameType.setText(R.string.team_statistic_game_no_choose)
        refreshStatistic()
    }

    private fun sendLoadIntent(){
        // The result comes back as a GetAllStatisticData state handled in renderState.
        viewModel.sendIntentEvent(this, TeamStatisticViewModel.TeamStatisticIntent.GetAllStatisticData(request))
    }

    override fun renderState(state: TeamStatisticViewModel.TeamStatisticState) {


        // Other states are ignored; the lists are copied into ArrayLists for the dialog factory.
        if (state is TeamStatisticViewModel.TeamStatisticState.GetAllStatisticData){
            AllStatisticDialog.newInstance(ArrayList(state.basicData), ArrayList(state.advanceData)).show(childFragmentManager)
        }
    }

    fun refreshStatistic(){
        // Setting LiveData.value must happen on the main thread; every caller here is a UI
        // callback or a MAIN-thread subscriber.
        if (UserPowersManager.isTeamStatisticAllowed()){
            binding.llTop.show()
            binding.llContent.show()
            mainViewModel.teamStatisticRequestLiveData.value = request

            binding.tvEmptyData.hide()
        }else{
            binding.llContent.hide()
            binding.llTop.hide()
            binding.tvEmptyData.setText(R.string.team_statistic_now_power)
            binding.tvEmptyData.show()
        }

    }

    override fun onFragmentShow() {
        // Refreshing only when shown keeps hidden tabs from republishing the request.
        if (isFragmentShown()){
            refreshStatistic()
        }
    }

    /**
     * 创建pagerAdapter
     */
    private fun initViewPager(){
        // Registered with recursive false, so only direct children of childFragmentManager, such
        // as the pager pages, report their views.
        childFragmentManager.registerFragmentLifecycleCallbacks(FragmentScrollCallback(binding),false)
        binding.teamStatisticViewPager.adapter = MemberStatisticPagerAdapter(childFragmentManager, memberFragments)
        // On tab selection, the pager scrolls to that page and resets its height for it, and the
        // index is published on MainViewModel.
        binding.teamStatisticTabLayout.s {
                tab, position, prePosition, isClick ->
            binding.teamStatisticViewPager.setCurrentItem(position, true)
            binding.teamStatisticViewPager.resetHeight(position)
            mainViewModel.teamTabIndexLiveData.value = position
        }

        // The limit equals the page count (2), so both pages stay attached while offscreen.
        binding.teamStatisticViewPager.offscreenPageLimit = memberFragments.size
        TabLayoutHelper.bind(binding.teamStatisticViewPager, binding.teamStatisticTabLayout)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(refreshUserInfoEvent: RefreshUserInfoEvent){
        if (refreshUserInfoEvent.shouldRefresh()){
            refreshStatistic()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestOrganizeMemberListEvent(event: OrganizeMemberListEvent) {
        resetFilters()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdPayResultEvent(event: ThirdPayResultEvent) {
        // A successful payment reruns refreshStatistic, so the permission check is made again.
        if (event.isPaySuccess()) {
            refreshStatistic()
        }
    }

    private class FragmentScrollCallback(val binding: FragmentTeamStatisticBinding) : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            // Missing arguments or a missing key both give -1, which skips the call; otherwise the
            // page view is registered with the pager for that position.
            val index = f.arguments?.getInt("int_key", -1)?:-1
            if (index != -1){
                binding.teamStatisticViewPager.setObjectForPosition(v,index)
            }
        }
    }

}
