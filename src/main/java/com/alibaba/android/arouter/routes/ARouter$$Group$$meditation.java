/*
 * Loads the meditation group's ten routes into the supplied map: seven activities and three
 * providers. All three providers (MRouterConfig, MedicatonProviderImpl and AuthLoginProvider) also
 * appear in the androidmeditationcommon provider index with the mixed-case form of these same
 * paths, so the keys here and the paths there must be changed together.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonia.meditation.AuthLoginProvider;
import com.brivonia.meditation.MRouterConfig;
import com.brivonia.meditation.MeMainActivity;
import com.brivonia.meditation.MedicatonProviderImpl;
import com.brivonia.meditation.WebActivity;
import com.brivonia.meditation.business.mine.login.LoginActivity;
import com.brivonia.meditation.business.mine.login.WeChatActivity;
import com.brivonia.meditation.business.mine.setting.SettingActivity;
import com.brivonia.meditation.business.play.ActivityPlay;
import com.brivonia.meditation.business.play.ActivitySpecialPlay;

import java.util.Map;

public class ARouter$$Group$$meditation implements IRouteGroup {
  /**
   * Load router map.
   *
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/meditation/ActivityMain", RouteMeta.build(RouteType.ACTIVITY, MeMainActivity.class, "/meditation/activitymain", "meditation", null, -1, Integer.MIN_VALUE));
    atlas.put("/meditation/ActivityPlay", RouteMeta.build(RouteType.ACTIVITY, ActivityPlay.class, "/meditation/activityplay", "meditation", null, -1, Integer.MIN_VALUE));
    atlas.put("/meditation/ActivitySpecialPlay", RouteMeta.build(RouteType.ACTIVITY, ActivitySpecialPlay.class, "/meditation/activityspecialplay", "meditation", null, -1, Integer.MIN_VALUE));
    // This LoginActivity is the meditation package's class, not the one that "/login/Logingmobile"
    // opens, and the group prefix keeps the two routes apart.
    atlas.put("/meditation/Logingmobile", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/meditation/logingmobile", "meditation", null, -1, Integer.MIN_VALUE));
    atlas.put("/meditation/MConfig", RouteMeta.build(RouteType.PROVIDER, MRouterConfig.class, "/meditation/mconfig", "meditation", null, -1, Integer.MIN_VALUE));
    atlas.put("/meditation/Open", RouteMeta.build(RouteType.PROVIDER, MedicatonProviderImpl.class, "/meditation/open", "meditation", null, -1, Integer.MIN_VALUE));
    // Key "/meditation/SET" is uppercase, but it is stored as "/meditation/set" in RouteMeta.
    atlas.put("/meditation/SET", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/meditation/set", "meditation", null, -1, Integer.MIN_VALUE));
    atlas.put("/meditation/WechatActivity", RouteMeta.build(RouteType.ACTIVITY, WeChatActivity.class, "/meditation/wechatactivity", "meditation", null, -1, Integer.MIN_VALUE));
    // This WebActivity is the meditation package's own class, separate from the one that
    // "/main/Web" opens.
    atlas.put("/meditation/webview", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/meditation/webview", "meditation", null, -1, Integer.MIN_VALUE));
    // Key "/meditation/wechatshare" resolves to the meditation package's AuthLoginProvider, a
    // different class from the one registered under "/common/WzhLogin".
    atlas.put("/meditation/wechatshare", RouteMeta.build(RouteType.PROVIDER, AuthLoginProvider.class, "/meditation/wechatshare", "meditation", null, -1, Integer.MIN_VALUE));
  }
}
