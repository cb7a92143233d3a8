package app.event

/**
 * 关闭支付页（支付结果页点返回时发出）
 */
object FinishPayLaunchEvent
