package com.callevex.trac.camera.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.callevex.common.utils.Logger

object ActivityIntentUtil {

    /**
     * Starts [intent]; when no app on the device handles it, nothing opens and only a log line is
     * written.
     */
    fun startIntent(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.log("startIntent: no activity for $intent")
        }
    }
}
