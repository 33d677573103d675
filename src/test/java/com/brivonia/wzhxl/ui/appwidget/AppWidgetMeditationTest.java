package com.brivonia.wzhxl.ui.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ui.splash.LaunchAppWidget;
import com.brivonia.wzhxl.utils.ExtendAppWidget;
import com.melrenia.des.common.UserInfoCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppWidgetMeditationTest.ProviderWidgets.class)
public class AppWidgetMeditationTest {
    /** The launcher's side: what a provider hands over for all its widgets (Robolectric's own manager keeps only updates by id). */
    @Implements(AppWidgetManager.class)
    public static class ProviderWidgets extends ShadowAppWidgetManager {
        static RemoteViews drawn;

        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            drawn = views;
        }
    }

    private ShadowAppWidgetManager widgets;
    private Object kept;

    /** ExtendAppWidget keeps the first widget manager of the JVM: this test hands it one with the shadow above, and gives the old one back. */
    private static Object managerLazy() {
        return ReflectionHelpers.getStaticField(ExtendAppWidget.class, "appWidgetManager$delegate");
    }

    @After
    public void removeWidget() {
        if (widgets != null) ((Map<?, ?>) ReflectionHelpers.getField(widgets, "widgetInfos")).clear();
        ProviderWidgets.drawn = null;
        if (kept != null) ReflectionHelpers.setField(managerLazy(), "_value", kept);
    }

    @Test
    public void aSignedOutUsersWidgetAsksToSignInAndOpensTheAppWithThatWish() {
        AppTestSupport.server();
        UserInfoCache.INSTANCE.saveUser(null);
        kept = ReflectionHelpers.getField(managerLazy(), "_value");
        ReflectionHelpers.setField(managerLazy(), "_value", AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        widgets = shadowOf(ExtendAppWidget.INSTANCE.getAppWidgetManager());
        // Adding the widget updates it: the provider draws every instance.
        widgets.createWidget(AppWidgetMeditation.class, R.layout.app_widget_medation);

        View shown = ProviderWidgets.drawn.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("未查询到冥想记录\n请登陆APP查看", ((TextView) shown.findViewById(R.id.tv_meda_name)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.img_meda_photo_no).getVisibility());

        shown.findViewById(R.id.fra_meda).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchAppWidget.class.getName(), opened.getComponent().getClassName());
        String push = opened.getStringExtra("key_push");
        assertTrue(push, push.contains("meditation/index.html") && push.contains("needLogin"));
    }
}
