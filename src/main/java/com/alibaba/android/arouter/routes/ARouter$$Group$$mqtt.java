/*
 * Registers the single provider route of the mqtt group, mapping "/mqtt/mqttImpl" to
 * MqttProviderImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonia.mqtt.MqttProviderImpl;

import java.util.Map;

public class ARouter$$Group$$mqtt implements IRouteGroup {
  /**
   * Load router map.
   *
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps a capital I, while the stored path is lowercased to "/mqtt/mqttimpl".
    atlas.put("/mqtt/mqttImpl", RouteMeta.build(RouteType.PROVIDER, MqttProviderImpl.class, "/mqtt/mqttimpl", "mqtt", null, -1, Integer.MIN_VALUE));
  }
}
