package com.brivonia.meditation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import app.box.BoxManager;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.download.ManageMeditationDownload;
import com.melrenia.des.common.model.ARouterBean;
import com.melrenia.des.common.model.ARouterExtraBean;
import com.melrenia.des.common.model.ARouterParamBean;
import com.melrenia.des.common.model.PeriodMeditionBean;
import com.melrenia.des.down.DownHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Routes of the seeded meditations (301: two periods, 3001 free; 302: a series of type 26) and their downloads. */
public final class MeditationTestSupport {
    /** The meditation tests' own user (collects, purchases). */
    public static final String MOBILE = "13800000030";
    private static final List<Long> downloaded = new ArrayList<>();

    private MeditationTestSupport() {
    }

    /** A route of action "app" with the given url (playground, playAudio) to a meditation. */
    public static ARouterBean appRoute(String url, long meditationId, Long periodId, int businessType) {
        ARouterParamBean params = new ARouterParamBean();
        params.setUrl(url);
        params.setMeditationId(meditationId);
        params.setPeriodId(periodId);
        params.setBusinessType(businessType);
        ARouterExtraBean extra = new ARouterExtraBean();
        extra.setPath("app");
        extra.setParams(params);
        ARouterBean bean = new ARouterBean();
        bean.setBusinessId(String.valueOf(meditationId));
        bean.setBusinessType(businessType);
        bean.setType("page");
        bean.setExtra(extra);
        return bean;
    }

    /**
     * Drops the downloads and download watchers earlier screens left behind (the download
     * singletons outlive a test, the app's content resolver does not) and what finished
     * downloads stored. The system numbers downloads from 1 (DownHelper ignores 0), Robolectric
     * from 0: id 0 is taken here.
     */
    public static void forgetDownloads() {
        DownHelper.INSTANCE.unregisterObserver();
        DownHelper.INSTANCE.getListDown().clear();
        ManageMeditationDownload.INSTANCE.getListDown().clear();
        ManageMeditationDownload.INSTANCE.getListDownUnit().clear();
        ManageMeditationDownload.INSTANCE.getListDownPeriodId().clear();
        ManageMeditationDownload.INSTANCE.getDownloadObserable().deleteObservers();
        for (Long id : downloaded) {
            if (BoxManager.INSTANCE.getPeriodMeditionBox() != null) BoxManager.INSTANCE.getPeriodMeditionBox().remove(id);
            if (BoxManager.INSTANCE.getPeriodChildMeditionBox() != null) BoxManager.INSTANCE.getPeriodChildMeditionBox().remove(id);
        }
        downloaded.clear();
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        if (shadowOf(manager).getRequestCount() == 0) manager.enqueue(new DownloadManager.Request(android.net.Uri.parse("http://localhost/")));
    }

    /**
     * Runs the navigation, then stands in for the system's download service until a screen is
     * started: each download the app queued gets the bytes of its URL from the server stand-in,
     * and the provider's change reaches the app's observer of content://downloads/my_downloads.
     */
    public static Runnable finishingDownloads(Activity host, Runnable navigate) {
        Application app = RuntimeEnvironment.getApplication();
        return () -> {
            navigate.run();
            try {
                AppTestSupport.await(() -> {
                    finishQueuedDownloads();
                    return shadowOf(host).peekNextStartedActivity() != null
                            || shadowOf(app).peekNextStartedActivity() != null;
                });
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    /** Each download the app queued ends with the bytes of its URL, as the system's download service ends it. */
    public static void finishQueuedDownloads() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = false;
        for (Map.Entry<Long, ShadowDownloadManager.ShadowRequest> queued : queuedDownloads().entrySet()) {
            long id = queued.getKey();
            ShadowDownloadManager.ShadowRequest request = queued.getValue();
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL) continue;
            PeriodMeditionBean period = ManageMeditationDownload.INSTANCE.getListDown().get(id);
            if (period != null && period.getPeriodId() != null) downloaded.add(period.getPeriodId());
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                byte[] bytes = in.readAllBytes();
                File file = new File(request.getDestination().getPath());
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), bytes);
                request.setTotalSize(bytes.length);
                request.setBytesSoFar(bytes.length);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            changed = true;
        }
        if (changed) app.getContentResolver().notifyChange(DownHelper.INSTANCE.getCONTENT_URI(), null);
    }

    /** Each download the app queued has half of its URL's bytes in, as the system's download service reports a running one. */
    public static void halfwayQueuedDownloads() {
        for (ShadowDownloadManager.ShadowRequest request : queuedDownloads().values()) {
            request.setTotalSize(1000);
            request.setBytesSoFar(500);
            request.setStatus(DownloadManager.STATUS_RUNNING);
        }
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(DownHelper.INSTANCE.getCONTENT_URI(), null);
    }

    /** Each download the app has running fails, as the system's download service ends a failed one. */
    public static void failQueuedDownloads() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = false;
        for (ShadowDownloadManager.ShadowRequest request : queuedDownloads().values()) {
            if (request.getStatus() == DownloadManager.STATUS_FAILED) continue;
            request.setStatus(DownloadManager.STATUS_FAILED);
            changed = true;
        }
        if (changed) app.getContentResolver().notifyChange(DownHelper.INSTANCE.getCONTENT_URI(), null);
    }

    /**
     * Waits until the app's background (Rx io) threads are idle: screens and the play service read
     * and store on them (the played period for the widgets, the downloads' size), and an ObjectBox
     * transaction still open when the test's Application closes the store keeps that close waiting
     * forever. Call it in @After.
     */
    public static void awaitBackgroundStoring() throws InterruptedException {
        int[] idlePolls = {0};
        AppTestSupport.await(() -> {
            boolean busy = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("RxCachedThreadScheduler")
                    && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED));
            idlePolls[0] = busy ? 0 : idlePolls[0] + 1;
            return idlePolls[0] >= 3;
        });
    }

    /** The downloads the app has queued, by id, as the system's download service holds them. */
    private static Map<Long, ShadowDownloadManager.ShadowRequest> queuedDownloads() {
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        Map<Long, ShadowDownloadManager.ShadowRequest> requests = new LinkedHashMap<>();
        for (Long id : new ArrayList<>(DownHelper.INSTANCE.getListDown().keySet())) {
            DownloadManager.Request queued = shadowOf(manager).getRequest(id);
            if (queued != null) requests.put(id, Shadow.extract(queued));
        }
        return requests;
    }
}
