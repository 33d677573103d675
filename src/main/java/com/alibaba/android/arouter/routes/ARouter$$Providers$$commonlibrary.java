/*
 * Adds two provider entries keyed by type name. They map the ChatProvider and LoginByALiProvider
 * names to the common group's classes and their "/common/..." paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.brivonia.commonlibrary.AuthLoginProvider;
import com.brivonia.commonlibrary.ChatCommonProvider;

import java.util.Map;

public class ARouter$$Providers$$commonlibrary implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.melrenia.des.common.arouter.ChatProvider", RouteMeta.build(RouteType.PROVIDER, ChatCommonProvider.class, "/common/ChatProvider", "common", null, -1, Integer.MIN_VALUE));
    // The androidmeditationcommon index also writes this key, with the meditation
    // AuthLoginProvider. Whichever loadInto runs last on a shared map decides which class the key
    // resolves to.
    providers.put("com.melrenia.des.common.arouter.LoginByALiProvider", RouteMeta.build(RouteType.PROVIDER, AuthLoginProvider.class, "/common/WzhLogin", "common", null, -1, Integer.MIN_VALUE));
  }
}
