package com.callevex.common.utils

import java.util.Locale

/**
 * Told when the system locale or the app's own locale changes.
 */
interface LanguageListener {

    fun onSystemLocaleChanged(oldLocale: Locale?, newLocale: Locale?)

    fun onAppLocaleChanged(oldLocale: Locale?, newLocale: Locale?)
}
