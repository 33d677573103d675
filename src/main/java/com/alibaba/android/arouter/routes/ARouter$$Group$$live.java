/*
 * Loads the live group's three routes into the given map: two activities and the provider
 * LiveProviderImpl under "/live/provider". Keys keep mixed case while the stored RouteMeta paths
 * are lowercased, so "/live/PLiveActivity" is stored as "/live/pliveactivity".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonia.livelibrary.live.PLiveActivity;
import com.brivonia.livelibrary.live.ULiveActivity;
import com.brivonia.livelibrary.liveimpl.LiveProviderImpl;

import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  /**
   * Load router map.
   *
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/PLiveActivity", RouteMeta.build(RouteType.ACTIVITY, PLiveActivity.class, "/live/pliveactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/live/ULiveActivity", RouteMeta.build(RouteType.ACTIVITY, ULiveActivity.class, "/live/uliveactivity", "live", null, -1, Integer.MIN_VALUE));
    // The provider key is already lowercase, so the key and the stored path match exactly.
    atlas.put("/live/provider", RouteMeta.build(RouteType.PROVIDER, LiveProviderImpl.class, "/live/provider", "live", null, -1, Integer.MIN_VALUE));
  }
}
