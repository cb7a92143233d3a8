/*
 * Registers four fragment routes in the live group. loadInto adds each path to the caller's route
 * table with its fragment class, so a lookup of "/live/fragment_site_identification" returns the
 * RouteMeta for SiteIdentificationFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment.CameraResolutionRatioSetFragment;
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment.LowPowerStorageFragment;
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment.SiteIdentificationFragment;
import com.callevex.trac.camera.activity.camera.startlive.liveprepare.fragment.UseCameraSimDisplayFragment;

import java.util.Map;

/**
 * Holds no state, and every call writes the same four entries into the given map.
 */
public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/fragment_low_power_storage", RouteMeta.build(RouteType.FRAGMENT, LowPowerStorageFragment.class, "/live/fragment_low_power_storage", "live", null, -1, -2147483648));
    atlas.put("/live/fragment_site_identification", RouteMeta.build(RouteType.FRAGMENT, SiteIdentificationFragment.class, "/live/fragment_site_identification", "live", null, -1, -2147483648));
    atlas.put("/live/fragment_use_camera_sim_display", RouteMeta.build(RouteType.FRAGMENT, UseCameraSimDisplayFragment.class, "/live/fragment_use_camera_sim_display", "live", null, -1, -2147483648));
    // Unlike the three paths before it, this one ends in _fragment instead of starting with
    // fragment_, so callers must use this exact spelling.
    atlas.put("/live/resolution_ratio_set_fragment", RouteMeta.build(RouteType.FRAGMENT, CameraResolutionRatioSetFragment.class, "/live/resolution_ratio_set_fragment", "live", null, -1, -2147483648));
  }
}
