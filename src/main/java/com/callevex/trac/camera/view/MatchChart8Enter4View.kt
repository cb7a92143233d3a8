/*
 * Builds a fixed tournament diagram for an eight-to-four stage, entirely in the constructor: four
 * ADD cards in the corners, two PENDING cards in the middle, a final card, then connector images,
 * tag labels and match-index labels. Each element sits at absolute left/top offsets converted with
 * dpToPx, so positions depend on one another. Moving a card needs matching changes to its
 * connectors, tags and index label. addRoundLine and addLine mirror one drawable with negative
 * scale so it serves every corner.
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
 * [8强赛]选手进4强赛[0-1]
 *  输赢场的分组
 */
class MatchChart8Enter4View : MatchChartView {

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {

        // The 20 dp bottom padding with clipping off lets children draw into the padding area
        // instead of being cut at its edge.
        setPadding(0, 0, 0, 20.dpToPx().toInt())
        clipToPadding = false

        // The four first-round cards form a 2x2 grid at x 20 and 205 and y 24 and 472.
        addDoubleVerticalTeamView(MatchChartPosition._8Enter4_1, 20, 24, MatchChartCardStyle.ADD)
        addDoubleVerticalTeamView(MatchChartPosition._8Enter4_2, 205, 24, MatchChartCardStyle.ADD)
        addDoubleVerticalTeamView(MatchChartPosition._8Enter4_3, 20, 472, MatchChartCardStyle.ADD)
        addDoubleVerticalTeamView(MatchChartPosition._8Enter4_4, 205, 472, MatchChartCardStyle.ADD)

        // The x offset of 113 sits about halfway between the corner columns: (20 + 205) / 2 =
        // 112.5.
        addDoubleVerticalTeamView(MatchChartPosition._4Enter2_1, 113, 136,  MatchChartCardStyle.PENDING)
        addDoubleVerticalTeamView(MatchChartPosition._4Enter2_2, 113, 360,  MatchChartCardStyle.PENDING)

        // The top of 248 is exactly midway between the two middle cards: (136 + 360) / 2 = 248.
        addFinalTeamView(68, 248, style = MatchChartCardStyle.PENDING)

        // Each connector is 21x79 dp, so the top pair spans y 95 to 174 and the bottom pair spans
        // y 394 to 473, touching the lower cards at 472.
        addRoundLine(93, 95)
        addRoundLine(263, 95, true)
        addRoundLine(93, 394, false, true)
        addRoundLine(263, 394, true, true)

        // The 40 dp lines span y 207 to 247, just above the final card at 248, and y 320 to 360,
        // ending at the second middle card.
        addLine(187, 207)
        addLine(187, 320, true)

        addTagView(78, 109, 34, R.string.match_chart_tag_8_4_normal)
        addTagView(263, 109, 34, R.string.match_chart_tag_8_4_normal)
        addTagView(78, 445, 34, R.string.match_chart_tag_8_4_normal)
        addTagView(263, 445, 34, R.string.match_chart_tag_8_4_normal)

        // The label is 40 dp in a Chinese locale and 55 dp otherwise, and both tags share that
        // width.
        val tagWidth = if(LanguageUtil.isChineseLocale()) 40 else 55
        addTagView(168, 221, tagWidth, R.string.match_chart_tag_4_2)
        addTagView(168, 333, tagWidth, R.string.match_chart_tag_4_2)

        // Each card's index label sits 8 dp right of and 13 dp above its card, e.g. card (20, 24)
        // gives label (28, 11).
        addMatchIndexView(28, 11, MatchChartPosition._8Enter4_1)
        addMatchIndexView(213, 11, MatchChartPosition._8Enter4_2 )
        addMatchIndexView(28, 459, MatchChartPosition._8Enter4_3)
        addMatchIndexView(213, 459, MatchChartPosition._8Enter4_4)

        addMatchIndexView(121, 123, MatchChartPosition._4Enter2_1)
        addMatchIndexView(121, 347, MatchChartPosition._4Enter2_2)

        // The final card gets its index label 19 dp above it at the same x, using _2Enter1.
        addMatchIndexView(68, 229, MatchChartPosition._2Enter1)
    }

    /**
     * The image is flipped with scale rather than with separate drawables. Scale pivots on the
     * view centre by default, so the flipped image keeps the same 21x79 box.
     */
    fun addRoundLine(left: Number, top: Number, mirrorX: Boolean = false, mirrorY: Boolean = false) {
        val iv = ImageView(context)
        iv.setImageResource(R.drawable.vector_chart_8_enter_4_round_line)
        // FIT_XY stretches the drawable to fill the box exactly.
        iv.scaleType = ImageView.ScaleType.FIT_XY

        if(mirrorX) iv.scaleX = -1f
        if(mirrorY) iv.scaleY = -1f

        val lp = FrameLayout.LayoutParams(21.dpToPx().toInt(), 79.dpToPx().toInt())
        lp.leftMargin = left.dpToPx().toInt()
        lp.topMargin = top.dpToPx().toInt()

        addView(iv, lp)
    }

    /**
     * Draws a 6x40 dp straight connector. It only flips vertically, since both lines run at the
     * same x of 187.
     */
    fun addLine(left: Number, top: Number, mirrorY: Boolean = false) {
        val iv = ImageView(context)
        iv.setImageResource(R.drawable.vector_chart_8_enter_4_line)
        iv.scaleType = ImageView.ScaleType.FIT_XY

        if(mirrorY) iv.scaleY = -1f

        val lp = FrameLayout.LayoutParams(6.dpToPx().toInt(), 40.dpToPx().toInt())
        lp.leftMargin = left.dpToPx().toInt()
        lp.topMargin = top.dpToPx().toInt()

        addView(iv, lp)
    }
}
