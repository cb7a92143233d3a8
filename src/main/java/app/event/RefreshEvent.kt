package app.event

/**
 * A singleton without fields; the existing comment names its purpose.
 */
object RefreshEvent //刷新数据
