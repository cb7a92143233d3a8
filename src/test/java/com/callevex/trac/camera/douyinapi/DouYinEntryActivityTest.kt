/*
 * Checks that DouYinEntryActivity turns a share response into a ShareResultEvent on the default
 * EventBus and then finishes. The test object subscribes around each test and records every event
 * it gets. A share is started through the DouYin open SDK from a plain activity, and the intent
 * the SDK launched is fed to the entry activity. A second launch, with the same intent but its
 * extras replaced by a response carrying an error code, checks the cancelled case.
 */
package com.callevex.trac.camera.douyinapi

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.event.ShareResultEvent
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.callevex.trac.camera.SignedInApp
import com.callevex.trac.camera.constant.CommonConstant.ThirdResultType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** DouYin's answer to a share reaches the app as a ShareResultEvent for platform 1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DouYinEntryActivityTest {

    @get:Rule
    val app = SignedInApp(signedIn = false)
    /**
     * With EventBus's default thread mode the event is delivered on the posting thread, so this
     * list is filled before the activity's setup returns.
     */
    private val results = mutableListOf<ShareResultEvent>()

    @Subscribe
    fun onShareResult(event: ShareResultEvent) {
        results.add(event)
    }

    @Before
    fun listen() = EventBus.getDefault().register(this)

    /**
     * Unregistering keeps this test object from receiving events posted by later tests.
     */
    @After
    fun stop() = EventBus.getDefault().unregister(this)

    @Test
    fun aSharedVideoIsReportedAndACancelledOneToo() {
        DouYinOpenApiFactory.init(DouYinOpenConfig("key"))
        val sharer = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(DouYinOpenApiFactory.create(sharer).share(Share.Request()))
        // The intent the SDK started for the share is reused as the answer given to the entry
        // activity.
        val answer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val entry = Robolectric.buildActivity(DouYinEntryActivity::class.java, answer).setup().get()
        assertEquals(listOf(ShareResultEvent(1, ThirdResultType.SUCCESS)), results)
        assertTrue(entry.isFinishing)

        // The user backs out in DouYin (error 20013): reported as cancelled.
        val cancelled = Bundle().also { Share.Response().apply { errorCode = 20013 }.toBundle(it) }
        // replaceExtras drops the first answer's extras, so only the bundle written from the
        // cancelled response reaches the activity.
        Robolectric.buildActivity(DouYinEntryActivity::class.java, Intent(answer).replaceExtras(cancelled)).setup()
        assertEquals(ShareResultEvent(1, ThirdResultType.CANCEL), results.last())
    }
}
