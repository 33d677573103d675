/*
 * Fills the router's map with each route group name and the class that registers that group's
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the app's route groups: each group name to its table.
 */
public class ARouter$$Root$$wzhxl implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Nine groups are registered. Map.put overwrites on a duplicate name, so a group name must
    // stay unique to keep its class.
    routes.put("chat", ARouter$$Group$$chat.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("community", ARouter$$Group$$community.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("meditation", ARouter$$Group$$meditation.class);
    routes.put("mqtt", ARouter$$Group$$mqtt.class);
    routes.put("mylib", ARouter$$Group$$mylib.class);
  }
}
