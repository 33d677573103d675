/*
 * Fills the supplied map with the community group's five routes: four activities and one provider.
 * Every key here is already lowercase, so each key and the path inside its RouteMeta are identical
 * strings.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonia.community.AnswerActivity;
import com.brivonia.community.CommunityProviderImpl;
import com.brivonia.community.DraftActivity;
import com.brivonia.community.QuestionActivity;
import com.brivonia.community.ThinkActivity;

import java.util.Map;

public class ARouter$$Group$$community implements IRouteGroup {
  /**
   * Load router map.
   *
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/community/answer", RouteMeta.build(RouteType.ACTIVITY, AnswerActivity.class, "/community/answer", "community", null, -1, Integer.MIN_VALUE));
    // CommunityProviderImpl is also listed in the community provider index under the same
    // "/community/community" path, which must stay in step with this key.
    atlas.put("/community/community", RouteMeta.build(RouteType.PROVIDER, CommunityProviderImpl.class, "/community/community", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/draft", RouteMeta.build(RouteType.ACTIVITY, DraftActivity.class, "/community/draft", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/question", RouteMeta.build(RouteType.ACTIVITY, QuestionActivity.class, "/community/question", "community", null, -1, Integer.MIN_VALUE));
    atlas.put("/community/think", RouteMeta.build(RouteType.ACTIVITY, ThinkActivity.class, "/community/think", "community", null, -1, Integer.MIN_VALUE));
  }
}
