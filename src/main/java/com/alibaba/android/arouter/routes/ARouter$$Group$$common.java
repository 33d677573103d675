/*
 * Adds the two provider routes of the common group to the supplied map. Each has group "common",
 * no parameter map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonia.commonlibrary.AuthLoginProvider;
import com.brivonia.commonlibrary.ChatCommonProvider;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  /**
   * Load router map.
   *
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/ChatProvider", RouteMeta.build(RouteType.PROVIDER, ChatCommonProvider.class, "/common/chatprovider", "common", null, -1, Integer.MIN_VALUE));
    // The key "/common/WzhLogin" is also the path that the commonlibrary provider index stores for
    // AuthLoginProvider, so the two must change together.
    atlas.put("/common/WzhLogin", RouteMeta.build(RouteType.PROVIDER, AuthLoginProvider.class, "/common/wzhlogin", "common", null, -1, Integer.MIN_VALUE));
  }
}
