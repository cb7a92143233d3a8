/*
 * Removes one member from the substitution adapter, then has the activity recheck its button
 * state. The check runs after removal, so it sees the list without that member.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution.match

import com.callevex.trac.camera.bean.MemberBean

class RemoveMemberAction(private val adapter: SubstitutionAdapter, private val memberBean: MemberBean, private val activity: LiveMatchSubstitutionActivity) : () -> Unit {
    override fun invoke() {
        adapter.removeMember(memberBean)
        activity.checkButtonState()
    }
}
