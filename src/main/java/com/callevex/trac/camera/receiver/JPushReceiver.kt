/*
 * Receives JPush callbacks as a JPushMessageService subclass. Each override first runs the base
 * handler and then logs the event, with notification messages serialized to JSON through the
 * shared Gson instance. Only an opened notification goes further: its extras string is handed to
 * handleNotificationExtras, which parses it as a JSON object and then parses the string held in
 * its pushKey field as a second JSON object.
 */
package com.callevex.trac.camera.receiver

import android.content.Context
import android.content.Intent

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService

import com.callevex.common.utils.JsonUtils

import org.json.JSONObject

import com.callevex.common.utils.Logger

/**
 * Receive the message of jpush
 */
class JPushReceiver : JPushMessageService() {

    companion object {
        fun handleNotificationExtras(context: Context?, msg: String) {
            try {
                // getString throws a JSONException when pushKey is missing, and the next line
                // throws when that value is not JSON object text; for example {"pushKey":"{}"}
                // gets through both steps.
                val info = JSONObject(msg).getString("pushKey")
                val jsonObject = JSONObject(info)
            } catch (e: Exception) {
                // Any parse failure is caught and only printed, so a malformed extras string never
                // propagates out of the push callback.
                e.printStackTrace()
            }
        }
    }

    override fun onCommandResult(
        context: Context?,
        cmdMessage: CmdMessage?,
    ) {
        super.onCommandResult(context, cmdMessage)
        // When cmdMessage is null, the safe call makes the log read "null" instead of throwing.
        Logger.log("JPushReceiver onCommandResult cmdMessage${cmdMessage?.msg}")
    }

    override fun onInAppMessageClick(
        context: Context?,
        message: NotificationMessage?,
    ) {
        super.onInAppMessageClick(context, message)
        // Gson serializes a null message as the text null, so logging works even when the SDK
        // passes no message.
        Logger.log("JPushReceiver onInAppMessageClick ${JsonUtils.gsonUtilInstance.toJson(message)}")
    }

    override fun onInAppMessageShow(
        context: Context?,
        message: NotificationMessage?,
    ) {
        super.onInAppMessageShow(context, message)
        Logger.log("JPushReceiver onInAppMessageShow ${JsonUtils.gsonUtilInstance.toJson(message)}")
    }

    override fun onMultiActionClicked(
        context: Context?,
        intent: Intent?,
    ) {
        super.onMultiActionClicked(context, intent)
        Logger.log("JPushReceiver onMultiActionClicked")
    }

    override fun onNotifyMessageArrived(
        context: Context?,
        message: NotificationMessage?,
    ) {
        super.onNotifyMessageArrived(context, message)
        Logger.log("JPushReceiver onNotifyMessageArrived ${JsonUtils.gsonUtilInstance.toJson(message)}")
    }

    override fun onNotifyMessageOpened(
        context: Context?,
        message: NotificationMessage?,
    ) {
        super.onNotifyMessageOpened(context, message)
        message?.apply {
            // When notificationExtras is null, nothing is parsed or logged for the opened
            // notification.
            message?.notificationExtras?.apply {
                handleNotificationExtras(context, this)
                Logger.log("JPushReceiver onNotifyMessageOpened$this")
            }
        }
    }
}
