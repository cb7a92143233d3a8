/*
 * Registers the four activity routes of the "team" group with ARouter: choose, create, create
 * temporary, and team info. They are loaded into ARouter's route map the first time a path in this
 * group is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.team.choose.ChooseTeamActivity;
import com.callevex.trac.camera.activity.team.createteam.CreateTeamActivity;
import com.callevex.trac.camera.activity.team.createtempteam.CreateTempTeamActivity;
import com.callevex.trac.camera.activity.teaminfo.TeamInfoActivity;

import java.util.Map;

/**
 * Route table for the "team" group, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$team implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each path starts with /team/, matching the group "team" that ARouter uses to find this
    // table.
    atlas.put("/team/choose_team_activity", RouteMeta.build(RouteType.ACTIVITY, ChooseTeamActivity.class, "/team/choose_team_activity", "team", null, -1, -2147483648));
    atlas.put("/team/create_team_activity", RouteMeta.build(RouteType.ACTIVITY, CreateTeamActivity.class, "/team/create_team_activity", "team", null, -1, -2147483648));
    atlas.put("/team/create_temp_team_activity", RouteMeta.build(RouteType.ACTIVITY, CreateTempTeamActivity.class, "/team/create_temp_team_activity", "team", null, -1, -2147483648));
    // The key and the stored path are the same string, so editing one alone would break the
    // lookup.
    atlas.put("/team/team_info_activity", RouteMeta.build(RouteType.ACTIVITY, TeamInfoActivity.class, "/team/team_info_activity", "team", null, -1, -2147483648));
  }
}
