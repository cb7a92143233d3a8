/*
 * Declares a singleton marker with no data, so every reference points to the one shared instance.
 */
package app.event

object DismissEvent
