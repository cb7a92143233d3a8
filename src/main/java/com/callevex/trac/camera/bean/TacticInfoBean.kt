/*
 * Holds a tactic's summary: type, name, user name, sport, court size, step count and several Int
 * state fields such as recommendation, collection and edit rights. Every field is nullable and
 * defaults to null.
 */
package com.callevex.trac.camera.bean

class TacticInfoBean {
    var tacticType: Int? = null         // 战术类型
    var tacticId: Int? = null           // 战术ID
    var tacticName: String? = null      // 战术名
    var userName: String? = null
    var courtType: Int? = null
    var gameSportType: Int? = null      // 运动类型
    var courtWidth: Int? = null         // 场地宽度
    var courtHeight: Int? = null        // 场地高度
    var stepCount: Int? = null          // 步骤总数
    var isRecommend: Int? = null        // 是否推荐
    var playerIds: String? = null       // 相关球员ID
    var collectionState: Int? = null    // 收藏状态
    var editable: Int? = null           // 编辑权限
    var isShowOpponentPlayers: Int? = null // 展示对手球员
}
