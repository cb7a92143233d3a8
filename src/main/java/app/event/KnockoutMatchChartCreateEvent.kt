package app.event

/**
 * 创建淘汰赛图表的通知事件
 */
data class KnockoutMatchChartCreateEvent(val eliminationGameType: Int?)
