/*
 * Hosts two cloud video pages in a ViewPager and keeps a radio-button tab group in step with it.
 * Tapping a tab moves the pager, and swiping the pager checks the matching tab. Each child page's
 * view is registered with the pager once it is created. A parent can call refreshCurrentFragment
 * to reload whichever page is showing.
 */
package com.callevex.trac.camera.activity.main.fragment.video.fragment

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.fragments.FragmentTitlePagerAdapter
import com.callevex.common.base.fragment.BaseFragment
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.FragmentParentCloudVideoBinding

class ParentCloudVideoFragment : BaseFragment<FragmentParentCloudVideoBinding>() {

  companion object {

    fun newInstance(isShowPage: Boolean, index: Int): ParentCloudVideoFragment {
      return ParentCloudVideoFragment().apply {
        // Stores the index under "int_key" and the show-page flag under "bool_key".
        arguments = bundleOf("int_key" to index, "bool_key" to isShowPage)
      }
    }
  }

  /**
   * The order of this list sets the pager order, so position 0 must stay the match tab and
   * position 1 the train tab.
   */
  private val fragmentList by lazy {
    arrayOf(
      CloudVideoFragment.newInstance(0, false, false, 0),
      CloudVideoFragment.newInstance(0, false, true, 1)
    ).toList()
  }

  override fun initView() {

  }

  override fun initData() {
    setupViewPager()
  }

  fun refreshCurrentFragment(isRefresh: Boolean) {
    // The pager's current item is used directly as an index into fragmentList, so the two must
    // stay the same length.
    val currentFragment = fragmentList[getBinding().viewPager.currentItem]
    currentFragment?.loadCloudVideos(isRefresh)
  }

  private fun setupViewPager() {
    getBinding().viewPager.adapter =
      FragmentTitlePagerAdapter(childFragmentManager, fragmentList)
    // Hands each child page's view to the pager, keyed by the page index in its arguments
    childFragmentManager.registerFragmentLifecycleCallbacks(
      object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(
          fm: FragmentManager,
          f: Fragment,
          v: View,
          savedInstanceState: Bundle?
        ) {
          // Children with no "int_key" argument default to -1 and are not registered with the
          // pager.
          val position = f.arguments?.getInt("int_key", -1) ?: -1
          if (position != -1) {
            getBinding().viewPager.putPageView(v, position)
          }
        }
      },
      false
    )
    getBinding().viewPager.addOnPageChangeListener(PageChangeListener())
    getBinding().rgbVideo.setOnCheckedChangeListener { group, checkId ->
      onTabChecked(getBinding(), group, checkId)
    }
  }

  private fun onTabChecked(
    binding: FragmentParentCloudVideoBinding,
    group: RadioGroup,
    checkId: Int
  ) {
    val rb = group.findViewById<RadioButton>(checkId)
    if (rb.isChecked) {
      // Each radio button's tag holds the index of its page
      val position = rb.tag.toString().toInt()
      // Moving the pager only when the position differs keeps the tab and page listeners from
      // re-triggering each other.
      if (binding.viewPager.currentItem != position) {
        binding.viewPager.currentItem = position
      }
    }
  }

  private inner class PageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
      getBinding().viewPager.setCurrentPage(position)
      // Page 0 maps to rbt_match and any other page to rbt_train. The tab is checked only if it is
      // not already checked, which stops a redundant change event.
      if (position == 0) {
        if (!getBinding().rbtMatch.isChecked) {
          getBinding().rgbVideo.check(R.id.rbt_match)
        }
      } else {
        if (!getBinding().rbtTrain.isChecked) {
          getBinding().rgbVideo.check(R.id.rbt_train)
        }
      }
      getBinding().viewPager.setCurrentPage(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

  }

  override fun useDarkStatusBarFont(): Boolean {
    return false
  }

}
