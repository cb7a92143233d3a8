/*
 * Holds the filter options for video analysis of a game: a member list, several event lists and a
 * quarter count. Construction always builds a fixed list of shot events in optionList2.
 * getEventDataList then maps an event type code to one of the lists. The quarter list is built
 * only on its first request, so quarter must be set before that call.
 */
package com.callevex.trac.camera.http.response

import com.callevex.trac.camera.util.FormatUtils
import java.io.Serializable
import java.util.ArrayList

data class VideoAnalysisEventsResponse(
    var homeTeamId: Long? = null,
    var quarter: Int? = null,
    var optionList1: ArrayList<VideoMemberBean>? = null,
    var optionList2: ArrayList<NormalEventBean>? = null,
    var optionList3: ArrayList<NormalEventBean>? = null,
    var optionList4: ArrayList<NormalEventBean>? = null,
    var optionList5: ArrayList<NormalEventBean>? = null
) : Serializable {

    /**
     * Runs after the constructor parameters are assigned, so any optionList2 passed in is replaced
     * by this fixed list of ten shot events. The hierarchy is kept only through parentId: all
     * shots (id 1) is the root, the one-, two- and three-point shots (ids 2, 5, 8) point to it,
     * and each hit or miss points to its shot type, while childEventList stays null.
     */
    init {
        //事件基础事件列表
        optionList2 = ArrayList()
        //投篮事件
        val allShotEventBean = NormalEventBean(
            id = 1,
            name = "全部投篮出手",
            secondLevel = 101
        )
        //一分投篮
        val onePointShotEventBean = NormalEventBean(
            id = 2,
            name = "一分投篮出手",
            secondLevel = allShotEventBean.secondLevel,
            parentId = allShotEventBean.id,
            thirdLevel = 10101
        )
        //一分投篮命中
        val onePointHitEventBean = NormalEventBean(
            id = 3,
            name = "一分投篮命中",
            thirdLevel = onePointShotEventBean.thirdLevel,
            parentId = onePointShotEventBean.id,
            secondLevel = onePointShotEventBean.secondLevel,
            result = "1"
        )
        //一分投篮未命中
        val onePointMissEventBean = NormalEventBean(
            id = 4,
            name = "一分投篮未命中",
            thirdLevel = onePointShotEventBean.thirdLevel,
            parentId = onePointShotEventBean.id,
            secondLevel = onePointShotEventBean.secondLevel,
            result = "0"
        )

        //两分投篮
        val twoPointShotEventBean = NormalEventBean(
            id = 5,
            name = "两分投篮出手",
            secondLevel = allShotEventBean.secondLevel,
            parentId = allShotEventBean.id,
            thirdLevel = 10102
        )
        //两分投篮命中
        val twoPointHitEventBean = NormalEventBean(
            id = 6,
            name = "两分投篮命中",
            thirdLevel = twoPointShotEventBean.thirdLevel,
            parentId = twoPointShotEventBean.id,
            secondLevel = allShotEventBean.secondLevel,
            result = "1"
        )
        //两分投篮未命中
        val twoPointMissEventBean = NormalEventBean(
            id = 7,
            name = "两分投篮未命中",
            thirdLevel = twoPointHitEventBean.thirdLevel,
            parentId = twoPointShotEventBean.id,
            secondLevel = twoPointHitEventBean.secondLevel,
            result = "0"
        )

        //三分投篮
        val threePointShotEventBean = NormalEventBean(
            id = 8,
            name = "三分投篮出手",
            secondLevel = allShotEventBean.secondLevel,
            parentId = allShotEventBean.id,
            thirdLevel = 10103
        )
        //三分投篮命中
        val threePointHitEventBean = NormalEventBean(
            id = 9,
            name = "三分投篮命中",
            thirdLevel = threePointShotEventBean.thirdLevel,
            parentId = threePointShotEventBean.id,
            secondLevel = threePointShotEventBean.secondLevel,
            result = "1"
        )
        //三分投篮未命中
        val threePointMissEventBean = NormalEventBean(
            id = 10,
            name = "三分投篮未命中",
            thirdLevel = threePointShotEventBean.thirdLevel,
            parentId = threePointShotEventBean.id,
            secondLevel = threePointShotEventBean.secondLevel,
            result = "0"
        )
        (optionList2 as ArrayList).apply {
            // Each parent is added just before its children, so a flat walk yields ids 1 to 10 in
            // order, with every shot type followed by its hit and then its miss entry.
            add(allShotEventBean)
            add(onePointShotEventBean)
            add(onePointHitEventBean)
            add(onePointMissEventBean)
            add(twoPointShotEventBean)
            add(twoPointHitEventBean)
            add(twoPointMissEventBean)
            add(threePointShotEventBean)
            add(threePointHitEventBean)
            add(threePointMissEventBean)
        }
    }

    /**
     * Returns the list for an event type code; 101 matches the secondLevel of the all-shots entry.
     * Lists 3 and 4 are returned as stored and may be null.
     */
    fun getEventDataList(eventType: Int?): ArrayList<NormalEventBean>? {
        return when (eventType) {
            101 -> optionList2
            1 -> optionList3
            2 -> optionList4
            3 -> {
                // 按节数懒加载生成节次列表
                if (optionList5 == null) {
                    // The new list is cached, so a later change to quarter has no effect once this
                    // branch has run. With quarter null or 0 the range 1..0 is empty, and an empty
                    // list is cached.
                    optionList5 = ArrayList()
                    for (i in 1..(quarter ?: 0)) {
                        // Ids start at 1, so quarter 4 gives ids 1, 2, 3 and 4, each named by
                        // FormatUtils.getSectionName.
                        val bean = NormalEventBean(id = i.toLong())
                        bean.name = FormatUtils.getSectionName(i)
                        (optionList5 as ArrayList).add(bean)
                    }
                }
                optionList5
            }
            else -> {
                // Any other code, including null, yields no list.
                null
            }
        }
    }

    /**
     * isChoose defaults to false, and memberList nests further members of the same type.
     */
    data class VideoMemberBean(
        //人员 id
        var id: Long? = null,
        //号码
        var squadNumber: String? = null,
        //名称
        var name: String? = null,
        //人员类型
        var type: Int? = null,
        //战队id
        var teamId: Long? = null,
        //是否是主队
        var isHomeTeam: Boolean? = null,
        var isChoose: Boolean = false,
        var memberList: List<VideoMemberBean>? = null
    ) : Serializable

    /**
     * Must stay Serializable, because the outer object holds lists of these beans and is
     * serialized with them. result is "1" for a hit and "0" for a miss, and stays null for the
     * root and the shot-type entries.
     */
    data class NormalEventBean(
        // 事件id
        var id: Long? = null,
        // 事件名称
        var name: String? = null,
        //父事件id
        var parentId: Long? = null,
        //二级事件类型
        var secondLevel: Int? = null,
        //三级事件类型
        var thirdLevel: Int? = null,
        // 事件结果：0,未命中；1,命中
        var result: String? = null,
        var isChoose: Boolean = false,
        var childEventList: ArrayList<NormalEventBean>? = null
    ) : Serializable
}
