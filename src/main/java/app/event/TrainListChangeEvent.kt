package app.event

/**
 * The training list changed; isDelete when a training was removed.
 */
data class TrainListChangeEvent(val isDelete: Boolean)
