/*
 * Keeps a ViewPager and an optional DslTabLayout in step in both directions. Construction
 * registers the linker as the pager's page-change listener and as the tab layout's pager delegate,
 * so building it twice for one pager adds a second listener. Pager scroll and selection events are
 * forwarded to the tab layout, and tab selections made by the user move the pager.
 */
package app.tabs

import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate
import kotlin.math.abs

//关联[ViewPager]和[DslTabLayout]
open class ViewPagerTabLinker(
  val viewPager: ViewPager,
  val tabLayout: DslTabLayout?,
  /**页面滚动时, 是否使用平滑模式*/
  val forceSmoothScroll: Boolean? = null
) : ViewPager.OnPageChangeListener, ViewPagerDelegate {

  companion object {
    /**创建一个实例*/
    fun create(
      viewPager: ViewPager,
      tabLayout: DslTabLayout?,
      forceSmoothScroll: Boolean? = null
    ): ViewPagerTabLinker {
      return ViewPagerTabLinker(viewPager, tabLayout, forceSmoothScroll)
    }
  }

  init {
    viewPager.addOnPageChangeListener(this)
    tabLayout?.setupViewPager(this)
  }

  //return:pagerCurrentItem
  override fun onGetCurrentItem(): Int {
    return viewPager.currentItem
  }

  //tab selected: set pager current item
  override fun onSetCurrentItem(
    fromIndex: Int,
    toIndex: Int,
    reselect: Boolean,
    fromUser: Boolean
  ) {
    // Only user-initiated tab selections move the pager, and all other selections are ignored
    // here.
    if (fromUser) {
      // Without a forced setting, the pager scrolls smoothly only to a neighbouring page, so going
      // from 2 to 3 animates and going from 0 to 4 jumps.
      val smooth = forceSmoothScroll
        ?: (abs(toIndex - fromIndex) <= 1)
      viewPager.setCurrentItem(toIndex, smooth)
    }
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    tabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)
  }

  override fun onPageSelected(position: Int) {
    tabLayout?.onPageSelected(position)
  }

  override fun onPageScrollStateChanged(state: Int) {
    tabLayout?.onPageScrollStateChanged(state)
  }
}
