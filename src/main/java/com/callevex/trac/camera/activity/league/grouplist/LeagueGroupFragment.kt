/*
 * Shows a league's groups as two pager pages, a part list and a match list, each built from the
 * same league bean read from the fragment arguments. The pager and the radio tab group drive each
 * other: swiping checks the matching tab, and checking a tab moves the pager. Event bus messages,
 * handled on the main thread, can also switch pages.
 */
package com.callevex.trac.camera.activity.league.grouplist

import androidx.viewpager.widget.ViewPager
import app.event.AutoCreateLeagueGroupMatchListEvent
import app.event.LeagueGroupPageEvent
import org.greenrobot.eventbus.Subscribe
import app.fragments.FragmentTitlePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.databinding.FragmentLeagueGroupListBinding
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/league/group_list_fragment")
class LeagueGroupFragment : BaseFragment<FragmentLeagueGroupListBinding>()
{
    /**
     * Read once, on first access, from the "league_bean" argument; null if that argument is
     * missing or is not a LeagueBean.
     */
    val leagueBean: LeagueBean? by lazy()
    {
        arguments?.get("league_bean") as? LeagueBean
    }

    // Keeps the tab selection in sync with the visible page
    class TabPageChangeListener(private val binding: FragmentLeagueGroupListBinding) : ViewPager.OnPageChangeListener
    {
        override fun onPageScrollStateChanged(state: Int)
        {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
        {
        }

        override fun onPageSelected(position: Int)
        {
            // Index 0 checks the part tab; any other index checks the match tab.
            if (0 == position)
            {
                binding.rgpTab.check(R.id.rbtn_part)
            } else
            {
                binding.rgpTab.check(R.id.rbtn_match)
            }
        }
    }

    override fun initView()
    {
        // This page order fixes the index mapping used everywhere else: 0 is the part list, 1 the
        // match list. The `!!` throws if no bean was passed.
        mViewBinding.viewPager.adapter = FragmentTitlePagerAdapter(childFragmentManager,
            listOf(
                RouteNavigator.getFragment("/league/group_part_list_fragment",
                    "league_bean",
                    leagueBean!!),
                RouteNavigator.getFragment("/league/group_match_list_fragment",
                    "league_bean",
                    leagueBean!!))
        )
        mViewBinding.viewPager.addOnPageChangeListener(TabPageChangeListener(mViewBinding))
        // This also fires when onPageSelected checks a tab; the pager is then already on that
        // page.
        mViewBinding.rgpTab.setOnCheckedChangeListener { _, checkedId ->
            if (R.id.rbtn_part == checkedId)
            {
                mViewBinding.viewPager.currentItem = 0
            } else
            {
                mViewBinding.viewPager.currentItem = 1
            }
        }
    }

    override fun initData()
    {
    }

    override fun isEventBusEnabled(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoCreateLeagueGroupMatchList(event: AutoCreateLeagueGroupMatchListEvent)
    {
        // After a match list is auto-created, show the match list page.
        mViewBinding.viewPager.currentItem = 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeagueGroupPageEvent(event: LeagueGroupPageEvent)
    {
        // ViewPager clamps an out-of-range index to the first or last page.
        mViewBinding.viewPager.currentItem = event.index
    }
}
