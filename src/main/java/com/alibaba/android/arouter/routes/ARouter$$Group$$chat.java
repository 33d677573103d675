/*
 * Registers the six routes of the chat group into the map handed to loadInto: five point at
 * activity classes and one at a provider. Each key keeps the casing callers use, while the path
 * stored inside RouteMeta is the lowercased form and the group argument is "chat" throughout.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonia.wzhxl.module_chat.chat.talk.ChatActivity;
import com.brivonia.wzhxl.module_chat.chat.talk.TChatActivity;
import com.brivonia.wzhxl.module_chat.play.PraticeResultActivity;
import com.brivonia.wzhxl.module_chat.video.TVideoActivity;
import com.brivonia.wzhxl.module_chat.video.WVideoActivity;

import improvider.ImProvider2;

import java.util.Map;

public class ARouter$$Group$$chat implements IRouteGroup {
  /**
   * Load router map.
   *
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chat/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/chat/chatactivity", "chat", null, -1, Integer.MIN_VALUE));
    // The provider route "/chat/ImProvider" resolves to ImProvider2, so callers must use this key
    // and not the class name.
    atlas.put("/chat/ImProvider", RouteMeta.build(RouteType.PROVIDER, ImProvider2.class, "/chat/improvider", "chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/chat/PraticeResultActivity", RouteMeta.build(RouteType.ACTIVITY, PraticeResultActivity.class, "/chat/praticeresultactivity", "chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/chat/TChatActivity", RouteMeta.build(RouteType.ACTIVITY, TChatActivity.class, "/chat/tchatactivity", "chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/chat/TVideoActivity", RouteMeta.build(RouteType.ACTIVITY, TVideoActivity.class, "/chat/tvideoactivity", "chat", null, -1, Integer.MIN_VALUE));
    // Key "/chat/VideoActivity" maps to WVideoActivity, and renaming the key breaks any caller
    // that navigates by the old string.
    atlas.put("/chat/VideoActivity", RouteMeta.build(RouteType.ACTIVITY, WVideoActivity.class, "/chat/videoactivity", "chat", null, -1, Integer.MIN_VALUE));
  }
}
