/*
 * Settings row view that inflates its binding into itself and shows an icon, a title, an optional
 * right-hand title, an arrow and a "new" marker. The XML constructor fills these from styled
 * attributes, and the public setters later replace the title, the right title, the arrow
 * visibility and the marker.
 */
package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevex.common.extension.setDebouncedClickListener
import com.callevex.common.extension.inflater
import com.callevex.common.extension.setVisibleIf
import com.callevex.trac.camera.R
import com.callevex.trac.camera.databinding.SettingMenuLayoutBinding

class SettingMenuItemView : ConstraintLayout {
    val binding: SettingMenuLayoutBinding

    constructor(context: Context) : super(context, null) {
        binding = SettingMenuLayoutBinding.inflate(context.inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = SettingMenuLayoutBinding.inflate(context.inflater, this)
        // Attributes are read by index into this styleable array, so reordering its entries
        // changes which value reaches each view.
        val a = context.obtainStyledAttributes(attrs, R.styleable.MainBottomLayoutStyle)
        val titleText = a.getString(2)
        val itemIcon = a.getDrawable(0)
        val rightTitleText = a.getString(1)
        binding.tvSettingName.text = titleText
        binding.tvRightTitle.text = rightTitleText
        binding.ivSettingIcon.setImageDrawable(itemIcon)
        // The arrow is shown only when no right title was given
        binding.ivArrowRight.setVisibleIf(rightTitleText == null)
        // Recycle only after the last read from the typed array.
        a.recycle()
    }

    /**
     * The arrow defaults to hidden, so passing only a title also hides it.
     */
    fun setRightTitleAndArrow(title: String, isShowRightArrow: Boolean = false) {
        binding.tvRightTitle.text = title
        binding.ivArrowRight.setVisibleIf(isShowRightArrow)
    }

    fun setRightClickListener(onclick: () -> Unit) {
        // Only the right title receives the click, not the whole row.
        binding.tvRightTitle.setDebouncedClickListener {
            onclick()
        }

    }


    /**
     * Takes a string resource id and, through the default argument, hides the arrow.
     */
    fun setRightTitle(title: Int) {
        setRightTitleAndArrow(context.getString(title))
    }

    fun setTitle(title: String) {
        binding.tvSettingName.text = title
    }

    fun setNewVisible(isShow: Boolean) {
        binding.viewNew.setVisibleIf(isShow)
    }
}
