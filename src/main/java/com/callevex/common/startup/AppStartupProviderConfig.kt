/*
 * Configures the startup library and tells registered callbacks when all startup work has
 * finished. getConfig turns on debug logging, sets a 12000 ms timeout and attaches
 * StartupCompletionListener. When the library reports completion, that listener calls every
 * listener in the shared companion map and then sets the completion flag. Listeners are stored by
 * key, so adding an existing key replaces the earlier listener.
 */
package com.callevex.common.startup

import com.rousetime.android_startup.StartupListener
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig
import com.rousetime.android_startup.model.StartupCostModel
import com.rousetime.android_startup.provider.StartupProviderConfig
import com.callevex.common.utils.Logger

internal class AppStartupProviderConfig : StartupProviderConfig {

    companion object {
        private val sdkInitListenerMap = HashMap<String, SdkInitStateListener>()

        private var isCompleteAllSdkInit: Boolean = false

        fun addSdkInitListener(key: String, sdkInitStateListener: SdkInitStateListener) {
            sdkInitListenerMap[key] = sdkInitStateListener
        }

        fun isCompleteAllSdkInit(): Boolean {
            return isCompleteAllSdkInit
        }

        fun removeSdkInitListener(key: String) {
            sdkInitListenerMap.remove(key)
        }

        fun setCompleteAllSdkInit(flag: Boolean) {
            isCompleteAllSdkInit = flag
        }
    }

    override fun getConfig(): StartupConfig = StartupConfig.Builder()
        .logLevel(LoggerLevel.DEBUG)
        .timeoutMillis(12000L)
        .enable(true)
        .listener(StartupCompletionListener())
        .build()

    class StartupCompletionListener : StartupListener {
        override fun onCompleted(totalMainThreadCostTime: Long, costTimesModels: List<StartupCostModel>) {
            sdkInitListenerMap.forEach {
                it.value.onAllSdkInitComplete()
            }
            // The flag is set only after the loop, so a listener that reads isCompleteAllSdkInit
            // inside its own callback still gets false.
            setCompleteAllSdkInit(true)
            Logger.d("complete all sdk init$totalMainThreadCostTime")
        }
    }

    interface SdkInitStateListener {
        fun onAllSdkInitComplete()
    }
}
