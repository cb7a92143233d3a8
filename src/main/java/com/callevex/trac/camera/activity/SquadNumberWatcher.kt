/*
 * Mirrors a row's squad-number field into its MemberBean on each text change and updates the
 * length counter beside it.
 */
package com.callevex.trac.camera.activity

import android.text.Editable
import android.text.TextWatcher
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.AddTempMemberItemBinding

internal class SquadNumberWatcher(
    private val binding: AddTempMemberItemBinding,
    private val bean: MemberBean
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.tvSquadNumberLeftLength.text = s?.length.toString() + "/3"
        if (s != null && s.isNotEmpty()) {
            // Parsing to Int and back drops leading zeros, so typing 007 stores "7" in the bean
            // while the field still shows 007.
            val number: Int = s.toString().toInt()
            bean.squadNumber = number.toString()
        } else {
            // 清空输入时同步清空队号，保证保存时的非空校验生效
            bean.squadNumber = ""
        }

    }

    override fun afterTextChanged(editable: Editable?) {

    }
}
