/*
 * Shows a vertical card of two score buttons for one team's simple football recording, drawn with
 * a rounded gradient border. bindScores stores teamId, gives each tagged child its score, and
 * wires that child's click to onItemScoreClickListener with the score value.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.getDimension
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.SimpleScoreBean
import com.callevex.trac.camera.databinding.FootballTeamRecordSimpleBinding

class RecordFootballSimpleScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val binding = FootballTeamRecordSimpleBinding.inflate(context.inflater, this, true)
    var onItemScoreClickListener: ((Int) -> Unit)? = null
    private var scores = ArrayList<Int>()
    private var mode: Int = 0

    var teamId: Long? = null

    init {
        background = DrawableCreator.Builder()
            .setCornersRadius(context.getDimension(R.dimen.dp20))
            .setStrokeWidth(context.getDimension(R.dimen.dp1))
            .setStrokeColor(context.getColorRes(R.color.common_color_cacedc))
            .setGradientColor(context.getColorRes(R.color.color_e5e6ed), context.getColorRes(R.color.common_color_ffffff))
            .build()
        orientation = VERTICAL
        context.obtainStyledAttributes(attrs, R.styleable.LiveRecordSimpleScoreView).let {
            // Reads attribute index 0 of LiveRecordSimpleScoreView, defaulting to 0; mode == 0 is
            // passed to each child as a flag.
            mode = it.getInt(0, 0)
            it.recycle()
        }
    }

    fun bindScores(teamId: Long?, isExpand: Boolean) {
        this.teamId = teamId
        scores = if (mode == 0) arrayListOf(1, -1) else arrayListOf(1, -1)
        scores.forEachIndexed { index, score ->
            findViewWithTag<LiveScoringNumberView>(index.toString()).apply {
                updateScore(index, SimpleScoreBean(R.string.football_scoring_oridinary_goal, score), mode == 0, isExpand, false)
                // Taps within 800 ms of the previous one are dropped; the listener receives the
                // score value, 1 or -1, not the index.
                setDebouncedClickListener(800L) {
                    onItemScoreClickListener?.invoke(score)
                }
            }
        }
    }
}
