/*
 * Registers the two train-group screens with ARouter. loadInto puts one RouteMeta into the atlas
 * map it is given for each path, keyed by that same path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.train.create.CreateTrainActivity;
import com.callevex.trac.camera.activity.train.detail.TrainDetailActivity;

import java.util.Map;

/**
 * Route table for the "train" group, in the form arouter-compiler writes.
 */
public class ARouter$$Group$$train implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry is an activity route. Its map key, its path and its group "train" must agree, and
    // it has no parameter type map.
    atlas.put("/train/create_train_activity", RouteMeta.build(RouteType.ACTIVITY, CreateTrainActivity.class, "/train/create_train_activity", "train", null, -1, -2147483648));
    atlas.put("/train/train_detail_activity", RouteMeta.build(RouteType.ACTIVITY, TrainDetailActivity.class, "/train/train_detail_activity", "train", null, -1, -2147483648));
  }
}
