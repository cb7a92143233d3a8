/*
 * Registers the "splash" group's only route, the splash activity, with ARouter when a path in this
 * group is first looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.SplashActivity;

import java.util.Map;

/**
 * Route table for the "splash" group, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path is both the key and the path stored in the route, under group "splash".
    atlas.put("/splash/splash_activity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/splash/splash_activity", "splash", null, -1, -2147483648));
  }
}
