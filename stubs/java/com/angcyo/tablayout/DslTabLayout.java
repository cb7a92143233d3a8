// Stand-in for DslTabLayout (com.angcyo.tablayout), which no registry serves:
// a horizontal LinearLayout whose children are the tabs. It keeps the current index, selects the
// default tab at first layout, selects a tab when it is clicked, tells the index observers
// (fromIndex, toIndex, reselect, fromUser) and the pager delegate, and follows the pager. Nothing
// else (indicator, badges) is drawn.
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public class DslTabLayout extends LinearLayout {
    private final DslSelector dslSelector = new DslSelector(this);
    private final List<Function4<? super Integer, ? super Integer, ? super Boolean, ? super Boolean, Unit>>
            indexObservers = new ArrayList<>();
    private DslTabLayoutConfig tabLayoutConfig = new DslTabLayoutConfig();
    private ViewPagerDelegate viewPagerDelegate;
    private int currentItemIndex = -1;
    private int tabDefaultIndex;
    /**
     * Only kept for the getters here: tabs take wrap-content LinearLayout params, so itemWidth and
     * itemAutoEquWidth size no tab, unlike DslTabLayout, which uses them to size its tabs.
     */
    private int itemWidth = -3;
    private boolean itemAutoEquWidth;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public DslTabLayoutConfig getTabLayoutConfig() {
        return tabLayoutConfig;
    }

    public void setTabLayoutConfig(DslTabLayoutConfig tabLayoutConfig) {
        this.tabLayoutConfig = tabLayoutConfig;
    }

    public DslSelector getDslSelector() {
        return dslSelector;
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public int getTabDefaultIndex() {
        return tabDefaultIndex;
    }

    public void setTabDefaultIndex(int tabDefaultIndex) {
        this.tabDefaultIndex = tabDefaultIndex;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public boolean getItemAutoEquWidth() {
        return itemAutoEquWidth;
    }

    public void setItemAutoEquWidth(boolean itemAutoEquWidth) {
        this.itemAutoEquWidth = itemAutoEquWidth;
    }

    public void observeIndexChange(
            Function4<? super Integer, ? super Integer, ? super Boolean, ? super Boolean, Unit> action) {
        observeIndexChange(null, action);
    }

    public void observeIndexChange(
            Function1<? super DslTabLayoutConfig, Unit> config,
            Function4<? super Integer, ? super Integer, ? super Boolean, ? super Boolean, Unit> action) {
        if (config != null && tabLayoutConfig != null) {
            config.invoke(tabLayoutConfig);
        }
        indexObservers.add(action);
    }

    public void setupViewPager(ViewPagerDelegate viewPagerDelegate) {
        this.viewPagerDelegate = viewPagerDelegate;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, true, false);
    }

    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        int fromIndex = currentItemIndex;
        boolean reselect = fromIndex == index;
        currentItemIndex = index;
        updateStyle();
        if (!notify) {
            return;
        }
        for (Function4<? super Integer, ? super Integer, ? super Boolean, ? super Boolean, Unit> observer
                : new ArrayList<>(indexObservers)) {
            observer.invoke(fromIndex, index, reselect, fromUser);
        }
        if (viewPagerDelegate != null) {
            viewPagerDelegate.onSetCurrentItem(fromIndex, index, reselect, fromUser);
        }
    }

    void updateStyle() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean select = i == currentItemIndex;
            if (tabLayoutConfig != null && tabLayoutConfig.getOnStyleItemView() != null) {
                tabLayoutConfig.getOnStyleItemView().invoke(child, i, select);
            } else {
                child.setSelected(select);
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // No indicator is drawn, so scrolling changes nothing.
    }

    public void onPageSelected(int position) {
        if (position != currentItemIndex) {
            setCurrentItem(position, true, false);
        }
    }

    public void onPageScrollStateChanged(int state) {
        // No indicator is drawn, so the scroll state changes nothing.
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfChild(v);
                if (index >= 0) {
                    setCurrentItem(index, true, true);
                }
            }
        });
        if (currentItemIndex >= 0) {
            updateStyle();
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (currentItemIndex >= getChildCount()) {
            currentItemIndex = -1;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (currentItemIndex < 0 && tabDefaultIndex < getChildCount()) {
            int index = viewPagerDelegate != null ? viewPagerDelegate.onGetCurrentItem() : tabDefaultIndex;
            setCurrentItem(index, true, false);
        }
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
