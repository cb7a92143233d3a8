package com.callevex.trac.camera.bean

import org.junit.Assert.assertEquals
import org.junit.Test

class MemberBeanTest {

    @Test
    fun membersAreSortedByTheNumberTheyPlayUnderAndThoseWithoutComeLast() {
        val list = listOf(
            MemberBean(userName = "none"),
            MemberBean(userName = "ten", squadNumber = "10"),
            MemberBean(userName = "temp two", squadNumber = "30", tempSquadNumber = "2"),
            MemberBean(userName = "nine", squadNumber = "9")
        )
        assertEquals(listOf("temp two", "nine", "ten", "none"), MemberBean.sortMemberList(list).map { it.userName })
        assertEquals(emptyList<MemberBean>(), MemberBean.sortMemberList(null))
    }
}
