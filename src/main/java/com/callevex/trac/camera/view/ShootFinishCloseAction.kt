/*
 * Serves as a click handler that hides the shoot-finish view and then calls the container's
 * shoot-finish listener with false, doing nothing more if no listener is set.
 */
package com.callevex.trac.camera.view

import android.view.View
import com.callevex.common.extension.setGone
import com.callevex.trac.camera.databinding.IncludeTacticsFormationShootFinishBinding

/**
 * 射门结束视图的关闭：隐藏视图并通知监听者
 */
class ShootFinishCloseAction(
    private val binding: IncludeTacticsFormationShootFinishBinding,
    private val container: TacticsFormationContainer,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        binding.root.setGone()
        container.onShootFinishListener?.invoke(false)
    }
}
