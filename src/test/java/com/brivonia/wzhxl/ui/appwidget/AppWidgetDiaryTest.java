package com.brivonia.wzhxl.ui.appwidget;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.utils.ExtendAppWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetDiaryTest {
    private ShadowAppWidgetManager widgets;

    /** The widget manager ExtendAppWidget keeps, and WorkManager, outlive the test: take the widget off, let the next app start WorkManager again. */
    @After
    public void removeWidget() {
        if (widgets != null) ((Map<?, ?>) ReflectionHelpers.getField(widgets, "widgetInfos")).clear();
        WorkManagerImpl.setDelegate(null);
    }

    /** What the system does at app start: the app's process, and the manifest's startup provider (WorkManager, the process lifecycle). Undo with WorkManagerImpl.setDelegate(null). */
    public static void startWorkManager() {
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null); // a new process: nothing started yet
        String process = RuntimeEnvironment.getApplication().getPackageName();
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = process;
        ShadowApplication.setProcessName(process);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.brivonia.wzhxl.androidx-startup");
    }

    @Test
    public void anAddedDiaryWidgetIsRedrawnByItsWorker() throws Exception {
        AppTestSupport.signedIn();
        startWorkManager();
        widgets = shadowOf(ExtendAppWidget.INSTANCE.getAppWidgetManager());
        // Adding the widget enables its provider, which queues the drawing worker.
        widgets.createWidget(AppWidgetDiary.class, R.layout.app_widget_diary);
        assertTrue(ExtendAppWidget.INSTANCE.isInstallDiary());
        // (The worker redraws by the widget's ComponentName, which Robolectric's widget manager does not record.)
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        String worker = AppWidgetDiaryWorker.class.getName();
        await(() -> {
            List<WorkInfo> runs;
            try {
                runs = work.getWorkInfosByTag(worker).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !runs.isEmpty() && runs.get(0).getState() == WorkInfo.State.SUCCEEDED;
        });
    }
}
