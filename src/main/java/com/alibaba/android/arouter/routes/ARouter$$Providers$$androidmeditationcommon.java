/*
 * Registers three provider entries keyed by fully qualified type names rather than by route path,
 * so a provider can be found from its type name. Each RouteMeta carries the mixed-case meditation
 * path, such as "/meditation/MConfig", which matches the keys in the meditation group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.brivonia.meditation.AuthLoginProvider;
import com.brivonia.meditation.MRouterConfig;
import com.brivonia.meditation.MedicatonProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$androidmeditationcommon implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.melrenia.des.common.arouter.RouterConfig", RouteMeta.build(RouteType.PROVIDER, MRouterConfig.class, "/meditation/MConfig", "meditation", null, -1, Integer.MIN_VALUE));
    providers.put("com.melrenia.des.common.arouter.MedicationProvider", RouteMeta.build(RouteType.PROVIDER, MedicatonProviderImpl.class, "/meditation/Open", "meditation", null, -1, Integer.MIN_VALUE));
    // The commonlibrary provider index puts a different class under this same LoginByALiProvider
    // key, so when both write into one map, the later put replaces the earlier one.
    providers.put("com.melrenia.des.common.arouter.LoginByALiProvider", RouteMeta.build(RouteType.PROVIDER, AuthLoginProvider.class, "/meditation/wechatshare", "meditation", null, -1, Integer.MIN_VALUE));
  }
}
