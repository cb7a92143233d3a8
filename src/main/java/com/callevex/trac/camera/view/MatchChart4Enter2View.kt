/*
 * Lays out the semifinal-to-final bracket, with two semifinal cards at tops 24 and 336 and the
 * final card between them at 162. Connectors, tags and match numbers are added on top in init. The
 * two helpers each place a fixed-size drawable at a dp position and can mirror it.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.constant.CommonConstant.MatchChartCardStyle
import com.callevex.trac.camera.constant.CommonConstant.MatchChartPosition

/**
 * @Description:4进2对阵图，半决赛
 */
class MatchChart4Enter2View(context: Context, attrs: AttributeSet?) : MatchChartView(context, attrs) {

    init {
        //半决赛四个团体对抗赛
        addDoubleHorizontalTeamView(MatchChartPosition._4Enter2_1, 20, 24, MatchChartCardStyle.ADD)
        addDoubleHorizontalTeamView(MatchChartPosition._4Enter2_2, 20, 336, MatchChartCardStyle.ADD)
        //决赛
        addFinalTeamView(68, 162, style = MatchChartCardStyle.PENDING)

        //-------------线条绘制
        addRoundLineView(94, 58)
        // Round lines are 93 wide, so the mirrored copy at 187 = 94 + 93 abuts the first and forms
        // a symmetric bracket.
        addRoundLineView(187, 58, true)


        val yOffset = 228
        // The lower pair is shifted down 228 and flipped vertically so that it faces the final.
        addRoundLineView(94, 58 + yOffset, false, true)
        addRoundLineView(187, 58 + yOffset, true, true)

        addLineView(184, 110)
        addLineView(184, 234, true)

        //tag
        val maxWidth=if(LanguageUtil.isChineseLocale()) 40 else 55
        addTagView(167, 96,maxWidth, R.string.match_chart_tag_4_2)
        addTagView(167, 58 + yOffset,maxWidth, R.string.match_chart_tag_4_2)


        //编号
        addMatchIndexView(28, 11, MatchChartPosition._4Enter2_1)
        addMatchIndexView(28, 323, MatchChartPosition._4Enter2_2)
        // Numbers sit 13 above the semifinal cards (11, 323) and 19 above the final (143 = 162 -
        // 19).
        addMatchIndexView(68, 143, MatchChartPosition._2Enter1)


    }


    /**
     * Draws a stretched 7 × 52 dp connector. mirrorY makes the one at 234 mirror the one at 110.
     */
    fun addLineView(left: Int, top: Int,  mirrorY: Boolean = false) {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.vector_chart_4_enter_2_line)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        if (mirrorY) {
            imageView.scaleY = -1f
        }
        val layoutParams = FrameLayout.LayoutParams(7.dpToPx().toInt(), 52.dpToPx().toInt())
        layoutParams.leftMargin = left.dpToPx().toInt()
        layoutParams.topMargin = top.dpToPx().toInt()
        addView(imageView, layoutParams)
    }

    /**
     * No scaleType is set here, so the ImageView default FIT_CENTER keeps the drawable's aspect
     * ratio inside the 93 × 52 box.
     */
    fun addRoundLineView(left: Number, top: Number, mirrorX: Boolean = false, mirrorY: Boolean = false) {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.vector_chart_4_enter_2_round_line)
        if (mirrorX) {
            imageView.scaleX = -1f
        }
        if (mirrorY) {
            imageView.scaleY = -1f
        }
        val layoutParams = FrameLayout.LayoutParams(93.dpToPx().toInt(), 52.dpToPx().toInt())
        layoutParams.leftMargin = left.dpToPx().toInt()
        layoutParams.topMargin = top.dpToPx().toInt()
        addView(imageView, layoutParams)
    }


}
