/*
 * Switches and tracks the app language. changeLanguage maps a type (0, 1, or 2 meaning follow the
 * system) to a Locale, applies or resets it through ActivityUtil, saves the type through SpUtils
 * and may post a LanguageChangeEvent. Once registered, SystemLocaleListener reapplies type 2 to
 * the current activity when the system locale changes. isChineseLocale reads the active locale to
 * pick the zh or en code.
 */
package com.callevex.common.utils

import android.app.Activity
import org.greenrobot.eventbus.EventBus
import android.app.Application
import android.content.Context
import android.webkit.WebView
import app.config.AppConfig
import app.event.LanguageChangeEvent
import java.util.Locale
import com.callevex.common.utils.ActivityUtil
import com.callevex.common.utils.LanguageListener
import com.callevex.common.utils.LocaleHelper
import app.imageutil.ActivityStack
import com.callevex.common.utils.Logger

object LanguageUtil {

    fun attachBaseContext(base: Context?): Context {
        return ActivityUtil.attach(base)
    }

    /**
     * @param targetActivity 作用的Activity
     * @param languageType 切换的语言类型(供手动选择语言的开发者使用)
     * @param isSystemChange 语言变更原因
     */
    fun changeLanguage(
        targetActivity: Activity,
        languageType: Int,
        isSystemChange: Boolean = false,
        isNotifyMain: Boolean = true,
    ) {
        // Type 2 and any unknown value give null, so they take the resetLocale branch instead of
        // forcing a locale.
        val newLocale: Locale? = getLocaleForType(languageType)
        if (newLocale != null) {
            ActivityUtil.setLocale(
                targetActivity,
                newLocale
            )
        } else {
            ActivityUtil.resetLocale(targetActivity)
        }
        // The type is saved after the locale is applied. Saving 2 here is what later lets
        // SystemLocaleListener react to system changes.
        SpUtils.putInt(
            "choose_language_type_key",
            languageType
        )
        // With isNotifyMain set to false, the locale is applied and saved, but no event is posted.
        if (isNotifyMain) {
            EventBus.getDefault()
                .post(
                    LanguageChangeEvent(isSystemChange)
                )
        }
    }

    /**
     * 获取保存在sp中的语言类型
     *
     */
    fun getSavedLanguageType(): Int? {
        // The default of 2 means that a user who never picked a language follows the system.
        return SpUtils.getInt(
                    "choose_language_type_key",
                    2
                )
    }

    /**
     * 获取当前语言类
     */
    fun getLanguageCode(): String {
        // Every non-Chinese language yields en, not only English.
        return if (isChineseLocale()) "zh" else "en"
    }

    /**
     * 根据语言类型获取Locale
     *
     * @param languageType 语言类型
     */
    fun getLocaleForType(languageType: Int): Locale? {
        when (languageType) {
            0 -> {
                return LocaleHelper.getDefaultLocale()
            }
            1 -> {
                return LocaleHelper.getAlternateLocale()
            }
            2 -> {
                //当前语言类型就是系统语言
                return null
            }
        }
        return null
    }

    fun releaseWebView(application: Application) {
        // 先创建并销毁一个WebView，再交给ActivityUtil处理
        try {
            val webView = WebView(application)
            webView.destroy()
            ActivityUtil.releaseResources(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isChineseLocale(): Boolean {
        val locale: Locale =
            ActivityUtil.getLocale(AppConfig.getContext())
        val localeLanguage = locale.language
        // Both constants have the language zh, so any Chinese locale matches whatever its region.
        return localeLanguage == Locale.CHINA.language ||
                localeLanguage == Locale.CHINESE.language
    }

    fun isNotChineseLocale(): Boolean {
        return !isChineseLocale()
    }


    fun registerLocaleListener() {
        ActivityUtil.setOnLanguageListener(SystemLocaleListener())
    }

    class SystemLocaleListener : LanguageListener {
        override fun onSystemLocaleChanged(oldLocale: Locale?, newLocale: Locale?) {
            Logger.log("LanguageUtil onSystemLocaleChange ${newLocale?.language}")
            val chooseLanguageType: Int? = getSavedLanguageType()
            //当前选择跟随系统，才去处理
            if (chooseLanguageType != null && chooseLanguageType == 2) {
                val currentActivity: Activity? =
                    ActivityStack.getInstance()
                        ?.currentActivity()
                if (currentActivity != null) {
                    // Passes true as isSystemChange so receivers can tell a system-driven switch
                    // from a user choice. If there is no current activity, the change is not
                    // applied.
                    changeLanguage(
                        currentActivity,
                        chooseLanguageType,
                        true
                    )
                }
            }
        }

        override fun onAppLocaleChanged(oldLocale: Locale?, newLocale: Locale?) {

        }
    }
}
