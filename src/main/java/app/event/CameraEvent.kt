package app.event

/**
 * 相机 WebSocket 消息转成的事件的基类，订阅方按子类型区分。
 */
abstract class CameraEvent
