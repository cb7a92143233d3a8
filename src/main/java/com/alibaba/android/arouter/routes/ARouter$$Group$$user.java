/*
 * Registers the five user-group screens with ARouter. loadInto adds one activity RouteMeta per
 * path to the given atlas, keyed by the path itself, and ARouter$$Root$$app maps the group name
 * "user" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.AppUserDescriptionActivity;
import com.callevex.trac.camera.activity.mysubscribe.MySubscribeActivity;
import com.callevex.trac.camera.activity.order.MyOrderActivity;
import com.callevex.trac.camera.activity.usercenter.UserCenterActivity;
import com.callevex.trac.camera.activity.userinfo.UserInfoActivity;

import java.util.Map;

/**
 * Route table for the "user" group, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path appears twice, as the key and inside the meta, and its first segment must be
    // "user", the group passed next. The parameter type map is null, and the last two numbers are
    // the same for every route here.
    atlas.put("/user/app_user_description_activity", RouteMeta.build(RouteType.ACTIVITY, AppUserDescriptionActivity.class, "/user/app_user_description_activity", "user", null, -1, -2147483648));
    atlas.put("/user/my_order_activity", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/user/my_order_activity", "user", null, -1, -2147483648));
    atlas.put("/user/my_subscribe_activity", RouteMeta.build(RouteType.ACTIVITY, MySubscribeActivity.class, "/user/my_subscribe_activity", "user", null, -1, -2147483648));
    atlas.put("/user/user_center_activity", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/user/user_center_activity", "user", null, -1, -2147483648));
    atlas.put("/user/user_info_activity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/user_info_activity", "user", null, -1, -2147483648));
  }
}
