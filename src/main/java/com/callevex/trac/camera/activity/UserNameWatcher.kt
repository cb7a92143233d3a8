/*
 * Mirrors a row's name field into its MemberBean on each text change and shows the typed length
 * out of 16 beside it.
 */
package com.callevex.trac.camera.activity

import android.text.Editable
import android.text.TextWatcher
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.databinding.AddTempMemberItemBinding

internal class UserNameWatcher(
    private val binding: AddTempMemberItemBinding,
    private val bean: MemberBean
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.tvNameLeftLength.text = s?.length.toString() + "/16"
        // The name is stored as typed, so an empty field leaves an empty name that validateAll
        // rejects.
        bean.userName = s.toString()
    }

    override fun afterTextChanged(editable: Editable?) {

    }
}
