/*
 * Registers the three webview-group screens with ARouter. loadInto puts one activity RouteMeta
 * into the given atlas for each path, keyed by that path, and ARouter$$Root$$app maps "webview" to
 * this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.webview.InnerWebViewActivity;
import com.callevex.trac.camera.activity.webview.SubscribeWebViewActivity;
import com.callevex.trac.camera.activity.webview.WebViewActivity;

import java.util.Map;

/**
 * Route table for the "webview" group, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All three entries share the same group, priority and extra values; they differ only in path
    // and activity class.
    atlas.put("/webview/inner_webview_activity", RouteMeta.build(RouteType.ACTIVITY, InnerWebViewActivity.class, "/webview/inner_webview_activity", "webview", null, -1, -2147483648));
    atlas.put("/webview/subscribe_webview_activity", RouteMeta.build(RouteType.ACTIVITY, SubscribeWebViewActivity.class, "/webview/subscribe_webview_activity", "webview", null, -1, -2147483648));
    atlas.put("/webview/webview_activity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/webview/webview_activity", "webview", null, -1, -2147483648));
  }
}
