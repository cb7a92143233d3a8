// Stand-in for DslTabLayout (com.angcyo.tablayout), which no registry serves:
// the link from the tab layout to a pager.
package com.angcyo.tablayout;

public interface ViewPagerDelegate {
    int onGetCurrentItem();

    void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser);
}
