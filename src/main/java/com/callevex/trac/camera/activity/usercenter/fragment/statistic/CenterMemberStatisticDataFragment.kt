/*
 * Shows per-member statistics for either basic or advanced statistics, chosen by a boolean
 * fragment argument. Requests reach it through the activity-scoped UserCenterViewModel's
 * statisticRequestLiveData. initView observes that data and forwards each request, with the basic
 * or advanced flag, as an intent to this fragment's own view model. The view model answers with a
 * GetMemberStatisticData state. onViewModelStateChanged maps that state's error code to a
 * subscription status, writes it back to the shared view model, and switches between the expiry
 * badge, blur overlay, empty text and member list.
 */
package com.callevex.trac.camera.activity.usercenter.fragment.statistic

import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.callevex.common.base.fragment.BaseViewModelFragment
import com.callevex.common.extension.applyBlur
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.activity.usercenter.UserCenterViewModel
import com.callevex.trac.camera.adapter.statistic.StatisticMultipleAdapter
import com.callevex.trac.camera.bean.CloudVideoStatisticMultipleItem
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.bean.OrgSubscriptionStatus
import com.callevex.trac.camera.databinding.FragmentCenterFoundationDataBinding
import com.callevex.trac.camera.http.request.MemberStatisticRequest
import com.callevex.trac.camera.http.response.MemberStatisticResponse
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.util.SpanUtils

class CenterMemberStatisticDataFragment :
    BaseViewModelFragment<FragmentCenterFoundationDataBinding, CenterMemberStatisticDataViewModel,
            CenterMemberStatisticDataViewModel.State>() {

    companion object {
        /**
         * The index goes under "int_key" and the mode flag under "bool_key", but only "bool_key"
         * is read in this class.
         */
        fun newInstance(isBasicData: Boolean, index: Int): CenterMemberStatisticDataFragment {
            return CenterMemberStatisticDataFragment().apply {
                arguments = bundleOf("int_key" to index, "bool_key" to isBasicData)
            }
        }
    }


    /**
     * If arguments are missing or the value is not a Boolean, this falls back to false, so the
     * fragment runs in advanced mode.
     */
    private val basicDataArgument: Boolean by lazy {
        arguments?.get("bool_key") as? Boolean ?: false
    }

    private val isBasicData get() = basicDataArgument

    /**
     * Scoped to the host activity, so the status values written here are visible to every fragment
     * that shares that activity view model.
     */
    private val userCenterViewModel: UserCenterViewModel by activityViewModels()

    /**
     * One adapter per fragment; its data list is cleared and refilled in place rather than
     * replaced.
     */
    private val statisticAdapter = StatisticMultipleAdapter()


    override fun onViewModelStateChanged(state: CenterMemberStatisticDataViewModel.State) {
        when (state) {
            is CenterMemberStatisticDataViewModel.State.GetMemberStatisticData -> {
                // The flag picks which of the two shared status LiveData values each branch
                // updates, so basic and advanced fragments never overwrite each other's status.
                when (state.errorCode) {
                    // Subscription expired: show the data blurred behind the expiry badge
                    "0009" -> {
                        if (isBasicData) {
                            userCenterViewModel.basicStatisticServiceStatusLiveData.value =
                                OrgSubscriptionStatus.EXPIRED
                        } else {
                            userCenterViewModel.advanceStatisticServiceStatusLiveData.value =
                                OrgSubscriptionStatus.EXPIRED
                        }
                        mViewBinding.ivExpire.setVisible()
                        mViewBinding.rvData.setGone()
                        mViewBinding.tvEmpty.setGone()

                        showMemberList(state, state.memberStatisticResponseList)

                        mViewBinding.blurView.applyBlur()
                        mViewBinding.blurView.setVisible()
                    }

                    // No subscription: show a guide with a link to subscribe
                    "0008" -> {
                        if (isBasicData) {
                            userCenterViewModel.basicStatisticServiceStatusLiveData.value =
                                OrgSubscriptionStatus.NULL
                        } else {
                            userCenterViewModel.advanceStatisticServiceStatusLiveData.value =
                                OrgSubscriptionStatus.NULL
                        }
                        mViewBinding.blurView.setGone()
                        mViewBinding.tvEmpty.setVisible()
                        mViewBinding.rvData.setGone()
                        mViewBinding.ivExpire.setGone()
                        // The guide sentence and the subscribe text are joined into one TextView.
                        // Tapping the span opens the subscription web view for the plan that
                        // matches this fragment's mode. Taps are only delivered because initView
                        // installs LinkMovementMethod on tvEmpty.
                        SpanUtils.with(mViewBinding.tvEmpty)
                            .append(requireContext().getString(if (isBasicData) R.string.subscription_guide_basic_statistics_basic else R.string.subscription_guide_advance_statistics_basic))
                            .append(requireContext().getString(R.string.subscription_guide_subscribe))
                            .setClickSpan(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.common_color_388bff
                                ), false
                            ) {
                                OrgSubscriptionHelper.openSubscribeWebview(if (isBasicData) OrgSubscription.STATISTICS_BASIC else OrgSubscription.STATISTICS_ADVANCED)
                            }.create()
                    }

                    else -> {

                        // Any error code other than the two handled above counts as an active
                        // subscription, so the badge and blur are cleared before the list is
                        // shown.
                        if (isBasicData) {
                            userCenterViewModel.basicStatisticServiceStatusLiveData.value =
                                OrgSubscriptionStatus.LIVE
                        } else {
                            userCenterViewModel.advanceStatisticServiceStatusLiveData.value =
                                OrgSubscriptionStatus.LIVE
                        }
                        mViewBinding.ivExpire.setGone()
                        mViewBinding.blurView.setGone()
                        showMemberList(state, state.memberStatisticResponseList)
                    }
                }
            }

            else -> {}
        }
    }

    private fun requestStatistic(request: MemberStatisticRequest) {
        // The flag is sent with the request so the view model knows which kind of statistics the
        // answer belongs to.
        viewModel.sendIntentEvent(
            this,
            CenterMemberStatisticDataViewModel.Intent.GetMemberStatisticData(
                request,
                isBasicData
            )
        )
    }

    private fun showMemberList(
        state: CenterMemberStatisticDataViewModel.State.GetMemberStatisticData,
        memberStatisticResponseList: ArrayList<MemberStatisticResponse>?
    ) {
        // A null list and an empty list both lead to the no-member message.
        if (state.memberStatisticResponseList
                ?.isEmpty() != false
        ) {
            mViewBinding.tvEmpty.setVisible()
            mViewBinding.rvData.setGone()
            mViewBinding.tvEmpty.setText(R.string.member_statistic_no_member)
        } else {
            mViewBinding.tvEmpty.setGone()
            mViewBinding.rvData.setVisible()
            // Clearing first stops repeated responses from adding rows on top of earlier ones.
            statisticAdapter.data.clear()
            memberStatisticResponseList
                ?.forEach {
                    // Entries with a null type are skipped. For example, three responses with one
                    // null type produce two rows.
                    it.type
                        ?.let { type ->
                            statisticAdapter.data.add(
                                CloudVideoStatisticMultipleItem(
                                    it,
                                    type,
                                    isBasicData
                                )
                            )
                        }
                }
            // The whole list is redrawn because the data was replaced wholesale.
            statisticAdapter.notifyDataSetChanged()
        }
    }


    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        // Every new request posted to the shared LiveData triggers a fresh fetch for this
        // fragment's mode.
        userCenterViewModel.statisticRequestLiveData.observe(this) {
            this.requestStatistic(it)
        }

        // Without LinkMovementMethod the click span in tvEmpty would not respond to taps. The
        // transparent highlight stops a coloured background from flashing when the link is
        // pressed.
        mViewBinding.tvEmpty.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.tvEmpty.highlightColor =
            requireContext().getColorRes(android.R.color.transparent)
    }

    override fun initData() {
        mViewBinding.rvData.setHasFixedSize(true)
        // With nested scrolling off, the list does not take part in nested scroll handling with
        // its parent.
        mViewBinding.rvData.isNestedScrollingEnabled = false
        mViewBinding.rvData.adapter = statisticAdapter
    }
}
