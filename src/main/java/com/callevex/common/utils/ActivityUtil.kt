package com.callevex.common.utils

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.config.AppConfig
import java.util.Locale

/**
 * The app's chosen locale: saved under one key, applied to contexts, and reported to a listener
 * when the system locale changes. Without a saved choice the app follows the system locale.
 */
object ActivityUtil {

    private const val KEY_APP_LANGUAGE = "app_language_tag"

    private var systemLocale: Locale = Resources.getSystem().configuration.locales[0]

    // Read through the given context: the Application calls this from attachBaseContext, before
    // AppConfig (and so SpUtils) is initialised.
    fun getAppLanguage(context: Context): Locale =
        context.getSharedPreferences(SpUtils.SP_NAME, Context.MODE_PRIVATE).getString(KEY_APP_LANGUAGE, null)
            ?.let { Locale.forLanguageTag(it) }
            ?: Resources.getSystem().configuration.locales[0]

    fun getLocale(context: Context): Locale = LocaleConfigUtil.getConfigLanguage(context.resources.configuration)

    /** A context whose resources use the app's locale. */
    fun attach(base: Context?): Context {
        val context = base ?: AppConfig.getContext()
        val config = Configuration(context.resources.configuration)
        config.setLocale(getAppLanguage(context))
        return context.createConfigurationContext(config)
    }

    fun setLocale(context: Context, locale: Locale) {
        SpUtils.putString(KEY_APP_LANGUAGE, locale.toLanguageTag())
        applyAppLanguage(context)
    }

    fun resetLocale(context: Context) {
        SpUtils.remove(KEY_APP_LANGUAGE)
        applyAppLanguage(context)
    }

    /** Puts the app's locale back on the application's resources (a new WebView resets it). */
    fun releaseResources(application: Application) {
        applyAppLanguage(application)
    }

    fun setOnLanguageListener(listener: LanguageListener) {
        AppConfig.getApplication().registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                val newLocale = Resources.getSystem().configuration.locales[0]
                if (newLocale != systemLocale) {
                    val oldLocale = systemLocale
                    systemLocale = newLocale
                    listener.onSystemLocaleChanged(oldLocale, newLocale)
                }
            }

            override fun onLowMemory() {}
        })
    }

    /** Puts the app's locale back on an activity after a configuration change reset it. */
    fun applyLayout(activity: Activity?) {
        activity?.let { applyAppLanguage(it) }
    }

    private fun applyAppLanguage(context: Context) {
        val locale = getAppLanguage(context)
        LocaleConfigUtil.updateLanguage(context, context.resources.configuration, locale)
        if (context !is Application) {
            LocaleConfigUtil.updateLanguage(AppConfig.getContext(), AppConfig.getContext().resources.configuration, locale)
        }
    }
}
