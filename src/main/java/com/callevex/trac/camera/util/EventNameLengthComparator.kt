/*
 * Orders scoring events by the length of their eventName, shortest first, so the voice-result
 * event matching can prefer longer names.
 */
package com.callevex.trac.camera.util

import com.callevex.trac.camera.bean.LiveScoringEventBean

//事件名：按照名字字符串长度排序
class EventNameLengthComparator: Comparator<LiveScoringEventBean> {
    override fun compare(o1: LiveScoringEventBean, o2: LiveScoringEventBean): Int {
        return compareValues( o1.eventName.length, o2.eventName.length)
    }
}
