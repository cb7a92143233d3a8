// Stand-in for the DouYin open SDK (com.bytedance.sdk.open), which no registry serves:
// the app's entry activity, told of requests, answers and unreadable intents.
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onRequest(BaseReq req);

    void onResponse(BaseResp resp);

    void onErrorIntent(Intent intent);
}
