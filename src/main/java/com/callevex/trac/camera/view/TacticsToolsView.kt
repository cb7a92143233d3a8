package com.callevex.trac.camera.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.callevex.common.extension.inflater
import com.callevex.trac.camera.databinding.ViewTacticsTopNavToolsBinding

/**
 * 战术顶部导航工具项，支持暗态显示及暗态判断
 */

class TacticsToolsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewTacticsTopNavToolsBinding.inflate(context.inflater, this)

    /**
     * [iconRes] 图标
     * [text] 文字
     * [dark] 暗态，为 true 时半透明显示，默认为 false
     * [enable] 是否可用，默认为 true
     */
    fun setItem(@DrawableRes iconRes: Int, text: String, dark: Boolean = false,enable: Boolean = true) {
        binding.ivIcon.setImageResource(iconRes)
        binding.tvName.text = text
        // Any alpha other than exactly 1F counts as dimmed in isBallChanged, so 0.3F is the only dimmed
        // value set here.
        binding.root.alpha = if (dark) 0.3F else 1F
        // Disabling leaves alpha unchanged, so a disabled item is not reported as dimmed.
        isEnabled = enable
    }

    fun isBallChanged(): Boolean {
       return !(binding.root.alpha==1F)
    }
}
