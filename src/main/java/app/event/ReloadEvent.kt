package app.event

/**
 * A field-less singleton; one occurrence cannot be told from another.
 */
object ReloadEvent //重新加载数据
