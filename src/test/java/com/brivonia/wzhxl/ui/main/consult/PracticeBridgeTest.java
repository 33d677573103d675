package com.brivonia.wzhxl.ui.main.consult;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.model.PracticeDetailBean;
import com.brivonia.wzhxl.ui.practice.PracticeCompose;
import com.brivonia.wzhxl.ui.practice.vip.PracticeRecordData;
import com.melrenia.des.common.model.H5ParamBean;
import com.melrenia.des.common.model.PraticeUpLoadBean;
import com.melrenia.des.down.DownHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/** The web page's guided-practice bridge (wwyyDptrain* of H5Fragment, on the app's web screen /main/Web). */
@RunWith(RobolectricTestRunner.class)
public class PracticeBridgeTest {
    /** The practice being entered, its recordings and the video download are app-wide state. */
    @After
    public void clearPractice() {
        PracticeRecordData.INSTANCE.setPracticeDetail(null);
        PracticeRecordData.INSTANCE.clearUploadBeans();
        Long download = queued();
        if (download != null) DownHelper.INSTANCE.getListDown().remove(download);
    }

    /** The page enters guided practice 42: its detail comes from the server, the practice screen opens with it and with
     *  the page's displayInterval (15, not the config's 20) on the guidance points, the page is answered. */
    @Test
    public void enteringAPracticeOpensItsScreen() throws Exception {
        AppTestSupport.signedIn();
        WebActivity screen = page();
        WebView web = webView(screen);
        call(web, "wwyyDptrainEnterVideo", "{\"params\":\"{\\\"practiceId\\\":\\\"42\\\",\\\"materialId\\\":\\\"301\\\",\\\"videoId\\\":0,\\\"displayInterval\\\":15}\",\"successCb\":\"entered\"}");

        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("entered"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PracticeCompose.class.getName(), next.getComponent().getClassName());
        PracticeDetailBean practice = (PracticeDetailBean) next.getSerializableExtra("data");
        assertEquals("42", practice.getId());
        assertTrue(practice.getVideoConfig(), practice.getVideoConfig().contains("\"displayInterval\":15"));
    }

    /** The page's videoId picks the practice's config of that video; an unknown one takes the default ("0") entry. */
    @Test
    public void thePracticeTakesTheConfigOfThePagesVideo() throws Exception {
        AppTestSupport.signedIn();
        WebView web = webView(page());
        assertEquals("{\"videoId\":\"5\"}", enter(web, 5).getVideoConfig());
        assertTrue(enter(web, 9).getVideoConfig().startsWith("{\"videoId\":\"0\","));
    }

    private static PracticeDetailBean enter(WebView web, int videoId) throws Exception {
        PracticeRecordData.INSTANCE.setPracticeDetail(null);
        call(web, "wwyyDptrainEnterVideo", "{\"params\":\"{\\\"practiceId\\\":\\\"42\\\",\\\"materialId\\\":\\\"301\\\",\\\"videoId\\\":" + videoId + "}\"}");
        await(() -> PracticeRecordData.INSTANCE.getPracticeDetail() != null);
        return PracticeRecordData.INSTANCE.getPracticeDetail();
    }

    /** A recording is uploaded: the page hears its progress end at 100 with the file's URL; an unknown one fails at once. */
    @Test
    public void uploadingARecordingTellsThePageItsUrl() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        File recording = File.createTempFile("practice", ".mp4");
        recording.deleteOnExit();
        Files.write(recording.toPath(), new byte[2048]);
        PraticeUpLoadBean upload = new PraticeUpLoadBean();
        upload.setVideoId("7");
        upload.setPath(recording.getPath());
        PracticeRecordData.INSTANCE.getUploadBeans().put("7", upload);
        WebView web = webView(page());

        call(web, "wwyyDptrainUploadVideo", "{\"params\":\"{\\\"videoId\\\":8}\",\"failCb\":\"noRecording\"}");
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("noRecording"));
        call(web, "wwyyDptrainUploadVideo", "{\"params\":\"{\\\"videoId\\\":7}\",\"successCb\":\"uploaded\"}");
        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("\"progress\":100"));
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.contains("uploaded") && answer.contains("\"mediaUrl\":\"" + server.baseUrl() + "files/"));
    }

    /** The page asks for practice video 302: its play URL is fetched and the file queued with the system's download manager. */
    @Test
    public void downloadingAPracticeVideoQueuesItsFile() throws Exception {
        AppTestSupport.signedIn();
        WebView web = webView(page());
        call(web, "wwyyDptrainDownloadVideo", "{\"params\":\"{\\\"materialId\\\":\\\"302\\\"}\"}");
        await(() -> queued() != null);
    }

    /** The id DownHelper keeps for the download of video 302's file, if it queued one. */
    private static Long queued() {
        for (Long id : DownHelper.INSTANCE.getListDown().keySet()) {
            android.app.DownloadManager.Request request = shadowOf(DownHelper.INSTANCE.getDownloadManager()).getRequest(id);
            if (request != null && shadowOf(request).getUri().toString().endsWith("files/seed/video-302.mp4")) return id;
        }
        return null;
    }

    /** The #/dptrain page, as the app opens it. */
    public static WebActivity page() throws Exception {
        H5ParamBean param = new H5ParamBean();
        param.setUrl("#/dptrain");
        return (WebActivity) AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("intent_param", param));
    }

    public static WebView webView(WebActivity screen) throws InterruptedException {
        WebView[] web = new WebView[1];
        await(() -> (web[0] = AppTestSupport.webView(screen.getWindow().getDecorView())) != null
                && shadowOf(web[0]).getJavascriptInterface("android") != null);
        return web[0];
    }

    /** A call of the page's script to the app's bridge. */
    public static void call(WebView web, String name, String json) {
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        try {
            bridge.getClass().getMethod(name, String.class).invoke(bridge, json);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
