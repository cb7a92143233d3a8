/*
 * Registers the "subscription" group's single route, the subscription server help activity, with
 * ARouter when a path in this group is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.SubscriptionServerHelpActivity;

import java.util.Map;

/**
 * Route table for the "subscription" group, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$subscription implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key, the stored path and the group "subscription" must agree, or ARouter looks in the
    // wrong group and finds nothing.
    atlas.put("/subscription/subscription_server_help_activity", RouteMeta.build(RouteType.ACTIVITY, SubscriptionServerHelpActivity.class, "/subscription/subscription_server_help_activity", "subscription", null, -1, -2147483648));
  }
}
