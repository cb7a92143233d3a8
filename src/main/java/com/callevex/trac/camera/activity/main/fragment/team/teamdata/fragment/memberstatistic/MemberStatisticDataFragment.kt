/*
 * Shows one panel of member or team statistics, basic or advanced, in a list and switches to a
 * subscription guide or an expired image based on the error code in the loaded state. The
 * arguments built by newInstance set isBasic and isMember. observeData uses isMember to pick which
 * request source on the activity-scoped MainViewModel to follow, and each request goes to the view
 * model as an intent tagged with isBasic. renderState then reports a subscription status back to
 * MainViewModel and picks the visible view: ivExpire, tvEmpty or rvData.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamdata.fragment.memberstatistic

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.callevex.common.utils.ColorUtils
import com.callevex.common.extension.hide
import com.callevex.common.extension.setInvisible
import com.callevex.common.extension.show
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.main.MainViewModel
import com.callevex.trac.camera.adapter.statistic.StatisticMultipleAdapter
import com.callevex.trac.camera.bean.ChooseMemberBean
import com.callevex.trac.camera.bean.CloudVideoStatisticMultipleItem
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.databinding.FragmentFoundationDataBinding
import com.callevex.trac.camera.http.request.MemberStatisticRequest
import com.callevex.trac.camera.http.request.TeamStatisticRequest
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.util.SpanUtils

/**
 * 成员页面的数据列表
 */
class MemberStatisticDataFragment :
    BaseViewModelFragment<FragmentFoundationDataBinding, MemberStatisticDataViewModel, MemberStatisticDataViewModel.State>() {

    /**
     * 当前页面是基础统计还是高级统计
     */
    private val isBasic by lazy { arguments?.get("bool_key") as? Boolean ?: false }

    /**
     * 类型是成员还是团队
     */
    private val isMember by lazy { arguments?.get("is_member") as? Boolean ?: false }

    private val adapter = StatisticMultipleAdapter()

    /**
     * Scoped to the activity, so sibling fragments share the request sources and the status
     * holders reached through it.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * 选择成员的回调
     */
    var chooseMemberListener: ((ArrayList<ChooseMemberBean>) -> Unit)? = null

    /**
     * 点击更多数据的回调
     */
    var onMoreDataClickListener: (View.OnClickListener)? = null


    override fun isLazyEnabled(): Boolean {
        return false
    }


    /**
     * Only StatisticLoaded is handled, so other states leave the views unchanged. In every branch
     * isBasic decides whether the basic or the advanced status holder on MainViewModel receives
     * EXPIRED, NULL or LIVE.
     */
    override fun renderState(state: MemberStatisticDataViewModel.State) {
        if (state is MemberStatisticDataViewModel.State.StatisticLoaded) {
            when (state.errorCode) {
                //订阅已过期
                "0009" -> {
                    if (isBasic) {
                        mainViewModel.basicStatisticServiceStatusLiveData.m(OrgSubscriptionStatus.EXPIRED)
                    } else {
                        mainViewModel.advancedStatisticServiceStatusLiveData.m(OrgSubscriptionStatus.EXPIRED)
                    }
                    mViewBinding.ivExpire.show()
                    mViewBinding.rvData.hide()
                    mViewBinding.tvEmpty.setInvisible()
                    // The blurred image depends on both flags: a member panel gets the basic or
                    // advanced image, and a team panel gets one image whatever isBasic is.
                    mViewBinding.ivExpire.setImageResource(
                        if (isMember) {
                            if (isBasic) {
                                R.drawable.blur_member_basic_statistics
                            } else {
                                R.drawable.blur_member_advance_statistics
                            }
                        } else {
                            R.drawable.blur_team_statistics
                        }
                    )
                }

                //未订阅，显示订阅引导
                "0008" -> {
                    if (isBasic) {
                        mainViewModel.basicStatisticServiceStatusLiveData.m(OrgSubscriptionStatus.NULL)
                    } else {
                        mainViewModel.advancedStatisticServiceStatusLiveData.m(OrgSubscriptionStatus.NULL)
                    }
                    //显示空页面
                    mViewBinding.tvEmpty.show()
                    mViewBinding.rvData.hide()
                    mViewBinding.ivExpire.hide()
                    // The guide text is followed by the subscribe text, which carries a click
                    // span. The span only reacts to taps because observeData gives tvEmpty a
                    // LinkMovementMethod.
                    SpanUtils.with(mViewBinding.tvEmpty)
                        .append(requireContext().getString(if (isBasic) R.string.subscription_guide_basic_statistics_basic else R.string.subscription_guide_advance_statistics_basic))
                        .append(requireContext().getString(R.string.subscription_guide_subscribe))
                        .setClickSpan(ColorUtils.getColorCompat(requireContext(), R.color.common_color_388bff), false) {
                            // The subscription kind follows isBasic, so the advanced panel opens
                            // the advanced subscription.
                            OrgSubscriptionHelper.toSubscribe(if (isBasic) OrgSubscription.STATISTICS_BASIC else OrgSubscription.STATISTICS_ADVANCED)
                        }
                        .create()
                }

                else -> {
                    if (isBasic) {
                        mainViewModel.basicStatisticServiceStatusLiveData.m(OrgSubscriptionStatus.LIVE)
                    } else {
                        mainViewModel.advancedStatisticServiceStatusLiveData.m(OrgSubscriptionStatus.LIVE)
                    }
                    mViewBinding.ivExpire.hide()
                    // A success code with a null or empty list still shows tvEmpty, here with the
                    // no-member text rather than the guide.
                    if (state.statisticResponses.isNullOrEmpty()) {
                        mViewBinding.tvEmpty.show()
                        mViewBinding.rvData.hide()
                        mViewBinding.tvEmpty.setText(R.string.member_statistic_no_member)
                    } else {
                        //这里放case,根据返回的数据，插入不同数量的view
                        mViewBinding.tvEmpty.setInvisible()
                        mViewBinding.rvData.show()
                        // The old items are cleared before re-adding. Without this, each new load
                        // would append to the previous results.
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()

                        state.statisticResponses.forEach {
                            // Entries with a null type are skipped, so three responses with one
                            // null type give two rows.
                            it.type?.let { type ->
                                adapter.addData(
                                    CloudVideoStatisticMultipleItem(
                                        it,
                                        type.toInt(),
                                        isBasic
                                    )
                                )
                            }
                        }
                    }
                    // Runs after every success-code load, whether the list was filled or emptied.
                    mViewBinding.rvData.requestLayout()
                }
            }
        }
    }

    /**
     * Only one request source is followed per fragment, so a member panel ignores team requests
     * and the reverse.
     */
    override fun observeData() {
        //成员的基础和高级统计图
        if (isMember) {
            mainViewModel.memberStatisticRequestLiveData.g(this) {
                requestMemberStatistic(it)
            }
        } else {
            mainViewModel.teamStatisticRequestLiveData.g(this) {
                requestTeamStatistic(it)
            }
        }
        mViewBinding.tvEmpty.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the link text from being tinted while it is pressed.
        mViewBinding.tvEmpty.highlightColor = ColorUtils.getColorCompat(requireContext(), android.R.color.transparent)
    }

    override fun setupRecyclerView() {
        // The current value of chooseMemberListener is handed over here, so assigning it after
        // setup does not reach the adapter. onMoreDataClickListener, by contrast, is read at click
        // time and may be set later.
        adapter.setChooseMemberListener(chooseMemberListener)
        mViewBinding.rvData.adapter = adapter
        // Among child clicks, only the more-data view is forwarded. Clicks on other child views
        // are dropped.
        adapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.tv_more_data) {
                onMoreDataClickListener?.onClick(view)
            }
        }

    }

    /**
     * 请求成员的统计图
     */
    fun requestMemberStatistic(memberStatisticRequest: MemberStatisticRequest) {
        // isBasic goes with the request so the view model can tell which statistic kind it is
        // loading for this panel.
        viewModel.sendIntentEvent(
            this, MemberStatisticDataViewModel.Intent2.MemberStatisticIntent(
                memberStatisticRequest,
                isBasic
            )
        )
    }

    /**
     * 请求团队的统计图
     */
    fun requestTeamStatistic(teamStatisticRequest: TeamStatisticRequest) {
        viewModel.sendIntentEvent(
            this,
            MemberStatisticDataViewModel.Intent2.TeamStatisticIntent(teamStatisticRequest, isBasic)
        )
    }

    companion object {
        /**
         * The keys must match those read by the lazy properties. If an argument is missing or is
         * not a Boolean, that flag falls back to false, giving an advanced team panel.
         */
        fun newInstance(index: Int, isBasicData: Boolean, isMember: Boolean): MemberStatisticDataFragment {
            return MemberStatisticDataFragment().apply {
                arguments = bundleOf("int_key" to index, "bool_key" to isBasicData, "is_member" to isMember)
            }
        }
    }
}
