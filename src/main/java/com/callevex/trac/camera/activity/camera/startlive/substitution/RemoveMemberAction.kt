/*
 * Removes one member from the substitution adapter and then notifies the activity, so the
 * activity's follow-up sees the updated list.
 */
package com.callevex.trac.camera.activity.camera.startlive.substitution

import com.callevex.trac.camera.bean.MemberBean

class RemoveMemberAction (
    private val adapter: SubstitutionAdapter,
    private val memberBean: MemberBean,
    private val activity:LiveSubstitutionActivity
):()->Unit{
    override fun invoke() {
        adapter.removeMember(memberBean)
        activity.onMemberRemoved()
    }
}
