/*
 * Renders one live-scoring button with a small label made of a sign and a score-type string, a
 * large signed or unsigned number, and a rounded, outlined background whose fill depends on the
 * button slot and the score's sign. updateScore is the single entry point. It sets both texts,
 * calls updateScoreTextSize for the label, re-anchors the large number to the left or right edge,
 * and replaces the background, so each call rewrites all the state the previous call left.
 */
package com.callevex.trac.camera.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.inflater
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.SimpleScoreBean
import com.callevex.trac.camera.databinding.LiveScoringNumViewBinding
import kotlin.math.abs

class LiveScoringNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflated with this view as parent, so the layout's views are added directly into this
     * ConstraintLayout.
     */
    val binding = LiveScoringNumViewBinding.inflate(context.inflater, this)


    @SuppressLint("SetTextI18n")
    fun updateScore(
        index: Int,
        scoreBean: SimpleScoreBean,
        isLeft: Boolean,
        isExpand: Boolean,
        isPadLayout: Boolean
    ) = binding.run<LiveScoringNumViewBinding, Unit> {
        var scoreStr = StringBuffer()
        // Any score not above zero, including 0, gets "-". The label shows the sign and the type
        // text but never the value.
        scoreStr.append(if (scoreBean.score > 0) "+" else "-")
        // Only the expanded phone layout breaks the label onto two lines, with the sign above the
        // text.
        if (isExpand && !isPadLayout) {
            scoreStr.append("\n")
        }
        scoreStr.append(context.getString(scoreBean.scoreStr))
        tvScore.text = scoreStr.toString()
        //计分类型文本大小处理
        updateScoreTextSize(this, isExpand, isPadLayout)
        // When expanded, the sign is already in the label, so the big number is unsigned: score 3
        // shows "3" expanded and "+3" collapsed, and score -2 shows "-2" collapsed.
        tvBigScore.text = StringBuffer().apply {
            if (!isExpand) {
                append(if (scoreBean.score > 0) "+" else "-")
            }
            append(abs(scoreBean.score))
        }.toString()
        // Both horizontal sides are cleared before one is connected. A reused view would otherwise
        // keep the old side and be pinned to both edges. Clearing also drops the layout's margin,
        // so the side is connected with it again and the number stays inside its button.
        val constraintSet = ConstraintSet().apply {
            clone(this@LiveScoringNumberView)
            clear(tvBigScore.id, ConstraintSet.LEFT)
            clear(tvBigScore.id, ConstraintSet.RIGHT)
        }
        // A left button pins the number to the parent's right edge with a 12dp margin and nudges
        // it 5dp further right. Otherwise it pins to the left edge and resets translationX, which
        // would keep the previous call's shift.
        if (isLeft) {
            constraintSet.connect(tvBigScore.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, context.getDimension(R.dimen.dp12).toInt())
            tvBigScore.translationX = context.getDimension(R.dimen.dp5)
        } else {
            constraintSet.connect(tvBigScore.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, context.getDimension(R.dimen.dp12).toInt())
            tvBigScore.translationX = 0f
        }
        constraintSet.applyTo(this@LiveScoringNumberView)
        // A new drawable is built on each call, with a 1dp stroke and 12dp corners.
        background=DrawableCreator.Builder().run {
            setStrokeWidth(context.getDimension(R.dimen.dp1))
            setCornersRadius(context.getDimension(R.dimen.dp12))
            setStrokeColor(context.getColorRes(R.color.common_color_ffffff))
            // Slots 0-1, 2-3 and 4-5 each pick a colour pair, the first for positive scores and
            // the second otherwise. Any other index sets no fill, leaving only the stroke.
            when (index) {
                0, 1->{
                    if (scoreBean.score   > 0) {
                        setSolidColor(context.getColorRes(R.color.common_color_22a06b))
                    } else {
                        setSolidColor(context.getColorRes(R.color.common_color_216e4e))
                    }
                }
                2, 3->{
                    if (scoreBean.score   > 0) {
                        setSolidColor(context.getColorRes(R.color.common_color_164b35))
                    } else {
                        setSolidColor(context.getColorRes(R.color.common_color_133527))
                    }
                }
                4, 5->{
                    if (scoreBean.score   > 0) {
                        setSolidColor(context.getColorRes(R.color.common_color_d97008))
                    } else {
                        setSolidColor(context.getColorRes(R.color.common_color_b65c02))
                    }
                }
                else -> {}
            }
            build()
        }
    }

    /**
     * The pad layout always uses 10sp. The phone layout uses 20sp when expanded (two-line label)
     * and 26sp when collapsed. Sizes are passed as COMPLEX_UNIT_PX, so the getDimension result is
     * applied without being scaled again.
     */
    fun updateScoreTextSize(binding: LiveScoringNumViewBinding, isExpand: Boolean, isPadLayout: Boolean) {
        if (isPadLayout) {
            binding.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp10))
        } else {
            if (isExpand) {
                binding.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp20))
            } else {
                binding.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimension(R.dimen.sp26))
            }

        }


    }


}
