/*
 * Fills the mylib group's map with three routes: the HttpMqttCommonService provider and two
 * activities from the com.melrenia.des package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melrenia.des.TestActivity;
import com.melrenia.des.common.http.HttpMqttCommonService;
import com.melrenia.des.common.web.TranWebActivity;

import java.util.Map;

public class ARouter$$Group$$mylib implements IRouteGroup {
  /**
   * Load router map.
   *
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The libcommon provider index lists HttpMqttCommonService under this same
    // "/mylib/mqttservice" path, so the key here and the path there must stay equal.
    atlas.put("/mylib/mqttservice", RouteMeta.build(RouteType.PROVIDER, HttpMqttCommonService.class, "/mylib/mqttservice", "mylib", null, -1, Integer.MIN_VALUE));
    atlas.put("/mylib/test", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class, "/mylib/test", "mylib", null, -1, Integer.MIN_VALUE));
    atlas.put("/mylib/tran_web", RouteMeta.build(RouteType.ACTIVITY, TranWebActivity.class, "/mylib/tran_web", "mylib", null, -1, Integer.MIN_VALUE));
  }
}
