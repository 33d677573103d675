package com.brivonia.wzhxl.ui.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.work.impl.WorkManagerImpl;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.brivonia.wzhxl.ui.splash.LaunchAppWidget;
import com.brivonia.wzhxl.utils.ExtendAppWidget;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.model.AppWidgetCourseBoxBean;
import com.melrenia.des.common.uplog.PostLogBean;
import com.melrenia.des.utils.EventBusUtilKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.box.BoxManager;
import io.objectbox.Box;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppWidgetMeditationTest.ProviderWidgets.class)
public class AppWidgetMeditationTest {
    /** The launcher's side: what a provider hands over for all its widgets (Robolectric's own manager keeps only updates by id). */
    @Implements(AppWidgetManager.class)
    public static class ProviderWidgets extends ShadowAppWidgetManager {
        static volatile RemoteViews drawn;

        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            drawn = views;
        }
    }

    /** An account of this class's own, with nothing listened. */
    private static final String LISTENER = "13800000074";

    private ShadowAppWidgetManager widgets;
    private Object kept;

    /** ExtendAppWidget keeps the first widget manager of the JVM: this test hands it one with the shadow above, and gives the old one back. */
    private static Object managerLazy() {
        return ReflectionHelpers.getStaticField(ExtendAppWidget.class, "appWidgetManager$delegate");
    }

    /** An enabled provider posts 1300 to the screens on the event bus: only this test's own main screen may take it (before and after). */
    @Before
    public void forgetOtherScreens() throws Exception {
        AppTestSupport.forgetEarlierTests();
    }

    @After
    public void removeWidget() throws Exception {
        AppTestSupport.forgetEarlierTests();
        AppTestSupport.idle();
        if (widgets != null) ((Map<?, ?>) ReflectionHelpers.getField(widgets, "widgetInfos")).clear();
        ProviderWidgets.drawn = null;
        if (kept != null) ReflectionHelpers.setField(managerLazy(), "_value", kept);
        WorkManagerImpl.setDelegate(null);
        ExtendAppWidget.INSTANCE.getListLearn().clear();
    }

    /** Hands ExtendAppWidget this test's widget manager (see managerLazy) and adds one widget of the provider, which draws it. */
    private View addWidget(Class<? extends AppWidgetProvider> provider, int layout) {
        createWidget(provider, layout);
        return ProviderWidgets.drawn.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
    }

    private void createWidget(Class<? extends AppWidgetProvider> provider, int layout) {
        kept = ReflectionHelpers.getField(managerLazy(), "_value");
        ReflectionHelpers.setField(managerLazy(), "_value", AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        widgets = shadowOf(ExtendAppWidget.INSTANCE.getAppWidgetManager());
        widgets.createWidget(provider, layout);
    }

    /** The push a widget's tap hands the app's widget entry. */
    private static String opened(View shown, int clickable) {
        shown.findViewById(clickable).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchAppWidget.class.getName(), opened.getComponent().getClassName());
        return opened.getStringExtra("key_push");
    }

    /** The push's route asks the app to sign in first (needLogin set, at any depth of its nested JSON). */
    private static boolean asksToSignIn(String push) {
        return push.replace("\\", "").contains("\"needLogin\":true");
    }

    @Test
    public void aSignedOutUsersWidgetAsksToSignInAndOpensTheAppWithThatWish() {
        AppTestSupport.server();
        UserInfoCache.INSTANCE.saveUser(null);
        // Adding the widget updates it: the provider draws every instance.
        View shown = addWidget(AppWidgetMeditation.class, R.layout.app_widget_medation);
        assertEquals("未查询到冥想记录\n请登陆APP查看", ((TextView) shown.findViewById(R.id.tv_meda_name)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.img_meda_photo_no).getVisibility());

        String push = opened(shown, R.id.fra_meda);
        assertTrue(push, push.contains("meditation/index.html") && asksToSignIn(push));
    }

    @Test
    public void aBookWidgetWithoutAListenedBookInvitesToTheLibrary() throws Exception {
        AppTestSupport.signedIn(LISTENER);
        View shown = addWidget(AppWidgetBook.class, R.layout.app_widget_book);
        assertEquals("进入听书馆，\n开启你的学习之旅吧！", ((TextView) shown.findViewById(R.id.tv_book_name)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.img_book_photo_no).getVisibility());

        String push = opened(shown, R.id.lin_book_click);
        assertTrue(push, push.contains("#/library?fromSourceForWidget") && !push.contains("needLogin"));
    }

    @Test
    public void aLearnWidgetIsDrawnByItsWorkerAndAsksASignedOutUserToSignIn() throws Exception {
        AppTestSupport.server();
        UserInfoCache.INSTANCE.saveUser(null);
        AppWidgetDiaryTest.startWorkManager();
        createWidget(AppWidgetLearnL.class, R.layout.app_widget_learn_l);
        // The provider's first widget enables it, which queues the drawing worker.
        new AppWidgetLearnL().onReceive(RuntimeEnvironment.getApplication(), new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        AppTestSupport.await(() -> ProviderWidgets.drawn != null);
        View shown = ProviderWidgets.drawn.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("未查询到学习记录\n请登陆APP查看", ((TextView) shown.findViewById(R.id.tv_learn_name_v)).getText().toString());

        String push = opened(shown, R.id.fra_learn_click);
        assertTrue(push, push.contains("#/learnIndex") && asksToSignIn(push));
    }

    /** Signing out on the main screen (the app's logout event) empties the learn widget's list of the user's courses. */
    @Test
    public void signingOutOnTheMainScreenEmptiesTheLearnWidgetsCourses() throws Exception {
        ShellTestSupport.mainScreen();
        AppWidgetCourseBoxBean course = new AppWidgetCourseBoxBean();
        course.setName("情绪管理入门");
        // What the signed-in user's learn widget lists.
        ExtendAppWidget.INSTANCE.getListLearn().add(course);
        EventBusUtilKt.eventPostLoginOut();
        AppTestSupport.await(() -> ExtendAppWidget.INSTANCE.getLearnData(3).isEmpty());
    }

    /** A widget first placed while the main screen is open: the main screen draws the widgets again three seconds later. */
    @Test
    public void aWidgetPlacedWhileTheMainScreenIsOpenIsDrawnAgainByIt() throws Exception {
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        // The resume's own redraw (999, after 2 s) has gone out before the widget comes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        createWidget(AppWidgetMeditation.class, R.layout.app_widget_medation);
        // The launcher enables the provider for its first widget.
        new AppWidgetMeditation().onReceive(RuntimeEnvironment.getApplication(), new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        AppTestSupport.idle();
        assertTrue(main.getHandler().hasMessages(999));
        ProviderWidgets.drawn = null;
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AppTestSupport.await(() -> ProviderWidgets.drawn != null);
    }

    @Test
    public void aSignedOutUsersFarmWidgetAsksToSignIn() {
        AppTestSupport.server();
        UserInfoCache.INSTANCE.saveUser(null);
        View shown = addWidget(AppWidgetFarm.class, R.layout.app_widget_farm);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.fra_farm_btn).getVisibility());
        assertEquals("请登录", ((TextView) shown.findViewById(R.id.tv_farm_btn_text)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.fra_farm_level).getVisibility());

        String push = opened(shown, R.id.lin_farm_click);
        assertTrue(push, push.contains("#/petMain") && asksToSignIn(push));
    }

    /** Placing the farm widget and taking it off again are counted as the farm widget's own events, not the book widget's. */
    @Test
    public void placingAndRemovingTheFarmWidgetIsCountedForTheFarm() {
        // The store the main screen opens at start (the app of each earlier test closed it as it ended).
        BoxManager.INSTANCE.initBoxStore(RuntimeEnvironment.getApplication());
        Box<PostLogBean> logs = BoxManager.INSTANCE.getPostLogBox();
        logs.removeAll();
        // The launcher enables the provider for its first widget, and deletes that widget later.
        new AppWidgetFarm().onReceive(RuntimeEnvironment.getApplication(), new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        new AppWidgetFarm().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1));
        assertEquals(Arrays.asList("farm_widget_add", "farm_widget_del"),
                logs.getAll().stream().map(PostLogBean::getEventKey).collect(Collectors.toList()));
    }

    /** A course cover cached half-written (not an image): both learn lists still draw the course's row. */
    @Test
    public void aLearnCoverThatDoesNotDecodeStillGivesTheCoursesRow() throws Exception {
        AppWidgetCourseBoxBean course = new AppWidgetCourseBoxBean();
        course.setCourseId("81");
        course.setBusinessType("1");
        ExtendAppWidget.INSTANCE.getListLearn().add(course);
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "widget");
        dir.mkdirs();
        Files.write(new File(dir, "banner_81.png").toPath(), "half".getBytes());
        Files.write(new File(dir, "listView_81.png").toPath(), "half".getBytes());
        // As on a device, such a file decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        LearnRemoteViewsFactory wide = new LearnRemoteViewsFactory(RuntimeEnvironment.getApplication(), null);
        LearnRemoteViewsFactoryV tall = new LearnRemoteViewsFactoryV(RuntimeEnvironment.getApplication(), null);
        wide.onCreate();
        tall.onCreate();
        assertNotNull(wide.getViewAt(0));
        assertNotNull(tall.getViewAt(0));
    }
}
