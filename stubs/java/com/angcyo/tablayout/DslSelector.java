// Stand-in for DslTabLayout (com.angcyo.tablayout), which no registry serves:
// selects one tab of the layout by index.
package com.angcyo.tablayout;

public class DslSelector {
    private final DslTabLayout tabLayout;

    DslSelector(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void selector(int index) {
        tabLayout.setCurrentItem(index);
    }

    /** Re-applies the tab style to every tab. */
    public void updateStyle() {
        tabLayout.updateStyle();
    }
}
