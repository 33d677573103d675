/*
 * Maps the MqttServiceProvider type name to HttpMqttCommonService and records it under group
 * "mylib", even though this class's name says libcommon.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.melrenia.des.common.http.HttpMqttCommonService;

import java.util.Map;

public class ARouter$$Providers$$libcommon implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path "/mylib/mqttservice" must match the key used in the mylib group.
    providers.put("com.melrenia.des.common.arouter.MqttServiceProvider", RouteMeta.build(RouteType.PROVIDER, HttpMqttCommonService.class, "/mylib/mqttservice", "mylib", null, -1, Integer.MIN_VALUE));
  }
}
