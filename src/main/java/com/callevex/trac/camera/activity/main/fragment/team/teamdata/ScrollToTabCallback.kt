/*
 * Registered on a child FragmentManager, it gives each newly created child view to the pager at
 * the index stored in that fragment's "int_key" argument, and skips fragments that have none.
 */
package com.callevex.trac.camera.activity.main.fragment.team.teamdata

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.callevex.common.view.ViewPagerForScrollView

class ScrollToTabCallback(private val view: ViewPagerForScrollView) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        // -1 covers both a missing key and missing arguments, and means the view is not tied to
        // any page.
        val tabIndex = f.arguments?.getInt("int_key", -1) ?: -1
        if (tabIndex != -1) {
            view.setViewForPosition(v, tabIndex)
        }
    }
}
