package app.event

/**
 * Scroll the video tab to its cloud videos.
 */
object ScrollToCloudVideoTopEvent
