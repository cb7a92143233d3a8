/*
 * Registers the main group: three activities, including MainContainerActivity at
 * "/main/main_activity", and four fragments for match, team, video and mine. loadInto writes each
 * path and its class into the caller's route table, where navigation by path later finds them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.AboutUsActivity;
import com.callevex.trac.camera.activity.feedback.FeedBackActivity;
import com.callevex.trac.camera.activity.main.MainContainerActivity;
import com.callevex.trac.camera.activity.main.fragment.match.MainMatchFragment;
import com.callevex.trac.camera.activity.main.fragment.mine.MainMineFragment;
import com.callevex.trac.camera.activity.main.fragment.team.MainTeamFragment;
import com.callevex.trac.camera.activity.main.fragment.video.MainVideoFragment;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/about_us_activity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/main/about_us_activity", "main", null, -1, -2147483648));
    atlas.put("/main/feedback_activity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/main/feedback_activity", "main", null, -1, -2147483648));
    // The double underscore here differs from the single one in the sibling fragment paths. Keys
    // are matched character for character, so "/main/fragment_main_mine" would not resolve to
    // MainMineFragment.
    atlas.put("/main/fragment__main_mine", RouteMeta.build(RouteType.FRAGMENT, MainMineFragment.class, "/main/fragment__main_mine", "main", null, -1, -2147483648));
    atlas.put("/main/fragment_main_match", RouteMeta.build(RouteType.FRAGMENT, MainMatchFragment.class, "/main/fragment_main_match", "main", null, -1, -2147483648));
    atlas.put("/main/fragment_main_team", RouteMeta.build(RouteType.FRAGMENT, MainTeamFragment.class, "/main/fragment_main_team", "main", null, -1, -2147483648));
    atlas.put("/main/fragment_main_video", RouteMeta.build(RouteType.FRAGMENT, MainVideoFragment.class, "/main/fragment_main_video", "main", null, -1, -2147483648));
    // As in every entry, the key is repeated as the RouteMeta path, so the meta reports the same
    // path it was found under.
    atlas.put("/main/main_activity", RouteMeta.build(RouteType.ACTIVITY, MainContainerActivity.class, "/main/main_activity", "main", null, -1, -2147483648));
  }
}
