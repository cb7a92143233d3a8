/*
 * Shows either member or team statistics in a multi-type list, with data fetched through its view
 * model, and copies the subscription state of each response into the activity-shared
 * MainViewModel. The host stores a request with setMemberRequest or setTeamRequest, and the first
 * onResume sends it as an intent. The view model answers with a GetStatisticData state, which
 * onViewModelStateChanged sorts by error code into expired, unsubscribed or live handling. Later
 * loads go through loadMemberStatistics or loadTeamStatistics directly, and adapter events reach
 * the host through the member-choice and more-data callbacks.
 */
package com.callevex.trac.camera.activity.main.fragment.team.fragment.memberstatistic

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.event.HomeMemberStatisticSvSmoothEvent
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.applyBlur
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.MainViewModel
import com.callevex.trac.camera.activity.main.fragment.team.fragment.memberstatistic.MemberStatisticDataViewModel.MemberStatisticDataIntent
import com.callevex.trac.camera.activity.main.fragment.team.fragment.memberstatistic.MemberStatisticDataViewModel.StatisticState
import com.callevex.trac.camera.activity.main.fragment.team.fragment.memberstatistic.MemberStatisticDataViewModel.StatisticState.GetStatisticData
import com.callevex.trac.camera.adapter.statistic.StatisticMultipleAdapter
import com.callevex.trac.camera.bean.ChooseMemberBean
import com.callevex.trac.camera.bean.CloudVideoStatisticMultipleItem
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.databinding.FragmentFoundationDataBinding
import com.callevex.trac.camera.http.request.MemberStatisticRequest
import com.callevex.trac.camera.http.request.TeamStatisticRequest
import com.callevex.trac.camera.http.response.MemberStatisticResponse
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.util.SpanUtils
import org.greenrobot.eventbus.EventBus

class MemberStatisticDataFragment : BaseViewModelFragment<FragmentFoundationDataBinding, MemberStatisticDataViewModel, StatisticState>() {


    /**
     * Read lazily from the "bool_key" argument that newInstance writes, and false when arguments
     * are missing or not a Boolean; it picks which subscription LiveData, guide string and
     * subscription type are used.
     */
    private val basicDataArg by lazy { arguments?.get("bool_key") as? Boolean ?: false }
    /**
     * Read from "is_member" with the same false fallback; findMatchingResponse uses it to choose
     * the item type.
     */
    private val memberFlagArg by lazy { arguments?.get("is_member") as? Boolean ?: false }

    private var chooseMemberCallback: ((ArrayList<ChooseMemberBean>) -> Unit)? = null // 选择的成员
    private var moreDataClickListener: View.OnClickListener? = null // 回调更多数据监听器
    /**
     * Error code of the latest GetStatisticData state, readable by the host; it stays null until
     * the first response arrives.
     */
    var errorCode: String? = null
        private set
    private val adapter = StatisticMultipleAdapter()

    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * When both requests are set, the first onResume sends only this one; the team request is used
     * just when this is null.
     */
    private var memberRequest: MemberStatisticRequest? = null
    private var teamRequest: TeamStatisticRequest? = null

    /**
     * Makes the automatic load in onResume run once, so resuming again does not fetch again.
     */
    private var isFirstResume = true
    /**
     * 请求成员统计数据
     */
    fun loadMemberStatistics(request: MemberStatisticRequest) {
        // The request is dropped without notice if the view model is not yet initialized, so the
        // first load should go through setMemberRequest and onResume instead.
        if (isViewModelInitialized()) {
            getViewModel().sendIntentEvent(
                this,
                MemberStatisticDataIntent.GetMemberStatisticData(
                    request, isBasicData()
                )
            )
        }
    }

    /**
     * 请求团队统计数据
     */
    fun loadTeamStatistics(request: TeamStatisticRequest) {
        if (isViewModelInitialized()) {
            getViewModel().sendIntentEvent(this, MemberStatisticDataIntent.GetTeamStatisticData(request, isBasicData()))
        }
    }

    fun setChooseMemberCallback(chooseMemberCallback: ((ArrayList<ChooseMemberBean>) -> Unit)?) {
        this.chooseMemberCallback = chooseMemberCallback
    }

    fun setMemberRequest(request: MemberStatisticRequest) {
        this.memberRequest = request
    }

    fun setTeamRequest(request: TeamStatisticRequest) {
        this.teamRequest = request
    }

    /**
     * Returns the response of the first adapter item of the matching type, or null when no such
     * item exists, for example after the unsubscribed branch has cleared the list.
     */
    fun findMatchingResponse(): MemberStatisticResponse? {
        // 成员统计为类型1，团队统计为类型4
        return adapter.data.find { item ->
            if (isMember()) item.itemType == 1
            else item.itemType == 4
        }?.response
    }

    fun isBasicData(): Boolean = basicDataArg

    fun isMember(): Boolean = memberFlagArg

    /**
     * 观察ViewModel状态变化
     */
    override fun onViewModelStateChanged(state: StatisticState) {
        when (state) {
            is GetStatisticData -> {
                getBinding().loadingView.hideLoading()
                errorCode = state.errorCode
                // For an expired subscription, showStatistics runs after rvData is hidden, so a
                // non-empty list makes rvData visible again; the blur view is then laid over it
                // with ivExpire.
                if (state.errorCode == "0009") { // 订阅已过期
                    if (isBasicData()) mainViewModel.basicStatisticServiceStatusLiveData.value =
                        OrgSubscriptionStatus.EXPIRED
                    else mainViewModel.advancedStatisticServiceStatusLiveData.value =
                        OrgSubscriptionStatus.EXPIRED
                    getBinding().ivExpire.setVisible()
                    getBinding().rvData.setGone()
                    getBinding().tvEmpty.setInvisible()
                    showStatistics(state, state.statisticResponseList)
                    // The blur is applied before the view is made visible.
                    getBinding().blurView.applyBlur()

                    getBinding().blurView.setVisible()
                } else if (state.errorCode == "0008") { // 未订阅
                    if (isBasicData()) mainViewModel.basicStatisticServiceStatusLiveData.value =
                        OrgSubscriptionStatus.NULL
                    else mainViewModel.advancedStatisticServiceStatusLiveData.value =
                        OrgSubscriptionStatus.NULL
                    getBinding().blurView.setGone()
                    getBinding().tvEmpty.setVisible()
                    getBinding().rvData.setGone()
                    getBinding().ivExpire.setGone()
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    // The span is clickable only because initView gave tvEmpty a
                    // LinkMovementMethod.
                    SpanUtils.with(getBinding().tvEmpty).append(
                        requireContext().getString(
                            if (isBasicData()) R.string.subscription_guide_basic_statistics_basic
                            else R.string.subscription_guide_advance_statistics_basic
                        )
                    ).append(requireContext().getString(R.string.subscription_guide_subscribe))
                        .setClickSpan(requireContext().getColorRes(R.color.common_color_388bff), false) {
                            OrgSubscriptionHelper.openSubscribeWebview(if (isBasicData()) OrgSubscription.STATISTICS_BASIC else OrgSubscription.STATISTICS_ADVANCED)
                        }.create()
                } else {
                    if (isBasicData()) mainViewModel.basicStatisticServiceStatusLiveData.value =
                        OrgSubscriptionStatus.LIVE
                    else mainViewModel.advancedStatisticServiceStatusLiveData.value =
                        OrgSubscriptionStatus.LIVE
                    getBinding().ivExpire.setGone()
                    getBinding().blurView.setGone()
                    showStatistics(state, state.statisticResponseList)
                }
            }

            else -> {}
        }
    }

    /**
     * Emptiness is checked on state.statisticResponseList, but items come from the parameter; both
     * callers pass the same list. Entries with a null type are skipped, and the rest go through
     * addItemIfSupported. For example, three responses where one has no type add at most two
     * items.
     */
    fun showStatistics(
        state: GetStatisticData,
        statisticResponseList: ArrayList<MemberStatisticResponse>?
    ) {
        if (state.statisticResponseList.isNullOrEmpty()) {// 没有数据
            getBinding().tvEmpty.setVisible()
            getBinding().rvData.setGone()
            getBinding().tvEmpty.setText(R.string.member_statistic_no_member)
            // Clearing here makes findMatchingResponse return null while the list is empty.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        } else {
            getBinding().tvEmpty.setInvisible()
            getBinding().rvData.setVisible()
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            statisticResponseList?.forEach { item ->
                item.type?.let {
                    adapter.addItemIfSupported(
                        CloudVideoStatisticMultipleItem(
                            item, it, isBasicData()
                        )
                    )
                }
            }
        }
        // Asks rvData to measure again after its contents and visibility have changed.
        getBinding().rvData.requestLayout()
    }

    override fun initView() {
        // Needed for the click span built in the unsubscribed branch; the transparent highlight
        // hides the press colour on the link.
        getBinding().tvEmpty.setMovementMethod(LinkMovementMethod.getInstance())
        getBinding().tvEmpty.setHighlightColor(requireContext().getColorRes(android.R.color.transparent))
    }

    override fun initData() {
        // Horizontal scroll results go to chooseMemberCallback only when the list is non-null and
        // a callback is set.
        adapter.setHorizontalScrollListener { list -> list?.let { chooseMemberCallback?.invoke(it) } }
        getBinding().rvData.setAdapter(adapter)
        // Only clicks on tv_more_data are passed on; clicks on other child views are ignored.
        adapter.setOnItemChildClickListener { _, v, _ ->
            if (v.id == R.id.tv_more_data) {
                moreDataClickListener?.onClick(v)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume scrolls the list back to 0 and posts an event with 0, so other listeners on
        // the bus can reset to the same offset.
        adapter.getHorizontalScrollListener()?.setScrollX(0)
        EventBus.getDefault().post(HomeMemberStatisticSvSmoothEvent(0))
        if (isFirstResume) {
            isFirstResume = false
            // The let block returns Unit, which is never null, so the run block falls through to
            // the team request only when memberRequest is null.
            memberRequest?.let { loadMemberStatistics(it) } ?: run {
                teamRequest?.let {
                    loadTeamStatistics(it)
                }
            }
        }
    }

    override fun isStatusBarEnabled(): Boolean = false

    fun setOnMoreDataClickListener(listener: View.OnClickListener?) {
        this.moreDataClickListener = listener
    }

    companion object {
        /**
         * The keys written here match the lazy reads of "bool_key" and "is_member" above.
         */
        fun newInstance(index: Int, isBasicData: Boolean, isMember: Boolean): MemberStatisticDataFragment {
            val args = bundleOf(
                "int_key" to index,
                "bool_key" to isBasicData,
                "is_member" to isMember
            )
            val fragment = MemberStatisticDataFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
