/*
 * Registers the single "play" group route, the full-screen player activity, with ARouter when a
 * path in this group is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.FullScreenPlayActivity;

import java.util.Map;

/**
 * Route table for the "play" group, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$play implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key, the path and the first path segment must agree with the group name "play".
    atlas.put("/play/full_screen_play_activity", RouteMeta.build(RouteType.ACTIVITY, FullScreenPlayActivity.class, "/play/full_screen_play_activity", "play", null, -1, -2147483648));
  }
}
