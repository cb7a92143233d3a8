package app.event

/**
 * A singleton with no fields, so every use is the same instance.
 */
object ClearStateEvent //清除状态
