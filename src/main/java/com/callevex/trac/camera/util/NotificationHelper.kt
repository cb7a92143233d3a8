/*
 * Posts tap-through notifications on one app channel. The constructor registers the channel on
 * Android 8.0 and later. Each send first checks the notification permission or setting, then
 * builds a notification that opens the given intent and posts it under the caller's id.
 */
package com.callevex.trac.camera.util

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.callevex.trac.camera.R
import app.config.AppContextProvider
import com.callevex.common.utils.PermissionRequest
import com.callevex.common.utils.Logger

class NotificationHelper(private val context: Context) {

    /**
     * Shared by the channel and by every notification built here, so both must use this same id.
     */
    private val channelId = "App Notification ID"


    /**
     * Channels exist only from API 26, and registering the same id again just updates its name and
     * description.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel() {
        val channelName : String = context.getString(R.string.notification_cloud_video_channel_name)
        val channelDescription = context.getString(R.string.notification_cloud_video_channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            description = channelDescription
            enableLights(true)
            lightColor = Color.BLUE
            enableVibration(true)
        }
        val notificationManager =
            context.getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(channel)
    }


    fun canPostNotifications(): Boolean {
        // Checks through the app context from AppContextProvider rather than the constructor
        // context.
        val appContext =AppContextProvider.getContext()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+
            PermissionRequest.hasPermission(
                appContext,
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else {
            // 低版本，靠系统设置
            val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            nm.areNotificationsEnabled()
        }
    }

    fun sendActionNotification(notificationId: Int, title: String, message: String, intent: Intent?) {
        if (!canPostNotifications()) {
            Logger.log("NotificationHelper sendActionNotification 通知没打开")
            return
        }

        val pendingIntent = intent?.let {
            // With request code 0 and FLAG_UPDATE_CURRENT, intents that are equal under
            // Intent.filterEquals share one PendingIntent, so the newest extras replace older
            // ones. FLAG_IMMUTABLE is required from Android 12.
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }


        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notification: Notification = builder.build()
        val notificationManager = NotificationManagerCompat.from(context)
        // Posting with an id that is already on screen replaces that notification instead of
        // adding another, and a null intent leaves it without a tap action.
        notificationManager.notify(notificationId, notification)
    }


    companion object {

    }
}
