/*
 * A title bar built on ConstraintLayout: construction inflates the bar's views into this layout,
 * passes a 30dp dimension to setScaleClickArea for the back icon, and makes the back icon finish
 * the hosting Activity. Callers then set it up through chained setters that each return the same
 * view, covering the centre title, a right text or right icon, and the left icon and its action.
 * addRightView places extra views against the right edge.
 */
package com.callevex.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.callevex.common.R
import com.callevex.common.extension.getDimensionOffset
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.setScaleClickArea
import com.callevex.common.extension.setVisible
import com.callevex.trac.camera.databinding.TitleBarBinding

class NormalTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Public, so callers can reach any view of the bar directly; it is assigned once, in init.
     */
    var binding: TitleBarBinding

    init {
        // The two-argument inflate attaches the bar's views directly under this layout, which is
        // why clone(this) in setTitleRes finds tvTitle's constraints.
        binding = TitleBarBinding.inflate(context.inflater, this)
        binding.ivBack.setScaleClickArea(context.getDimensionOffset(R.dimen.dp30))
        // Sets the default back action; setLeftOnClickListener later replaces it on the same view.
        bindBackClick()
    }

    fun setRightTitle(title: String): NormalTitleView {
        // Each call makes the right text visible, so setting a title is enough to show it.
        binding.tvRight.visibility = VISIBLE
        binding.tvRight.text = title
        return this
    }


    /**
     * Only the click handler changes; visibility is left to setRightTitle.
     */
    fun setRightOnClickListener(onClick: OnClickListener): NormalTitleView {
        binding.tvRight.setOnClickListener(onClick)
        return this
    }

    /**
     * textColor is a colour value, not a resource id, because it goes straight to setTextColor.
     * Passing false or null leaves the constraints as they are, so an earlier left-justified title
     * stays left-justified.
     */
    fun setTitleRes(title: Int, textColor: Int? = null,isLeftJustifying:Boolean?=false): NormalTitleView {
        binding.tvTitle.setText(title)
        if (textColor != null) {
            binding.tvTitle.setTextColor(textColor)
        }
        if(isLeftJustifying==true){
            // Cloning copies every child's current constraints, so only the title's horizontal
            // anchors change: it loses both side anchors and starts 16dp right of the back icon.
            val set = ConstraintSet()
            set.clone(this)
            set.clear(binding.tvTitle.id,ConstraintSet.LEFT)
            set.clear(binding.tvTitle.id,ConstraintSet.RIGHT)
            set.connect(binding.tvTitle.id,ConstraintSet.LEFT,binding.ivBack.id,ConstraintSet.RIGHT)
            set.setMargin(binding.tvTitle.id,ConstraintSet.LEFT,context.getDimensionOffset(R.dimen.dp16))
            set.applyTo(this)
        }
        return this
    }

    /**
     * Unlike setTitleRes, this never moves the title and keeps its current alignment.
     */
    fun setTitleText(title: String, textColor: Int? = null): NormalTitleView {
        binding.tvTitle.text = title
        if (textColor != null) {
            binding.tvTitle.setTextColor(textColor)
        }
        return this
    }

    val rightTitleView: TextView
        get() = binding.tvRight

    fun addRightView(rightView: View) {
        this.addView(rightView)
        // Adding the view first gives it ConstraintLayout LayoutParams, which this cast relies on;
        // it is then centred vertically and kept 16dp from the right edge.
        val lp = rightView.layoutParams as LayoutParams
        lp.topToTop = LayoutParams.PARENT_ID
        lp.bottomToBottom = LayoutParams.PARENT_ID
        lp.rightToRight = LayoutParams.PARENT_ID
        lp.rightMargin =
            context.getDimensionOffset(R.dimen.dp16)
    }

    fun bindBackClick() {
        // Does nothing when the context is not an Activity, such as a wrapped context.
        binding.ivBack.setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setLeftImage(@DrawableRes image: Int): NormalTitleView {
        binding.ivBack.setImageResource(image)
        return this
    }

    fun setLeftOnClickListener(onClick: OnClickListener): NormalTitleView {
        // Replaces the finish listener from init and routes clicks through
        // setDebouncedClickListener, unlike the plain listeners on the right side.
        binding.ivBack.setDebouncedClickListener { onClick.onClick(it) }
        return this
    }

    fun setRightImage(@DrawableRes image: Int, onClick: OnClickListener): NormalTitleView {
        // setScaleClickArea gets no argument here, unlike the 30dp passed for the back icon.
        binding.ivRight.setVisible()
        binding.ivRight.setImageResource(image)
        binding.ivRight.setScaleClickArea()
        binding.ivRight.setOnClickListener(onClick)
        return this
    }

    fun setRightTitleRes(title: Int): NormalTitleView {
        // Delegates to setRightTitle, so this also makes the right text visible.
        return setRightTitle(context.getString(title))
    }

}
