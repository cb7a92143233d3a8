/*
 * A rounded, bordered vertical panel that binds six score buttons for one team, three adding and
 * three subtracting. scoreMode is read from the view's first styleable attribute, defaulting to 0.
 * It and the pad flag choose the order of the buttons. bindScores finds each child
 * LiveScoringNumberView by the tags "0" to "5", configures it and gives it a debounced click that
 * passes its score value to onItemScoreClickListener.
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
import com.callevex.trac.camera.databinding.ViewLiveTeamRecordSimpleBinding

class LiveRecordSimpleScoreView : LinearLayout {

    constructor(context: Context) : this(context, null)

    private val binding = ViewLiveTeamRecordSimpleBinding.inflate(
        context.inflater, this, true
    )

    private var scoreBeans: ArrayList<SimpleScoreBean> = ArrayList()

    init {
        this.background = DrawableCreator.Builder()
            .setCornersRadius(context.getDimension(R.dimen.dp20))
            .setStrokeWidth(context.getDimension(R.dimen.dp1))
            .setStrokeColor(context.getColorRes(R.color.common_color_cacedc))
            .setGradientColor(context.getColorRes(R.color.color_e5e6ed), context.getColorRes(R.color.common_color_ffffff))
            .build()
        orientation = VERTICAL
    }

    var teamId: Long? = null

    /**
     * Assigned only in the two-argument constructor; the one-argument constructor delegates to it,
     * so every instance sets it.
     */
    private var scoreMode: Int

    var onItemScoreClickListener: ((score: Int) -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.LiveRecordSimpleScoreView)
        scoreMode = ta.getInt(0, 0)
        ta.recycle()
    }

    /**
     * Rebuilds the beans and replaces each button's click listener on every call, so repeated
     * binding leaves one listener per button.
     */
    fun bindScores(teamId: Long?, isExpand: Boolean, isPadLayout: Boolean) {
        this@LiveRecordSimpleScoreView.teamId = teamId
        val add3 = SimpleScoreBean(R.string.scoring_simple_get_three_goal_score, 3)
        val sub3 = SimpleScoreBean(R.string.scoring_simple_get_three_goal_score, -3)
        val add2 = SimpleScoreBean(R.string.scoring_simple_get_two_goal_score, 2)
        val sub2 = SimpleScoreBean(R.string.scoring_simple_get_two_goal_score, -2)
        val add1 = SimpleScoreBean(R.string.scoring_simple_get_one_goal_score, 1)
        val sub1 = SimpleScoreBean(R.string.scoring_simple_get_one_goal_score, -1)

        // With scoreMode 0 on a phone the order is +2, -2, +3, -3, +1, -1. With any other
        // scoreMode each minus comes before its plus. The pad layout uses +2, +3, +1, -2, -3, -1
        // in both modes.
        scoreBeans = if (scoreMode == 0) {
            if (isPadLayout)
                arrayListOf(add2, add3, add1, sub2, sub3, sub1)
            else
                arrayListOf(add2, sub2, add3, sub3, add1, sub1)
        }else {
            if (isPadLayout)
                arrayListOf(add2, add3, add1, sub2, sub3, sub1)
            else
                arrayListOf(sub2, add2, sub3, add3, sub1, add1)
        }
        // List index i goes to the child tagged with the string i, so the inflated layout must
        // hold views tagged "0" to "5".
        scoreBeans.forEachIndexed { index, simpleScoreBean ->
            val scoreView = findViewWithTag<LiveScoringNumberView>(index.toString())
            scoreView.updateScore(index, simpleScoreBean, scoreMode == 0, isExpand, isPadLayout)
            // Clicks on the same button within 800 ms are dropped. The listener is read at click
            // time, so it can be assigned after binding.
            scoreView.setDebouncedClickListener(800L) {
                onItemScoreClickListener?.invoke(simpleScoreBean.score)
            }
        }

    }
}
