/*
 * Lays out a fixed 16-to-8 bracket of eight first-round cards, four 8-to-4 cards, two semifinals
 * and the final, placed by absolute left/top values on a 92-unit vertical step. Connector images,
 * round tags and match-number labels are then added over the cards. Everything is built once in
 * init, and the child order sets the drawing order, so later lines and labels sit above the cards.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.callevex.common.utils.LanguageUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.constant.CommonConstant.MatchChartCardStyle
import com.callevex.trac.camera.constant.CommonConstant.MatchChartPosition

/**
 * @Description:16进8对阵图
 */
class MatchChart16Enter8View(context: Context, attrs: AttributeSet?) : MatchChartView(context, attrs) {

    init {


        // Right and bottom padding of 20dp with clipping off leaves room after the last column and
        // row while children may still draw into it.
        setPadding(0, 0, 20.dpToPx().toInt(), 20.dpToPx().toInt())
        setClipToPadding(false)
        //16进8  8个团体对抗赛
        addDoubleVerticalTeamView(
            MatchChartPosition._16Enter8_1,
            20,
            24,
            MatchChartCardStyle.ADD
        )
        // First-round cards step down by 92 from top 24: 24, 116, 208 … 668.
        addDoubleVerticalTeamView(MatchChartPosition._16Enter8_2, 20, 116, MatchChartCardStyle.ADD)
        addDoubleVerticalTeamView(MatchChartPosition._16Enter8_3, 20, 208, MatchChartCardStyle.ADD)
        addDoubleVerticalTeamView(MatchChartPosition._16Enter8_4, 20, 300, MatchChartCardStyle.ADD)
        addDoubleVerticalTeamView(MatchChartPosition._16Enter8_5, 20, 392, MatchChartCardStyle.ADD)
        addDoubleVerticalTeamView(MatchChartPosition._16Enter8_6, 20, 484, MatchChartCardStyle.ADD)
        addDoubleVerticalTeamView(MatchChartPosition._16Enter8_7, 20, 576, MatchChartCardStyle.ADD)
        addDoubleVerticalTeamView(MatchChartPosition._16Enter8_8, 20, 668, MatchChartCardStyle.ADD)

        //8进4  四个团体对抗赛
        addDoubleVerticalTeamView(
            MatchChartPosition._8Enter4_1,
            220,
            24 + 92.0 * 0.5,
            MatchChartCardStyle.PENDING
        )
        // Each next-round card sits midway between its two feeders: 24 + 92 × 0.5 = 70 lies
        // between 24 and 116, and 24 + 92 × 2.5 = 254 between 208 and 300.
        addDoubleVerticalTeamView(MatchChartPosition._8Enter4_2, 220, 24 + 92.0 * 2.5, MatchChartCardStyle.PENDING)
        addDoubleVerticalTeamView(MatchChartPosition._8Enter4_3, 220, 24 + 92.0 * 4.5, MatchChartCardStyle.PENDING)
        addDoubleVerticalTeamView(MatchChartPosition._8Enter4_4, 220, 24 + 92.0 * 6.5, MatchChartCardStyle.PENDING)

        //半决赛
        addDoubleVerticalTeamView(MatchChartPosition._4Enter2_1, 420, 24 + 92.0 * 1.5, MatchChartCardStyle.PENDING)
        // The same midpoint rule gives the semifinals 162 (between 70 and 254) and 530 (between
        // 438 and 622), and the final 24 + 92 × 3.5 = 346, between 162 and 530.
        addDoubleVerticalTeamView(MatchChartPosition._4Enter2_2, 420, 24 + 92.0 * 5.5, MatchChartCardStyle.PENDING)

        //决赛
        addFinalTeamView(620, 24 + 92.0 * 3.5, 16, MatchChartCardStyle.PENDING)


        //------------1/8线条
        addImageView(170, 60, 50, 92, R.drawable.vector_chart_16_enter_8_round_line)
        // First-round connectors are 92 tall and step by 184, one per pair of cards.
        addImageView(170, 244, 50, 92, R.drawable.vector_chart_16_enter_8_round_line)
        addImageView(170, 428, 50, 92, R.drawable.vector_chart_16_enter_8_round_line)
        addImageView(170, 612, 50, 92, R.drawable.vector_chart_16_enter_8_round_line)

        ///-----------1/4线条
        addImageView(370, 96 + 20.0 * 0.5, 50, 184, R.drawable.vector_chart_16_enter_4_round_line)
        // The second-round connectors start at 106 and 474, and each is 184 tall to span two
        // 8-to-4 cards.
        addImageView(370, 384 + 20.0 * 4.5, 50, 184, R.drawable.vector_chart_16_enter_4_round_line)

        ///------------1/2线条
        addImageView(570, 168 + 20.0 * 1.5, 170, 148, R.drawable.vector_chart_16_enter_2_round_line)
        // The lower connector starts 148 above 566, at 418, and is flipped vertically to mirror
        // the upper one at 198.
        addImageView(570, 456 + 20.0 * 5.5 - 148, 170, 148, R.drawable.vector_chart_16_enter_2_round_line, true)


        //-----tag
        addTagView(176, 96 + 20.0 * 0.5 - 7, 29, R.string.match_chart_tag_16_8_normal)
        // The first-round tags sit at 99, 283, 467 and 651, 184 apart.
        addTagView(176, 96 + 20.0 * 0.5 - 7 + 184, 29, R.string.match_chart_tag_16_8_normal)
        addTagView(176, 96 + 20.0 * 0.5 - 7 + 368, 29, R.string.match_chart_tag_16_8_normal)
        addTagView(176, 96 + 20.0 * 0.5 - 7 + 552, 29, R.string.match_chart_tag_16_8_normal)
        addTagView(376, 168 + 20.0 * 1.5 - 7, 29, R.string.match_chart_tag_8_4_normal)
        addTagView(376, 456 + 20.0 * 5.5 - 7, 29, R.string.match_chart_tag_8_4_normal)
        // Outside a Chinese locale the semifinal tags are 50 wide instead of 29. The two are
        // nudged 4 toward each other, to 195 and 555.
        val tagWidth = if (LanguageUtil.isChineseLocale()) 29 else 50
        addTagView(
            640,
            168 + 20.0 * 1.5 - 7 + 4,
            tagWidth,
            R.string.match_chart_tag_4_2
        )
        addTagView(
            640,
            456 + 20.0 * 5.5 - 7 - 4,
            tagWidth,
            R.string.match_chart_tag_4_2
        )

        //编号
        // 16进8
        addMatchIndexView(28, 11, MatchChartPosition._16Enter8_1)
        // Each number sits 13 above its card (11 = 24 - 13) and 8 in from the card's left of 20.
        addMatchIndexView(28, 103, MatchChartPosition._16Enter8_2)
        addMatchIndexView(28, 195, MatchChartPosition._16Enter8_3)
        addMatchIndexView(28, 287, MatchChartPosition._16Enter8_4)
        addMatchIndexView(28, 379, MatchChartPosition._16Enter8_5)
        addMatchIndexView(28, 471, MatchChartPosition._16Enter8_6)
        addMatchIndexView(28, 563, MatchChartPosition._16Enter8_7)
        addMatchIndexView(28, 655, MatchChartPosition._16Enter8_8)
        // 8进4
        addMatchIndexView(228, 24 + 92.0 * 0.5 - 13, MatchChartPosition._8Enter4_1)
        addMatchIndexView(228, 24 + 92.0 * 2.5 - 13, MatchChartPosition._8Enter4_2)
        addMatchIndexView(228, 24 + 92.0 * 4.5 - 13, MatchChartPosition._8Enter4_3)
        addMatchIndexView(228, 24 + 92.0 * 6.5 - 13, MatchChartPosition._8Enter4_4)
        // 半决赛
        addMatchIndexView(428,24+92.0*1.5-13,MatchChartPosition._4Enter2_1)
        addMatchIndexView(428,24+92.0*5.5-13,MatchChartPosition._4Enter2_2)
        // The final's number sits 19 above its card: 346 - 19 = 327.
        addMatchIndexView(620,24+92.0*3.5-19,MatchChartPosition._2Enter1)


    }


    /**
     * Places a drawable in a dp rectangle. Each value goes through dpToPx and is truncated to Int,
     * the margins set the position, FIT_XY stretches the image to exactly width × height, and
     * mirrorY flips it upside down.
     */
    fun addImageView(
        left: Number,
        top: Number,
        width: Number,
        height: Number,
        @DrawableRes resId: Int,
        mirrorY: Boolean = false
    ) {
        val imageView = ImageView(context)
        imageView.setImageResource(resId)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        if (mirrorY) {
            imageView.scaleY = -1f
        }
        val layoutParams = FrameLayout.LayoutParams(width.dpToPx().toInt(), height.dpToPx().toInt())
        layoutParams.leftMargin = left.dpToPx().toInt()
        layoutParams.topMargin = top.dpToPx().toInt()
        addView(imageView, layoutParams)
    }


}
