/*
 * Reads the first locale of a configuration, and sets a locale on one and pushes that into a
 * context's resources.
 */
package com.callevex.common.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Reads and writes the locale of a resources configuration.
 */
object LocaleConfigUtil {

    fun getConfigLanguage(config: Configuration): Locale = config.locales[0]

    fun updateLanguage(context: Context, config: Configuration, locale: Locale) {
        config.setLocale(locale)
        // The passed configuration is itself changed, and the context's resources are updated in
        // place.
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
