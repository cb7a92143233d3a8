/*
 * Draws a rounded overlay bar with both teams' avatars, names, colours and scores, plus optional
 * timers and a period or versus label in the middle. bindMatchInfo reads everything from one
 * PregameSetUpTeamBean and can be called again on each update; it calls setTeamAvatars itself,
 * which can also be used on its own. Views that it shows or resizes stay that way on later calls,
 * because nothing here hides them or resets their size.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.inflater
import com.callevex.common.extension.loadAvatar
import com.callevex.common.extension.setVisible
import com.callevex.common.utils.DateUtil
import com.callevex.trac.camera.R
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.databinding.ScoreBarLayoutViewBinding
import com.callevex.trac.camera.manager.AppConfigManager
import com.callevex.trac.camera.util.FormatUtils
import java.util.Locale

class ScoreBarLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    companion object{
        var TAG = ScoreBarLayoutView::class.java.simpleName
    }
    private  val binding = ScoreBarLayoutViewBinding.inflate(context.inflater, this)

    init {
        background = DrawableCreator.Builder().setGradientColor(
            context.getColorRes(R.color.common_alpha_70_3f465f),
            context.getColorRes(R.color.common_alpha_70_1c1f2a),
        )
            .setCornersRadius(60f)
            .build()
        // Gives the bar wrap-content size when it is added to a parent without its own layout
        // params.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * A team with no avatar URL falls back to the configured default; when that is also missing or
     * empty, the image is left as it was.
     */
    fun setTeamAvatars(setUpTeamBean: PregameSetUpTeamBean) {
        val homeTeamAvatarUrl = setUpTeamBean.homeTeamAvatarUrl
            ?: AppConfigManager.appConfigBean?.defaultNoTeamAvatarUrl
        val awayTeamAvatarUrl = setUpTeamBean.awayTeamAvatarUrl
            ?: AppConfigManager.appConfigBean?.defaultNoTeamAvatarUrl

        if (!homeTeamAvatarUrl.isNullOrEmpty()) {
            binding.ivHomeTeamAvatar.loadAvatar(homeTeamAvatarUrl, defaultAvatar = R.drawable.vector_default_avatar)
        }
        if (!awayTeamAvatarUrl.isNullOrEmpty()) {
            binding.ivAwayTeamAvatar.loadAvatar(awayTeamAvatarUrl, defaultAvatar = R.drawable.vector_default_avatar)
        }
    }

    /**
     * 刷新分数
     */
    fun bindMatchInfo(
        setUpTeamBean: PregameSetUpTeamBean,
        sectionLeftTimeSecond: Int? = null,
        roundTimeSecond: Int? = null
    ) {
        // Sport type 1 gets fixed pixel sizes, which are not scaled by screen density.
        if (setUpTeamBean.gameSportType == 1) {
            binding.tvHomeScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34F)
            binding.tvSectionInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F)
            binding.tvAwayScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34F)
        }
        if (sectionLeftTimeSecond != null) {
            binding.tvSectionLeftTime.setVisible()
            // Allows one more em once the time reaches an hour (3600 seconds), to make room for an
            // hour part.
            binding.tvSectionLeftTime.setMaxEms(if (sectionLeftTimeSecond >= 3600) 4 else 3)
            binding.tvSectionLeftTime.text = DateUtil.formatTimeOptionalHour(sectionLeftTimeSecond)
        }
        if (roundTimeSecond != null) {
            binding.tvRoundLeftTime.setVisible()
            // Shown as raw seconds.
            binding.tvRoundLeftTime.text = "${roundTimeSecond}"
        }
        setTeamAvatars(setUpTeamBean)
        binding.tvHomeTeamName.text = setUpTeamBean.homeTeamName

        // A penalty shootout in sport type 1 forces the brackets even when both overtime scores
        // are 0, showing "(0)".
        val showOvertimeScore =
            setUpTeamBean.overTimeHomeScore > 0 || setUpTeamBean.overTimeAwayScore > 0 || (setUpTeamBean.gameSportType == 1 && setUpTeamBean.isPenaltyShootOut)
        val homeScoreSb = StringBuffer()
        if (showOvertimeScore) {
            // The overtime figure sits on the outer side of each score: home 3 with 2 in overtime
            // and away 1 with 1 in overtime read "(2)3" and "1(1)".
            homeScoreSb.append("(" + setUpTeamBean.overTimeHomeScore + ")")
        }
        homeScoreSb.append(setUpTeamBean.getHomeScore().toString())
        binding.tvHomeScore.text = homeScoreSb.toString()

        binding.tvAwayTeamName.text = setUpTeamBean.awayTeamName
        val awayScoreSb = StringBuffer()
        awayScoreSb.append(setUpTeamBean.getAwayScore().toString())
        if (showOvertimeScore) {
            awayScoreSb.append("(" + setUpTeamBean.overTimeAwayScore + ")")
        }
        binding.tvAwayScore.text = awayScoreSb.toString()
        val scoringModelType = setUpTeamBean.scoringModelType
        val trackingModel = setUpTeamBean.scoringModelType
        val quarter = setUpTeamBean.quarter
        // The period name needs a quarter; without one, the label falls back to the uppercased
        // versus string, using Locale.ROOT so the casing doesn't change with the device language.
        if ((scoringModelType == 3 || trackingModel == 2) && quarter != null) {
            binding.tvSectionInfo.text = FormatUtils.getSectionShortName(quarter, setUpTeamBean.gameSportType)
        } else {
            binding.tvSectionInfo.text = context.getString(R.string.common_vs).uppercase(Locale.ROOT)
        }
        // Home and away strips round opposite pairs of corners, so the two strips mirror each
        // other.
        binding.ivHomeColor.background =
            DrawableCreator.Builder().setSolidColor(setUpTeamBean.homeColor)
                .setCornersRadius(60F, 0F, 60F, 0F).build()
        // The same team colour is applied to the fit image as a tint list.
        binding.ivHomeColorFit.imageTintList = ColorStateList.valueOf(setUpTeamBean.homeColor)

        binding.ivAwayColor.background =
            DrawableCreator.Builder().setSolidColor(setUpTeamBean.awayColor)
                .setCornersRadius(0F, 60F, 0F, 60F).build()
        binding.ivAwayColorFit.imageTintList = ColorStateList.valueOf(setUpTeamBean.awayColor)
    }
}
