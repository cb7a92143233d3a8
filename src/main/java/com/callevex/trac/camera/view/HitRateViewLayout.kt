/*
 * Shows hit-rate results by tinting image views and filling DescriptionTextView labels, both found
 * by tag inside an inflated layout. setData walks a list of HitRateDataBean entries. Each entry's
 * areaType selects the image tagged with that number and the text tagged with "t" plus that
 * number. The entry's level chooses the tint, and its counts fill the label.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.inflater
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.HitRateDataBean
import com.callevex.trac.camera.databinding.HitRateViewLayoutBinding
import java.util.ArrayList

class HitRateViewLayout : ConstraintLayout {
    val binding: HitRateViewLayoutBinding =
        HitRateViewLayoutBinding.inflate(context.inflater, this)


    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        disableClipping()
    }

    /**
     * Lets children draw outside their own bounds and into this layout's padding.
     */
    fun disableClipping() {
        clipChildren = false
        clipToPadding = false
    }

    companion object {
        var TAG: String = HitRateViewLayout::class.java.simpleName
    }

    fun setData(dataList: ArrayList<HitRateDataBean>) {
        dataList.forEach { data ->
            val imageView = findViewWithTag<ImageView>(data.areaType.toString())
            val textView = findViewWithTag<DescriptionTextView>("t" + data.areaType)
            when (data.level) {
                -1 -> {
                    imageView.imageTintList =
                        ColorStateList.valueOf(context.getColorRes(R.color.common_color_85b8ff))
                }

                0 -> {
                    imageView.imageTintList =
                        ColorStateList.valueOf(context.getColorRes(R.color.common_color_f5cd47))
                }

                else -> {
                    imageView.imageTintList =
                        ColorStateList.valueOf(context.getColorRes(R.color.common_color_f18d13))
                }
            }
            // Zero shots overrides any level color with the neutral tint, because this check runs
            // after the level tint is set.
            if (data.shootCount == 0) {
                imageView.imageTintList =
                    ColorStateList.valueOf(context.getColorRes(R.color.color_e5e6ed))
            }
            // The second text is score over shots; for example, scoreCount 3 and shootCount 5 give
            // "3/5".
            textView.setTexts(data.value, "${data.scoreCount}/${data.shootCount}")
        }
    }
}
