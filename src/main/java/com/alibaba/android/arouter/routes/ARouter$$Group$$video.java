/*
 * Registers the single video-group screen with ARouter; ARouter$$Root$$app maps the group name
 * "video" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.play.PlayVideoActivity;

import java.util.Map;

/**
 * Route table for the "video" group, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key matches the path in the meta, and the group "video" is the path's first segment.
    atlas.put("/video/play_video_activity", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivity.class, "/video/play_video_activity", "video", null, -1, -2147483648));
  }
}
