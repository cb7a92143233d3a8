package app.config

import android.content.Context

/**
 * The application context for code that has none of its own.
 */
object AppContextProvider {

    fun getContext(): Context = AppConfig.getContext()
}
