/*
 * Populates the main group's route map with nineteen entries: seventeen activity routes and two
 * providers, URouterConfig under "/main/UConfig" and WzhProviderImpl under "/main/wzh". Several
 * targets have class names ending in Compose, but they are still typed as ACTIVITY, so navigation
 * starts them like any other screen. Each key keeps its own casing, while the path inside
 * RouteMeta is the lowercased key; for example, "/main/CourseDetail" is stored as
 * "/main/coursedetail".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonia.wzhxl.basemain.URouterConfig;
import com.brivonia.wzhxl.basemain.WzhProviderImpl;
import com.brivonia.wzhxl.ui.account.MigrationOneActivity;
import com.brivonia.wzhxl.ui.healthy.HealthyPlayActivity;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.brivonia.wzhxl.ui.main.buy.VideoPlayVActivity;
import com.brivonia.wzhxl.ui.main.consult.WebActivity;
import com.brivonia.wzhxl.ui.main.consult.detail.CourseDetailActivity;
import com.brivonia.wzhxl.ui.main.consult.detail.play.PlayCourseActivity;
import com.brivonia.wzhxl.ui.main.consult.observation.ObservationCourseActivity;
import com.brivonia.wzhxl.ui.main.mine.StudyRecordActivity;
import com.brivonia.wzhxl.ui.main.mine.download.DownLoadTabActivity;
import com.brivonia.wzhxl.ui.main.mine.setting.DefaultHomeActivity;
import com.brivonia.wzhxl.ui.practice.chat.PraticeChatCompose;
import com.brivonia.wzhxl.ui.practice.chat.PraticeChatEndCompose;
import com.brivonia.wzhxl.ui.practice.vip.PracticeDemoCompose;
import com.brivonia.wzhxl.ui.practice.vip.PracticePlayCompose;
import com.brivonia.wzhxl.ui.search.SearchActivity;
import com.brivonia.wzhxl.ui.splash.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Load router map.
   *
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/CourseDetail", RouteMeta.build(RouteType.ACTIVITY, CourseDetailActivity.class, "/main/coursedetail", "main", null, -1, Integer.MIN_VALUE));
    // Key "/main/HealtyPlay" is spelled differently from HealthyPlayActivity, and callers must use
    // the key exactly as written.
    atlas.put("/main/HealtyPlay", RouteMeta.build(RouteType.ACTIVITY, HealthyPlayActivity.class, "/main/healtyplay", "main", null, -1, Integer.MIN_VALUE));
    // Key "/main/Home" targets DefaultHomeActivity and "/main/Main" targets ComposeMainActivity,
    // so the short keys do not reveal the class behind them.
    atlas.put("/main/Home", RouteMeta.build(RouteType.ACTIVITY, DefaultHomeActivity.class, "/main/home", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/Main", RouteMeta.build(RouteType.ACTIVITY, ComposeMainActivity.class, "/main/main", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ObservationCourseActivity", RouteMeta.build(RouteType.ACTIVITY, ObservationCourseActivity.class, "/main/observationcourseactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PlayCourseActivity", RouteMeta.build(RouteType.ACTIVITY, PlayCourseActivity.class, "/main/playcourseactivity", "main", null, -1, Integer.MIN_VALUE));
    // SplashActivity is reachable by the path "/main/SplashActivity" like any other entry, and
    // nothing here marks it as a starting screen.
    atlas.put("/main/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splashactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/StudyRecordActivity", RouteMeta.build(RouteType.ACTIVITY, StudyRecordActivity.class, "/main/studyrecordactivity", "main", null, -1, Integer.MIN_VALUE));
    // URouterConfig is registered as a PROVIDER, so resolving "/main/UConfig" returns an object
    // instead of launching a screen.
    atlas.put("/main/UConfig", RouteMeta.build(RouteType.PROVIDER, URouterConfig.class, "/main/uconfig", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/VideoPlayVActivity", RouteMeta.build(RouteType.ACTIVITY, VideoPlayVActivity.class, "/main/videoplayvactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/Web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/main/web", "main", null, -1, Integer.MIN_VALUE));
    // Short keys such as "/main/down" and "/main/migrat" are already lowercase, so each key and
    // its stored path are identical.
    atlas.put("/main/down", RouteMeta.build(RouteType.ACTIVITY, DownLoadTabActivity.class, "/main/down", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/migrat", RouteMeta.build(RouteType.ACTIVITY, MigrationOneActivity.class, "/main/migrat", "main", null, -1, Integer.MIN_VALUE));
    // The practice routes use keys starting with both "practice" and "pratice". Each is a separate
    // exact key; for example, "/main/praticeChat" stores the path "/main/praticechat".
    atlas.put("/main/practiceDemo", RouteMeta.build(RouteType.ACTIVITY, PracticeDemoCompose.class, "/main/practicedemo", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/practicePlay", RouteMeta.build(RouteType.ACTIVITY, PracticePlayCompose.class, "/main/practiceplay", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/praticeChat", RouteMeta.build(RouteType.ACTIVITY, PraticeChatCompose.class, "/main/praticechat", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/praticeChatEnd", RouteMeta.build(RouteType.ACTIVITY, PraticeChatEndCompose.class, "/main/praticechatend", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/main/search", "main", null, -1, Integer.MIN_VALUE));
    // The final put registers WzhProviderImpl as a provider under the lowercase key "/main/wzh".
    atlas.put("/main/wzh", RouteMeta.build(RouteType.PROVIDER, WzhProviderImpl.class, "/main/wzh", "main", null, -1, Integer.MIN_VALUE));
  }
}
