/*
 * Text callback for the name input dialog; it replaces the tactics name label with the submitted
 * string.
 */
package com.callevex.trac.camera.activity.tactics.formation

import com.callevex.trac.camera.databinding.ActivityTacticsFormationBinding

//输入框更新完成后的处理器
internal class TacticsNameUpdateAction(
    private val binding: ActivityTacticsFormationBinding
) : (String) -> Unit {
    override fun invoke(it: String) {
        binding.tvTacticsName.text = it
    }
}
