package app.event

/**
 * The camera's answer that the video title and description were saved.
 */
class UpdateVideoTitleSuccessEvent : CameraEvent()
