/*
 * Registers the six activity routes of the "tactics" group with ARouter: board, collected list,
 * display, H5 display, formation and list. ARouter fills its route map from loadInto the first
 * time it needs a path in this group, and each path maps to one activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.tactics.board.TacticsBoardActivity;
import com.callevex.trac.camera.activity.tactics.collect.TacticsCollectListActivity;
import com.callevex.trac.camera.activity.tactics.display.TacticsDisplayActivity;
import com.callevex.trac.camera.activity.tactics.displayh5.TacticsDisplayH5Activity;
import com.callevex.trac.camera.activity.tactics.formation.TacticsFormationActivity;
import com.callevex.trac.camera.activity.tactics.list.TacticsListActivity;

import java.util.Map;

/**
 * Route table for the "tactics" group, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$tactics implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // These paths are short, with no _activity suffix, unlike the other groups; callers must use
    // them exactly.
    atlas.put("/tactics/board", RouteMeta.build(RouteType.ACTIVITY, TacticsBoardActivity.class, "/tactics/board", "tactics", null, -1, -2147483648));
    atlas.put("/tactics/collect_list", RouteMeta.build(RouteType.ACTIVITY, TacticsCollectListActivity.class, "/tactics/collect_list", "tactics", null, -1, -2147483648));
    atlas.put("/tactics/display", RouteMeta.build(RouteType.ACTIVITY, TacticsDisplayActivity.class, "/tactics/display", "tactics", null, -1, -2147483648));
    // This path and /tactics/display are separate keys that lead to different activities.
    atlas.put("/tactics/display_h5", RouteMeta.build(RouteType.ACTIVITY, TacticsDisplayH5Activity.class, "/tactics/display_h5", "tactics", null, -1, -2147483648));
    atlas.put("/tactics/formation", RouteMeta.build(RouteType.ACTIVITY, TacticsFormationActivity.class, "/tactics/formation", "tactics", null, -1, -2147483648));
    // The group argument stays "tactics" for every entry, matching the first path segment.
    atlas.put("/tactics/list", RouteMeta.build(RouteType.ACTIVITY, TacticsListActivity.class, "/tactics/list", "tactics", null, -1, -2147483648));
  }
}
