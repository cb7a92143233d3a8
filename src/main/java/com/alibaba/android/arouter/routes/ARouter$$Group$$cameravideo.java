/*
 * Registers the two fragment routes of the "cameravideo" group with ARouter, which calls loadInto
 * to fill its route map the first time a path in this group is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.camera.cameravideodetail.fragment.ChooseOtherTeamFragment;
import com.callevex.trac.camera.activity.camera.cameravideodetail.fragment.HistoryOtherTeamFragment;

import java.util.Map;

/**
 * Route table for the "cameravideo" group, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$cameravideo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path is both the map key and the route's own path, and it must be matched exactly,
    // misspelled segment included. The group equals the path's first segment.
    atlas.put("/cameravideo/choose_other_team_frgment", RouteMeta.build(RouteType.FRAGMENT, ChooseOtherTeamFragment.class, "/cameravideo/choose_other_team_frgment", "cameravideo", null, -1, -2147483648));
    atlas.put("/cameravideo/history_other_team_fragment", RouteMeta.build(RouteType.FRAGMENT, HistoryOtherTeamFragment.class, "/cameravideo/history_other_team_fragment", "cameravideo", null, -1, -2147483648));
  }
}
