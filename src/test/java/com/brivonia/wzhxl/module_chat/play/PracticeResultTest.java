package com.brivonia.wzhxl.module_chat.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.brivonia.meditation.MeditationTestSupport;
import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;
import com.google.gson.JsonObject;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.ARouterParamBean;
import com.melrenia.des.common.model.PracticeRecordDetailBean;
import com.melrenia.des.common.model.PracticeRecordItemBean;
import com.melrenia.des.down.DownHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.StubServer;

/** Practice result (/chat/PraticeResultActivity) of a practice just recorded, then a voice feedback on it (published from its page) reaches the server for that record; a record opened by its id. */
@RunWith(RobolectricTestRunner.class)
public class PracticeResultTest {
    private PraticeResultActivity shown;

    /** The result page leaves the screen, so that its endless spinner asks for no frame that outlives the test; then frames run by themselves again. */
    @After
    public void framesRunAgain() {
        if (shown != null) shown.setContentView(new View(shown));
        AppTestSupport.idle();
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void theRecordedPracticeOpensAtItsLastSectionAndFeedbackIsPosted() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        // Just recorded: each section has its recording and its reference clip on this device.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        PracticeRecordItemBean first = new PracticeRecordItemBean();
        first.setVideoId(11);
        first.setRecordPath(new File(cache, "record_11.mp4").getAbsolutePath());
        first.setOriginVideoPath(new File(cache, "origin_11.mp4").getAbsolutePath());
        PracticeRecordItemBean last = new PracticeRecordItemBean();
        last.setVideoId(12);
        last.setRecordPath(new File(cache, "record_12.mp4").getAbsolutePath());
        last.setOriginVideoPath(new File(cache, "origin_12.mp4").getAbsolutePath());
        PracticeRecordDetailBean record = new PracticeRecordDetailBean();
        record.setId(77);
        record.setPracticeType(6);
        record.setSubRecordList(Arrays.asList(first, last));
        ARouterParamBean param = new ARouterParamBean();
        param.setRecordData(record);

        // The page's video spinner animates without end (no player gets ready here): frames run only as the test moves
        // the clock (ShellTestSupport.frames).
        ShadowChoreographer.setPaused(true);
        PraticeResultActivity result = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openPracticeResult(param), PraticeResultActivity.class);
        shown = result;
        PraticeResultModel model = result.modelOf();
        // The screen draws its page (its top bar's title).
        ShellTestSupport.frames(() -> PracticeTestSupport.shows("练习详情页"));
        assertEquals(1, model.getMode());
        assertSame(last, model.getCurrentItem());

        result.onFeedbackClick();
        // Posted for the practice on screen.
        assertEquals(77, publishFeedback(shadowOf(result).getNextStartedActivity(), server, "动作很标准，呼吸再放慢一点").get("id").getAsInt());
    }

    /** The feedback page the intent opens: a voice recorded and a text written there, published, and the page left; the feedback the server keeps. */
    private static JsonObject publishFeedback(Intent intent, StubServer server, String text) throws Exception {
        ActivityController<PraticeFreebackActivity> page = Robolectric.buildActivity(PraticeFreebackActivity.class, intent).setup();
        PraticeFreebackActivity feedback = page.get();
        PraticeFreebackModel feedbackModel = new ViewModelProvider(feedback).get(PraticeFreebackModel.class);
        // A voice recorded for longer than a second (the recorder writes no bytes here, so the file gets some).
        feedbackModel.startRecording();
        Files.write(new File(feedbackModel.getRecordPath()).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Thread.sleep(1100);
        feedbackModel.stopRecording();
        assertEquals(feedbackModel.getRecordPath(), feedbackModel.getFeedbackPath());

        // The page draws its text field and 发布 (the placeholder goes once the text is in).
        ShellTestSupport.frames(() -> PracticeTestSupport.setText(text));
        ShellTestSupport.frames(() -> !PracticeTestSupport.shows("输入你的指导反馈"));
        assertTrue(PracticeTestSupport.clickTextOnTop("发布"));
        // The app has its answer (and keeps the voice's path) once it says so.
        ShellTestSupport.frames(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        page.pause().stop().destroy();
        return server.find("comments", "feedbackContent", text);
    }

    /** A list-mode record opened by its id: each section's reference clip comes with its recording, and the open section is then ready to play (the clip, then the recording). */
    @Test
    public void aListRecordOpenedByIdPreparesItsOpenSection() throws Exception {
        AppTestSupport.signedIn();
        MeditationTestSupport.forgetDownloads(); // download ids start past 0, as on a device
        ARouterParamBean param = new ARouterParamBean();
        param.setRecordId(502);
        ShadowChoreographer.setPaused(true);
        shown = AppTestSupport.open(AppTestSupport.host(), () -> ARouterUtil.INSTANCE.openPracticeResult(param), PraticeResultActivity.class);
        PraticeResultModel model = shown.modelOf();
        ShellTestSupport.frames(() -> {
            MeditationTestSupport.finishQueuedDownloads();
            return model.getPlayer().getMediaItemCount() == 2;
        });
        assertEquals(2, model.getMode());
        assertSame(model.getSubRecords().get(0), model.getCurrentItem());
        MeditationTestSupport.forgetDownloads();
    }

    /**
     * A record opened by its id, one the signed-in user was asked to guide: its answers and 指导反馈 show; the button
     * opens the feedback page. Once published, the record reopened shows 查看反馈, whose page holds the voice: kept on this
     * phone, or downloaded on a phone without it.
     */
    @Test
    public void aRecordOpenedByIdOffersItsGuideTheFeedback() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ARouterParamBean param = new ARouterParamBean();
        param.setRecordId(501);
        ShadowChoreographer.setPaused(true);
        shown = AppTestSupport.open(AppTestSupport.host(), () -> ARouterUtil.INSTANCE.openPracticeResult(param), PraticeResultActivity.class);
        ShellTestSupport.frames(() -> PracticeTestSupport.shows("肩膀松下来了"));
        assertTrue(PracticeTestSupport.clickText("指导反馈"));
        Intent next = shadowOf(shown).getNextStartedActivity();
        assertEquals(PraticeFreebackActivity.class.getName(), next.getComponent().getClassName());
        publishFeedback(next, server, "节奏很好");

        // On a phone without the voice (the guide's new one) the page queues it with the videos, and all end in one provider
        // change: the voice and the recording go in with the record, the reference clip once its own request has given its
        // address (it may come after the answers show). 查看反馈 opens the read-only page: the voice, not the hint to record.
        for (boolean voiceKept : new boolean[]{true, false}) {
            framesRunAgain();
            ShadowChoreographer.setPaused(true);
            shown = AppTestSupport.open(AppTestSupport.host(), () -> ARouterUtil.INSTANCE.openPracticeResult(param), PraticeResultActivity.class);
            if (!voiceKept) {
                ShellTestSupport.frames(() -> PracticeTestSupport.shows("肩膀松下来了") && DownHelper.INSTANCE.getListDown().size() >= 3);
                MeditationTestSupport.finishQueuedDownloads();
            }
            ShellTestSupport.frames(() -> shown.modelOf().isAudioReady());
            // Neither clip was on the phone: once both are in, the pair is ready to play.
            if (!voiceKept) assertEquals(1, shown.modelOf().getPlayer().getMediaItemCount());
            assertTrue(PracticeTestSupport.clickText("查看反馈"));
            AppTestSupport.start(shadowOf(shown).getNextStartedActivity());
            ShellTestSupport.frames(() -> PracticeTestSupport.shows("指导反馈页"));
            assertFalse(PracticeTestSupport.shows("录入语音指导"));
            new File(PracticeRecordHolder.INSTANCE.getRecord().getFeedbackPath()).delete();
            MeditationTestSupport.forgetDownloads();
        }
    }
}
