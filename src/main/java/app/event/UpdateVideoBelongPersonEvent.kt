package app.event

/**
 * 视频归属人已修改
 */
object UpdateVideoBelongPersonEvent
