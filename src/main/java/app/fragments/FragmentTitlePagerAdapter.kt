/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentPagerAdapter, titled from an
 * optional parallel list, with only the current page resumed.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTitlePagerAdapter(
  fragmentManager: FragmentManager,
  val fragments: List<Fragment>,
  val titles: List<String>? = emptyList()
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  override fun getCount(): Int {
    return fragments.size
  }

  override fun getItem(position: Int): Fragment {
    return fragments.get(position)
  }

  override fun getPageTitle(position: Int): CharSequence {
    // A titles list that is null or shorter than the fragments yields an empty title, not an
    // exception.
    return titles?.getOrNull(position) ?: ""
  }
}
