/*
 * Links a ViewPager to a DslTabLayout, then reapplies the tab item styling.
 */
package com.callevex.trac.camera.util

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout
import app.tabs.ViewPagerTabLinker

object TabLayoutHelper {

    /**
     * 安装 ViewPager
     */
    fun installViewPager(viewPager: ViewPager, dslTabLayout: DslTabLayout) {
        ViewPagerTabLinker.create(viewPager, dslTabLayout)
        //默认:加载效果
        val tabConfig = dslTabLayout.tabLayoutConfig
        // The current onStyleItemView is captured and wrapped, so the installed callback only
        // forwards to it. updateStyle then restyles the tabs.
        val source = tabConfig?.onStyleItemView
        dslTabLayout.tabLayoutConfig?.run {
            onStyleItemView = { itemView: View, index: Int, select: Boolean ->
                source?.invoke(itemView, index, select)
            }
        }
        dslTabLayout.dslSelector.updateStyle()
    }
}
