// Stand-in for the DouYin open SDK (com.bytedance.sdk.open), which no registry serves:
// the DouYin app's answer; errorCode 0 means success.
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt("_aweme_open_sdk_params_type", getType());
        bundle.putInt("_aweme_open_sdk_params_error_code", errorCode);
        bundle.putString("_aweme_open_sdk_params_error_msg", errorMsg);
    }
}
