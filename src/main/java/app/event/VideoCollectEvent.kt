package app.event

/**
 * 收藏相关的事件
 */
data class VideoCollectEvent(val videoId: Long, val isCollect: Boolean)
