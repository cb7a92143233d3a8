package app.event

/**
 * 视频球员统计界面的滚动事件
 */
data class VideoMemberStatisticSvSmoothEvent(val scrollX: Int)
