package app.event

/**
 * 错误事件
 */
class ErrorEvent(var errorMessage: String?)
