/*
 * Relays a click on the middle text to tvTacticsName, so the name view's own click handling runs
 * instead.
 */
package com.callevex.trac.camera.activity.tactics.formation

import android.view.View
import com.callevex.trac.camera.databinding.ActivityTacticsFormationBinding

//中间文字点击处理器
internal class TacticsNameClickRelay(
    private val binding: ActivityTacticsFormationBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        //转而点击输入框
        binding.tvTacticsName.performClick()
    }
}
