package app.event

/**
 * 首页球员统计界面的滚动事件
 */
data class HomeMemberStatisticSvSmoothEvent(val scrollX: Int)
