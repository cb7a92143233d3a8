package com.callevex.common.utils

import java.util.Locale

/**
 * The two languages the app offers besides following the system: Chinese first, then English.
 */
object LocaleHelper {

    fun getDefaultLocale(): Locale = Locale.CHINA

    fun getAlternateLocale(): Locale = Locale.ENGLISH
}
