/*
 * Helpers that scale a view's layout size, register child fragment views with a
 * ViewPagerForScrollView by their stored position, and shrink text outside Chinese locales.
 */
package com.callevex.trac.camera.extension

import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.callevex.common.extension.getDimension
import com.callevex.common.utils.LanguageUtil
import com.callevex.common.view.ViewPagerForScrollView
import com.callevex.trac.camera.R
import android.view.View

/*
* 缩放 View 大小
* */
fun View.scaleView(scaleRatio:Float) {
    val params = this.layoutParams
    // Only positive sizes are scaled, so MATCH_PARENT, WRAP_CONTENT and 0 keep their meaning; a
    // width of 33 at ratio 0.5 becomes 16 after toInt truncation.
    if (params.width > 0) params.width = (params.width * scaleRatio).toInt()
    if (params.height > 0) params.height = (params.height * scaleRatio).toInt()
    this.layoutParams = params
}

fun ViewPagerForScrollView.setFragmentPositions(childFragmentManager: FragmentManager) {
    for (fragment in childFragmentManager.fragments) {
        // Fragments without the int_key argument, or without a created view, are skipped.
        val position = fragment.arguments?.getInt("int_key", -1) ?: -1
        if (fragment.view != null && position != -1) {
            putPageView(fragment.requireView(), position)
        }
    }
}

fun TextView.shrinkTextSize() {
    if (LanguageUtil.isNotChineseLocale()){
        // Each call subtracts sp2 again from the current pixel size, so repeated calls keep
        // shrinking the text.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - context.getDimension(R.dimen.sp2))
    }
}
