/*
 * Hosts the score pages of a match detail in a ViewPager, with a two-button radio group kept in
 * step with the current page in both directions. The pages depend on the match_detail_bean
 * argument: type-panel scoring gets only the type page, and other matches also get the record
 * page. The pager and a clickable subscription prompt are both hidden at first. updateSubscribeUI
 * then shows one of them based on the SCORE_PANEL subscription status of the current league's org,
 * and runs again whenever a SubscriptionChangeEvent arrives.
 */
package com.callevex.trac.camera.activity.match.detail.score

import android.text.method.LinkMovementMethod
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.event.SubscriptionChangeEvent
import org.greenrobot.eventbus.Subscribe
import app.fragments.FragmentTitlePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.OrgSubscription
import com.callevex.trac.camera.databinding.FragmentMatchDetailScoreBinding
import com.callevex.trac.camera.manager.LeaguePermissions
import com.callevex.trac.camera.manager.OrgSubscriptionHelper
import com.callevex.trac.camera.manager.UserPowersManager
import com.callevex.trac.camera.util.SpanUtils
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/match/detail_score_fragment")
class MatchDetailScoreFragment : BaseFragment<FragmentMatchDetailScoreBinding>() {
    private var matchDetail: MathDetailBean? = null
    /**
     * initView builds the pager adapter from this list, so initData must assign it first; reading
     * a lateinit property before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mFragmentList: ArrayList<Fragment>
    /**
     * Turns on EventBus delivery, which onSubscriptionChangeEvent relies on.
     */
    override fun isEventBusEnabled() = true

    override fun initView() {
        mViewBinding.viewPager.apply {
            adapter = FragmentTitlePagerAdapter(childFragmentManager, mFragmentList)
            addOnPageChangeListener(TabPageChangeListener(mViewBinding))
        }

        // The type button selects page 0, and any other checked id selects page 1.
        mViewBinding.rgpTab.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbtn_type) {
                mViewBinding.viewPager.setCurrentItem(
                    0
                )
            } else {
                mViewBinding.viewPager.setCurrentItem(
                    1
                )
            }
        }
        // Checking the type button on start also moves the pager to page 0 through the listener
        // above.
        mViewBinding.rgpTab.check(R.id.rbtn_type)

        // not subscribe text
        mViewBinding.tvNoSubscribe.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the press colour on the link.
        mViewBinding.tvNoSubscribe.highlightColor = requireContext().getColorRes(android.R.color.transparent)
        // The guide line depends on whether a current league exists, and the subscribe text
        // follows it. Tapping the click span opens the subscription web view.
        SpanUtils.with(mViewBinding.tvNoSubscribe)
            .append(
                getString(
                    if (LeaguePermissions.hasCurrentLeague()) {
                        R.string.subscription_guide_report_league
                    } else {
                        R.string.subscription_guide_score
                    }
                )
            )
            .append(getString(R.string.subscription_guide_subscribe))
            .setClickSpan(requireContext().getColorRes(R.color.common_color_388bff), false) { widget ->
                OrgSubscriptionHelper.openSubscribeWebview()
            }.create()
    }

    /**
     * Mirrors swipes back to the radio group: position 0 checks the type button, and any other
     * position checks the record button.
     */
    class TabPageChangeListener(private val binding: FragmentMatchDetailScoreBinding) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            if (position == 0) {
                binding.rgpTab.check(R.id.rbtn_type)
            } else {
                binding.rgpTab.check(R.id.rbtn_record)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    override fun initData() {
        // A missing argument leaves matchDetail null, so isTypePanel is false and both pages are
        // built.
        matchDetail = getArguments()?.getParcelable("match_detail_bean")
        val isTypePanel = (matchDetail?.scoringModelType == 1)
        // Example: scoringModelType 1 gives one page, the type fragment. Any other value, or null,
        // also adds the record fragment as page 1.
        mFragmentList = if (isTypePanel) {
            arrayListOf(
                RouteNavigator.getFragment("/match/detail_score_type_fragment", "match_detail_bean", matchDetail)
            )
        } else {
            arrayListOf(
                RouteNavigator.getFragment("/match/detail_score_type_fragment", "match_detail_bean", matchDetail),
                RouteNavigator.getFragment("/match/detail_score_record_fragment")
            )
        }
        // With only one page, the tab switch has nothing to select and is hidden.
        if (isTypePanel) {
            mViewBinding.rgpTab.setGone()
        }

        // hidden until the subscription status is known
        mViewBinding.viewPager.setGone()
        mViewBinding.tvNoSubscribe.setGone()
        updateSubscribeUI()
    }

    /**
     * Delivered on the main thread, so updateSubscribeUI can change view visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionChangeEvent(event: SubscriptionChangeEvent) {
        updateSubscribeUI()
    }

    /**
     * Runs a silent status check on lifecycleScope, so no loading indicator or error toast is
     * shown. orgId is null when no current league is set. Forever and free subscriptions show the
     * pager. An ended free subscription or no subscription shows the prompt instead.
     */
    private fun updateSubscribeUI() {
        UserPowersManager.checkSubscribeStatus(
            orgSubscription = OrgSubscription.SCORE_PANEL,
            scope = lifecycleScope,
            orgId = LeaguePermissions.currentLeague?.orgId,
            showLoading = false,
            showErrorToast = false,
            onForeverSubscribe = {
                mViewBinding.viewPager.setVisible()
                mViewBinding.tvNoSubscribe.setGone()
            },
            onFreeSubscribe = {
                mViewBinding.viewPager.setVisible()
                mViewBinding.tvNoSubscribe.setGone()
            },
            onFreeSubscribeEnd = {
                mViewBinding.viewPager.setGone()
                mViewBinding.tvNoSubscribe.setVisible()
            },
            onUnsubscribe = {
                mViewBinding.viewPager.setGone()
                mViewBinding.tvNoSubscribe.setVisible()
            },
        )
    }
}
