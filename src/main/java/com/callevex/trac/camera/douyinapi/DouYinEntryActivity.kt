/*
 * Receives the result intent from the DouYin open SDK and hands it to handleIntent, with this
 * activity as the handler. Share responses become a ShareResultEvent on the default EventBus,
 * marked as success, cancel or failure. Requests and error intents are ignored, and the activity
 * finishes itself only inside the share branch.
 */
package com.callevex.trac.camera.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import org.greenrobot.eventbus.EventBus
import com.callevex.trac.camera.constant.CommonConstant.ThirdResultType
import app.event.ShareResultEvent
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.callevex.common.utils.Logger
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp

class DouYinEntryActivity : Activity(), IApiEventHandler {
    private lateinit var douYinOpenApi : DouYinOpenApi

    companion object {}

    override fun onErrorIntent(intent: Intent) {
    }

    /**
     * Passing 0 for both animations removes the exit transition when this screen closes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        douYinOpenApi.handleIntent(intent,this)
    }

    override fun onRequest(resp: BaseReq) {

    }

    override fun onResponse(resp: BaseResp) {
        val bundle = Bundle()
        resp.toBundle(bundle)
        Logger.log("DouYinEntryActivity $bundle")
        // Only responses of type 4 are handled; any other type posts nothing and leaves the
        // activity open.
        if (resp.type == 4 ) {
            if (resp.isSuccess) {
                EventBus.getDefault().post(ShareResultEvent(1, ThirdResultType.SUCCESS))
                finish()
            } else {
                // Among failures, error code 20013 is reported as CANCEL and every other code as
                // FAIL.
                if (resp.errorCode == 20013) {
                    EventBus.getDefault().post(ShareResultEvent(1, ThirdResultType.CANCEL))
                    finish()
                } else {
                    EventBus.getDefault().post(ShareResultEvent(1, ThirdResultType.FAIL))
                    finish()
                }
            }
        }
    }
}
