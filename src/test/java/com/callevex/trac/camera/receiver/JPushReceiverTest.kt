/*
 * Feeds JPushReceiver.onNotifyMessageOpened three unusable notification extras and has no asserts:
 * the test passes as long as none of the calls throws.
 */
package com.callevex.trac.camera.receiver

import android.app.Application
import cn.jpush.android.api.NotificationMessage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A push notification opened with extras that are not the expected JSON is ignored, not thrown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JPushReceiverTest {

    @Test
    fun malformedExtrasOfAnOpenedNotificationAreIgnored() {
        val receiver = JPushReceiver()
        val app = RuntimeEnvironment.getApplication()
        // Truncated JSON that cannot be parsed.
        receiver.onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = "{\"pushKey\": 7" })
        // Well-formed JSON without a pushKey field.
        receiver.onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = "{\"other\": 1}" })
        // A message whose extras were never set.
        receiver.onNotifyMessageOpened(app, NotificationMessage())
    }
}
