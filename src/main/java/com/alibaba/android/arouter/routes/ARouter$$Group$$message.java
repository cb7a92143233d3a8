/*
 * Registers three activities under the message group. loadInto writes each path and class into the
 * router's shared table, keyed by the exact path string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.messagecenter.MessageCenterActivity;
import com.callevex.trac.camera.activity.messagetype.MessageTypeActivity;
import com.callevex.trac.camera.activity.teamcheck.TeamCheckActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/message_center_activity", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/message/message_center_activity", "message", null, -1, -2147483648));
    atlas.put("/message/message_type_activity", RouteMeta.build(RouteType.ACTIVITY, MessageTypeActivity.class, "/message/message_type_activity", "message", null, -1, -2147483648));
    // TeamCheckActivity comes from a teamcheck package yet is reached through the message group,
    // because the path prefix, not the package, decides the group.
    atlas.put("/message/team_check_activity", RouteMeta.build(RouteType.ACTIVITY, TeamCheckActivity.class, "/message/team_check_activity", "message", null, -1, -2147483648));
  }
}
