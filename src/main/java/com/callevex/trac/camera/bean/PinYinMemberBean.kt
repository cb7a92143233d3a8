/*
 * Pairs a letter string with a mutable list of MemberBean entries.
 */
package com.callevex.trac.camera.bean

class PinYinMemberBean(val memberList: MutableList<MemberBean>, val letter: String) {

}
