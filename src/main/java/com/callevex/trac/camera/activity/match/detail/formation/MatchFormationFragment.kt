/*
 * Hosts two formation pages, one per team, in a ViewPager driven by a two-button tab group.
 * initData builds both pages from the same route with the match bean, passing a bool_key of true
 * for the first page and false for the second. initView reads that list, attaches the pages and
 * keeps the tabs and the pager selecting the same page in both directions.
 */
package com.callevex.trac.camera.activity.match.detail.formation

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.fragments.FragmentTitlePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.common.utils.RouteNavigator
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.databinding.FragmentMatchDetailFormationBinding

@Route(path = "/match/detail_formation_fragment")
class MatchFormationFragment : BaseFragment<FragmentMatchDetailFormationBinding>() {


    /**
     * Null when arguments are missing or hold something other than a MathDetailBean under that
     * key.
     */
    val detailBean: MathDetailBean? by lazy {
        arguments?.get("match_detail_bean") as? MathDetailBean
    }

    /**
     * Filled by initData; reading it in initView before that throws the lateinit error.
     */
    lateinit var mFragmentList: ArrayList<Fragment>

    override fun initView() {
        val binding = this.mViewBinding
        binding.apply {
            viewPager.adapter = FragmentTitlePagerAdapter(childFragmentManager, mFragmentList)
            viewPager.addOnPageChangeListener(pageChangeListener)
            // Any checked id other than rbtn_home selects page 1.
            rgpTab.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rbtn_home) {
                    viewPager.setCurrentItem(0)
                } else {
                    viewPager.setCurrentItem(1)
                }
            }
            // Checked after the listener is set, so selecting the first tab also moves the pager
            // to page 0.
            rgpTab.check(R.id.rbtn_home)
        }
    }


    override fun initData() {
        mFragmentList = arrayListOf(
            RouteNavigator.getFragment(
                "/match/detail_formation_team_fragment",
                "match_detail_bean", detailBean, "bool_key", true
            ),
            RouteNavigator.getFragment(
                "/match/detail_formation_team_fragment",
                "match_detail_bean", detailBean, "bool_key", false
            )
        )
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageSelected(position: Int) {
            if (position == 0) {
                mViewBinding.rgpTab.check(R.id.rbtn_home)
            } else {
                mViewBinding.rgpTab.check(R.id.rbtn_guest)
            }
        }
    }
}
