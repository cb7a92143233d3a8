/*
 * Feeds a fixed list of fragments to a ViewPager through the state-saving adapter, titled from an
 * optional parallel list, with only the current page resumed.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class FragmentRefreshPagerAdapter(
  fragmentManager: FragmentManager,
  val fragments: List<Fragment>,
  val titles: List<String>? = emptyList()
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  override fun getCount(): Int {
    return fragments.size
  }

  override fun getItem(position: Int): Fragment {
    return fragments.get(position)
  }

  override fun getPageTitle(position: Int): CharSequence {
    // A null titles list or a missing entry gives an empty title.
    return titles?.getOrNull(position) ?: ""
  }

  /**
   * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and rebuild all
   * fragments.
   */
  override fun getItemPosition(`object`: Any): Int {
    return PagerAdapter.POSITION_NONE
  }
}
