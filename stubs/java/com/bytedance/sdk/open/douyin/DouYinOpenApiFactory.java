// Stand-in for the DouYin open SDK (com.bytedance.sdk.open), which no registry serves: it plays
// the DouYin app as installed and as accepting the share. share() starts the app's own
// "<...>.douyinapi.DouYinEntryActivity" with a successful share answer, which handleIntent then
// hands to the activity's onResponse.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * Every api that create returns shares the one static config from init, and share() fails while
 * that config is null. Even once it is set, share() reads neither the request's media nor its
 * hashtags, unlike the SDK. It only sends a share type and a success code to the entry activity
 * that findEntry finds in this app's own manifest.
 */
public final class DouYinOpenApiFactory {
    private static final String ENTRY = ".douyinapi.DouYinEntryActivity";
    private static final String EXTRA_TYPE = "_aweme_open_sdk_params_type";
    private static final String EXTRA_ERROR_CODE = "_aweme_open_sdk_params_error_code";
    private static final String EXTRA_ERROR_MSG = "_aweme_open_sdk_params_error_msg";

    private static DouYinOpenConfig config;

    private DouYinOpenApiFactory() {
    }

    public static boolean init(DouYinOpenConfig openConfig) {
        config = openConfig;
        return openConfig != null;
    }

    public static DouYinOpenApi create(final Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean isAppInstalled() {
                return true;
            }

            @Override
            public boolean isAppSupportShare() {
                return true;
            }

            @Override
            public boolean share(Share.Request request) {
                ComponentName entry = findEntry(activity);
                if (config == null || request == null || entry == null) {
                    return false;
                }
                Intent intent = new Intent().setComponent(entry)
                        .putExtra(EXTRA_TYPE, Share.TYPE_SHARE)
                        .putExtra(EXTRA_ERROR_CODE, 0)
                        .putExtra(EXTRA_ERROR_MSG, "");
                activity.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                if (handler == null) {
                    return false;
                }
                if (intent == null || intent.getIntExtra(EXTRA_TYPE, -1) != Share.TYPE_SHARE) {
                    handler.onErrorIntent(intent);
                    return false;
                }
                Share.Response response = new Share.Response();
                response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
                response.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
                handler.onResponse(response);
                return true;
            }
        };
    }

    private static ComponentName findEntry(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activityInfo : info.activities) {
                    if (activityInfo.name.endsWith(ENTRY)) {
                        return new ComponentName(activity.getPackageName(), activityInfo.name);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }
}
