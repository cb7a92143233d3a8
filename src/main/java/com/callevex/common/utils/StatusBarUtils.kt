/*
 * Reads the status bar height for a fragment through ImmersionBar.
 */
package com.callevex.common.utils

import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

object StatusBarUtils {

    fun getStatusBarHeight(fragment: Fragment): Int = ImmersionBar.getStatusBarHeight(fragment)
}
