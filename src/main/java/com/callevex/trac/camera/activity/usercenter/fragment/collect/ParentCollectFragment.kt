/*
 * Shows two CollectFragment pages, built with arguments 0 and 1, in a ViewPager under two tab
 * labels. Label clicks and page swipes both end in selectTab. That method marks one label as
 * selected and moves the pager, so the labels and the page stay in step whichever way the user
 * switches.
 */
package com.callevex.trac.camera.activity.usercenter.fragment.collect

import androidx.viewpager.widget.ViewPager
import app.fragments.FragmentTitlePagerAdapter
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.trac.camera.databinding.FragmentParentCollectBinding

class ParentCollectFragment: BaseFragment<FragmentParentCollectBinding>(),ViewPager.OnPageChangeListener {
    companion object {
        fun newInstance() = ParentCollectFragment()
    }
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        selectTab(position)
    }

    override fun initView() {
        // Registering this fragment as the listener sends each swipe through onPageSelected and on
        // to selectTab.
        mViewBinding.viewPager.addOnPageChangeListener(this)
        mViewBinding.tvCurrentTeam.setDebouncedClickListener {
            selectTab(0)
        }
        mViewBinding.tvOtherTeam.setDebouncedClickListener {
            selectTab(1)
        }
    }

    override fun initData() {
        initPager()
    }
    override fun useDarkStatusBarFont(): Boolean {
        return false
    }

    private fun initPager(){
        mViewBinding.apply {
            val list = listOf(
                CollectFragment.newInstance(0),
                CollectFragment.newInstance(1)
                )
            val titlePagerAdapter = FragmentTitlePagerAdapter(childFragmentManager,list)
            viewPager.adapter= titlePagerAdapter
            selectTab(0)
        }
    }

    /**
     * Any position other than 0 counts as the second tab. For example, position 1 unselects
     * tvCurrentTeam, selects tvOtherTeam and sets currentItem to 1.
     */
    private fun selectTab(position: Int){
        mViewBinding.apply {
            tvCurrentTeam.isSelected=position==0
            tvOtherTeam.isSelected=position!=0
            if(position==0){
                viewPager.currentItem = 0
            }else{
                viewPager.currentItem = 1
            }
        }
    }
}
