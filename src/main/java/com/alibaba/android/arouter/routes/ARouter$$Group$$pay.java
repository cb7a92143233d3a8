/*
 * Registers the pay group's two activities, PayLaunchActivity and PayResultActivity, by putting
 * each path and its class into the route table the router passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.pay.launch.PayLaunchActivity;
import com.callevex.trac.camera.activity.pay.result.PayResultActivity;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/pay_launch_activity", RouteMeta.build(RouteType.ACTIVITY, PayLaunchActivity.class, "/pay/pay_launch_activity", "pay", null, -1, -2147483648));
    // The two keys differ, so the order of the puts does not affect the resulting map.
    atlas.put("/pay/pay_result_activity", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/pay/pay_result_activity", "pay", null, -1, -2147483648));
  }
}
