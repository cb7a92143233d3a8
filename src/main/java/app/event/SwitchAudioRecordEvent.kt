package app.event

/**
 * Holds a required, non-null enable flag with no default, so each caller must choose a state.
 */
data class SwitchAudioRecordEvent(val enable: Boolean)
