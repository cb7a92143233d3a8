/*
 * Shows a circle marker with a title that sits above the circle by default, or below it when the
 * styled position attribute is 1. Construction reads the styled attributes, rewires the
 * constraints and builds the circle's oval background. measureCircle must run after layout to fill
 * viewHeight and the circle size. circleCenterY and the parent-coordinate getters read those
 * cached fields rather than live sizes, so they stay zero until then.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.SiteTranslateViewBinding

class SiteTranslateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = SiteTranslateViewBinding.inflate(context.inflater, this)

    /**
     * 0顶部，1底部
     */
    var titlePosition: Int = 0

    /**
     * Cached by measureCircle; stays zero until it runs.
     */
    var viewHeight: Int = 0

    /**
     * 圆心在父View中的X坐标
     */
    val circleOnTopParentX: Float
        get() = left + circleView.x + circleCenterWidth / 2

    /**
     * 圆心在父View中的Y坐标
     */
    val circleOnTopParentY: Float
        get() = top + circleView.y + circleCenterHeight / 2


    private val circleView: TextView
        get() = binding.tvCircle

    /**
     * Cached circle size, written only by measureCircle; zero before that.
     */
    var circleCenterHeight: Int = 0
    var circleCenterWidth: Int = 0

    /**
     * 按下时候的手指id
     */
    var pointerId: Int? = null

    /**
     * 圆心Y坐标
     */
    val circleCenterY: Int
        get() = if (titlePosition == 0) {
            // With the title on top, the circle is at the bottom, so its centre is half a circle
            // up from the view's bottom: height 100 and circle 40 give 80.
            viewHeight - circleCenterHeight / 2
        } else {
            // With the title below, the circle is pinned to the top, so the centre is half its
            // height; integer division truncates, so a 41 px circle gives 20.
            circleCenterHeight / 2
        }

    var title: String? = null
        private set

    init {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        val typeArr = context.obtainStyledAttributes(attrs, R.styleable.SiteIdentificationStyle)
        // Attributes are read by raw index rather than generated constants, so each index must
        // match that attribute's position in SiteIdentificationStyle.
        titlePosition = typeArr.getInt(1, 0)
        title = typeArr.getString(2)
        // The colour is read with getInt and falls back to the common dark colour when the
        // attribute is absent.
        val circleBgColor = typeArr.getInt(
            0,
            context.getColorRes(R.color.common_1c1f2a)
        )
        typeArr.recycle()
        val set = ConstraintSet()
        // Cloning copies the inflated layout's constraints, so applyTo changes only what is edited
        // below.
        set.clone(this)
        set.constrainWidth(binding.tvTitle.id, context.getDimensionOffset(R.dimen.dp65))
        if (titlePosition == 1) {
            //圆形在顶部，textView在下
            set.clear(binding.tvCircle.id, ConstraintSet.TOP)
            // The old top anchor is cleared first so the circle is held only by the parent's top
            // edge.
            set.connect(
                binding.tvCircle.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            // The title loses its old top anchor, gets a small top margin and is hung below the
            // circle's bottom edge.
            set.clear(binding.tvTitle.id, ConstraintSet.TOP)
            set.setMargin(
                binding.tvTitle.id,
                ConstraintSet.TOP,
                context.getDimensionOffset(R.dimen.dp3)
            )
            set.connect(binding.tvTitle.id, ConstraintSet.TOP, binding.tvCircle.id, ConstraintSet.BOTTOM)
        }
        set.applyTo(this)
        binding.tvTitle.text = title
        val drawable = DrawableCreator.Builder()
            .setStrokeWidth(context.getDimension(R.dimen.dp2).toFloat())
            .setStrokeColor(context.getColorRes(R.color.common_color_ffffff))
            .setShape(DrawableCreator.Shape.Oval)
            .setSolidColor(circleBgColor)
            .build()
        binding.tvCircle.background = drawable

        // Outside Chinese locales the title takes the sp8 dimension, passed as pixels via
        // COMPLEX_UNIT_PX so the value is not scaled a second time.
        if (LanguageUtil.isNotChineseLocale()) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getDimension(R.dimen.sp8))
        }


    }

    /**
     * 测量View
     */
    fun measureCircle() {
        // Before the first layout these sizes read zero, which would put every centre getter at
        // the view's origin.
        viewHeight = height
        circleCenterWidth = circleView.width
        circleCenterHeight = circleView.height
    }

    /**
     * Only the text changes; the title property keeps the value read from the attributes.
     */
    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * Takes a string resource id rather than literal text.
     */
    fun setTitle(title: Int) {
        binding.tvTitle.setText(title)
    }
}
