package app.event

/**
 * 空事件
 */
object KnockoutMatchChartResetEvent
