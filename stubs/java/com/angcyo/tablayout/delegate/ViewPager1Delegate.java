// Stand-in for DslTabLayout (com.angcyo.tablayout), which no registry serves:
// links a ViewPager and a DslTabLayout both ways: a tab the user picks moves the pager, a page the
// pager shows selects the tab.
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.ViewPagerDelegate;

/**
 * Passes the pager's page events to the tab layout, if any, and moves the pager only on a user's
 * tab change, smoothly when one page away.
 */
public class ViewPager1Delegate implements ViewPager.OnPageChangeListener, ViewPagerDelegate {
    private final ViewPager viewPager;
    private final DslTabLayout dslTabLayout;

    public ViewPager1Delegate(ViewPager viewPager, DslTabLayout dslTabLayout) {
        this.viewPager = viewPager;
        this.dslTabLayout = dslTabLayout;
        viewPager.addOnPageChangeListener(this);
        if (dslTabLayout != null) {
            dslTabLayout.setupViewPager(this);
        }
    }

    @Override
    public int onGetCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser) {
        if (fromUser) {
            viewPager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (dslTabLayout != null) {
            dslTabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (dslTabLayout != null) {
            dslTabLayout.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (dslTabLayout != null) {
            dslTabLayout.onPageScrollStateChanged(state);
        }
    }
}
