/*
 * Registers fourteen routes for the login group into the caller's map: thirteen activities and one
 * provider. Every entry shares group "login", a null parameter map, priority -1 and extra
 * Integer.MIN_VALUE, so only the key, type, class and lowercased path vary. Lookups must use the
 * exact key casing, such as "/login/Logingmobile"; the lowercased path inside RouteMeta is a
 * separate value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonia.login_ali.AuthLoginIProvider;
import com.brivonia.login_ali.login.ActivityQuickSetting;
import com.brivonia.login_ali.login.LoginActivity;
import com.brivonia.login_ali.login.PActivityQuickLogin;
import com.brivonia.login_ali.login.WeChatActivity;
import com.brivonia.login_ali.login.email.EmailActivity;
import com.brivonia.login_ali.login.email.EmailBindActivity;
import com.brivonia.login_ali.login.email.EmailRegisterActivity;
import com.brivonia.login_ali.msg.MyMsgActivity;
import com.brivonia.login_ali.setting.BindPhoneActivity;
import com.brivonia.login_ali.setting.ChangeNameActivity;
import com.brivonia.login_ali.setting.ChangePhoneStep1;
import com.brivonia.login_ali.setting.PActivitySetting;
import com.brivonia.login_ali.setting.SettingActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * Load router map.
   *
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the class name differ here: "/login/ActivityQuickLogin" opens
    // PActivityQuickLogin.
    atlas.put("/login/ActivityQuickLogin", RouteMeta.build(RouteType.ACTIVITY, PActivityQuickLogin.class, "/login/activityquicklogin", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/ActivityQuickSetting", RouteMeta.build(RouteType.ACTIVITY, ActivityQuickSetting.class, "/login/activityquicksetting", "login", null, -1, Integer.MIN_VALUE));
    // AuthLoginIProvider is the only provider in this group, so navigating to this key yields an
    // object rather than starting an activity.
    atlas.put("/login/AuthLogin", RouteMeta.build(RouteType.PROVIDER, AuthLoginIProvider.class, "/login/authlogin", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/LogingEmail", RouteMeta.build(RouteType.ACTIVITY, EmailActivity.class, "/login/logingemail", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/LogingEmailBind", RouteMeta.build(RouteType.ACTIVITY, EmailBindActivity.class, "/login/logingemailbind", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/LogingEmailRegister", RouteMeta.build(RouteType.ACTIVITY, EmailRegisterActivity.class, "/login/logingemailregister", "login", null, -1, Integer.MIN_VALUE));
    // The "Logingmobile" suffix is also used in the meditation group, and the group prefix keeps
    // the two keys distinct.
    atlas.put("/login/Logingmobile", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/logingmobile", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/bindPhone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/login/bindphone", "login", null, -1, Integer.MIN_VALUE));
    // Key "/login/changeMobile" leads to ChangePhoneStep1, and its stored path is
    // "/login/changemobile".
    atlas.put("/login/changeMobile", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneStep1.class, "/login/changemobile", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/changeName", RouteMeta.build(RouteType.ACTIVITY, ChangeNameActivity.class, "/login/changename", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/loginwechat", RouteMeta.build(RouteType.ACTIVITY, WeChatActivity.class, "/login/loginwechat", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/mymsg", RouteMeta.build(RouteType.ACTIVITY, MyMsgActivity.class, "/login/mymsg", "login", null, -1, Integer.MIN_VALUE));
    // Two settings routes coexist: "/login/set" opens SettingActivity and "/login/set_P" opens
    // PActivitySetting. The underscore survives lowercasing as "/login/set_p".
    atlas.put("/login/set", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/login/set", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/set_P", RouteMeta.build(RouteType.ACTIVITY, PActivitySetting.class, "/login/set_p", "login", null, -1, Integer.MIN_VALUE));
  }
}
