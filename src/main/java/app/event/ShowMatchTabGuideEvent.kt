package app.event

/**
 * Show the guide to the match tab.
 */
object ShowMatchTabGuideEvent
