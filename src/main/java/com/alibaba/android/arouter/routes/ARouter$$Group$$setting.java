/*
 * Registers the three activity routes of the "setting" group with ARouter. Each entry maps a path
 * to its activity class; a later put with the same path would replace an earlier one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.LiveSettingActivity;
import com.callevex.trac.camera.activity.MySettingActivity;
import com.callevex.trac.camera.activity.accountloginsetting.AccountLoginSettingActivity;

import java.util.Map;

/**
 * Route table for the "setting" group, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every path starts with /setting/, which matches the group name given here.
    atlas.put("/setting/account_login_setting_activity", RouteMeta.build(RouteType.ACTIVITY, AccountLoginSettingActivity.class, "/setting/account_login_setting_activity", "setting", null, -1, -2147483648));
    atlas.put("/setting/live_setting_activity", RouteMeta.build(RouteType.ACTIVITY, LiveSettingActivity.class, "/setting/live_setting_activity", "setting", null, -1, -2147483648));
    // Paths here are matched as exact strings, so a caller's path must match to the character.
    atlas.put("/setting/my_setting_activity", RouteMeta.build(RouteType.ACTIVITY, MySettingActivity.class, "/setting/my_setting_activity", "setting", null, -1, -2147483648));
  }
}
