package app.event

/**
 * Posted after the app language changed; isSystemChange tells a system locale change from the
 * user's own choice.
 */
data class LanguageChangeEvent(val isSystemChange: Boolean)
