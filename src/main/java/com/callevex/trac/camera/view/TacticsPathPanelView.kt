/*
 * Shows a white rounded panel of path actions: move, pass, shield, shoot and dribble. The show
 * methods choose which actions are visible, and applyTeamStyle sets the icon tint and labels.
 * applyTeamStyle also sets footBall, which keeps shield hidden in football mode, so it should be
 * called before the show methods read that flag. shieldEnabled is turned on by showAllActions and
 * lets applyTeamStyle bring shield back outside football.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.noober.background.drawable.DrawableCreator
import com.callevex.common.extension.getColorRes
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setGone
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.ViewTacticsPathPanelBinding
import com.callevex.trac.camera.util.dpToPx

class TacticsPathPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewTacticsPathPanelBinding.inflate(context.inflater, this)
    var shieldEnabled: Boolean = false

    var footBall = false

    /**
     * Exposes the binding so callers can reach the individual action rows.
     */
    fun getMVB(): ViewTacticsPathPanelBinding {
        return binding
    }

    init {
        orientation = VERTICAL
        background = DrawableCreator.Builder()
            .setSolidColor(Color.WHITE).setCornersRadius(dpToPx(16f).toFloat()).build()
    }

    fun showAllActions() {
        shieldEnabled = true
        binding.llMove.setVisible()
        binding.llPass.setVisible()
        binding.llShield.isVisible = !footBall
        binding.llShoot.setVisible()
        binding.llDribble.setVisible()
    }

    /**
     * Move and shield are always hidden and dribble is always shown; only pass and shoot follow
     * the flags.
     */
    fun showPassShootActions(pass: Boolean, shoot: Boolean) {
        binding.llMove.setGone()
        binding.llShield.setGone()
        binding.llPass.isVisible = pass
        binding.llShoot.isGone = !shoot
        binding.llDribble.setVisible()
    }

    /**
     * Only move, plus shield when not football, stay visible.
     */
    fun showMoveActions() {
        binding.llMove.setVisible()
        binding.llPass.setGone()
        binding.llShield.isVisible = !footBall
        binding.llShoot.setGone()
        binding.llDribble.setGone()
    }

    fun applyTeamStyle(guest: Boolean, isFootBall: Boolean) {
        this.footBall = isFootBall
        // The guest colour takes precedence over sport; for the home team, football and other
        // sports get separate colours.
        val colorText = if (guest) {
            context.getColorRes(R.color.common_color_2E3244)
        } else if (isFootBall) {
            context.getColorRes(R.color.common_color_f5cd47)
        } else {
            context.getColorRes(R.color.common_color_1d7afc)
        }
        binding.ivDribble.imageTintList = ColorStateList.valueOf(colorText)
        binding.ivShield.imageTintList = ColorStateList.valueOf(colorText)
        binding.ivPass.imageTintList = ColorStateList.valueOf(colorText)
        binding.ivShoot.imageTintList = ColorStateList.valueOf(colorText)
        binding.ivMove.imageTintList = ColorStateList.valueOf(colorText)

        // Football always hides shield. Otherwise shield is shown only after showAllActions has
        // run, and is left as it is if not.
        if (isFootBall) {
            binding.llShield.setGone()
        } else {
            if (shieldEnabled) {
                binding.llShield.setVisible()
            }
        }
        // The dribble and shoot labels switch to their football strings in football mode.
        binding.tvDribble.setText(if (isFootBall) R.string.tactics_action_dribble_football else R.string.tactics_action_dribble)
        binding.tvShoot.setText(if (isFootBall) R.string.tactics_action_shoot_football else R.string.tactics_action_shoot)
    }
}
