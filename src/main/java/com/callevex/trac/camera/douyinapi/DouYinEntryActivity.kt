package com.callevex.trac.camera.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import api.DouYinApi
import bus.EventDispatcher
import com.callevex.trac.camera.constant.CommonConstant.ThirdResultType
import app.event.ShareResultEvent
import factory.DouYinApiFactory
import handler.DouYinEventHandler
import logging.Logger
import model.DouYinBaseReq
import model.DouYinBaseResp

class DouYinEntryActivity : Activity(), DouYinEventHandler {
    private lateinit var douYinOpenApi : DouYinApi

    companion object

    override fun onErrorIntent(intent: Intent) {
    }

    override fun finish() {
        super.finish()
        // Zero animation ids suppress the closing transition, so the screen disappears without a
        // visible animation.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi = DouYinApiFactory.create(this)
        douYinOpenApi.handleIntent(intent,this)
    }

    override fun onRequest(resp: DouYinBaseReq) {

    }

    override fun onResponse(resp: DouYinBaseResp) {
        val bundle = Bundle()
        resp.toBundle(bundle)
        Logger.log("DouYinEntryActivity $bundle")
        // Only response type 4 is handled. Other types post no event and leave this activity open.
        if (resp.type == 4 ) {
            if (resp.isSuccess) {
                EventDispatcher.getDefault().post(ShareResultEvent(1, ThirdResultType.SUCCESS))
                finish()
            } else {
                // Error code 20013 is reported as CANCEL, and every other failure as FAIL. Each
                // branch posts exactly one event before finishing.
                if (resp.errorCode == 20013) {
                    EventDispatcher.getDefault().post(ShareResultEvent(1, ThirdResultType.CANCEL))
                    finish()
                } else {
                    EventDispatcher.getDefault().post(ShareResultEvent(1, ThirdResultType.FAIL))
                    finish()
                }
            }
        }
    }
}
