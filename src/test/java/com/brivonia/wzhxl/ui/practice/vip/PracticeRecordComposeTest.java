package com.brivonia.wzhxl.ui.practice.vip;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.lifecycle.MutableLiveData;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.model.PracticeDetailBean;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;
import com.brivonia.wzhxl.utils.CameraXVideoRecorder;
import com.melrenia.des.common.model.VoiceStateBean;
import com.melrenia.des.down.DownHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PracticeRecordComposeTest {
    @After
    public void clearPractice() {
        // The screen's last state change posted Compose's UI dispatcher a callback: let it run before the test's looper is
        // dropped, or that dispatcher (one per JVM) stays marked as scheduled and recomposes nothing in later tests.
        AppTestSupport.idle();
        PracticeRecordData.INSTANCE.setPracticeDetail(null);
        PracticeRecordData.INSTANCE.setJsPracticeBean(null);
        ReflectionHelpers.setStaticField(CameraXVideoRecorder.class, "filePath", null);
    }

    @Test
    public void aFinishedRecordingIsWatchedOnTheReplay() throws Exception {
        PracticeCheckCompose check = PracticeCheckComposeTest.checkOnItsVideo();
        assertTrue(PracticeTestSupport.clickText("准备好了，开始练习"));

        // The recording screen waits for the guide video that the practice page downloads, then plays it while the camera records.
        PracticeRecordCompose record = (PracticeRecordCompose) AppTestSupport.start(shadowOf(check).getNextStartedActivity());
        PracticeRecordModel model = PracticeRecordCompose.Companion.viewModelOf(record);
        File guide = File.createTempFile("video-301", ".mp4");
        guide.deleteOnExit();
        VoiceStateBean downloaded = new VoiceStateBean();
        downloaded.setUnionid("301");
        downloaded.setPercent(100);
        downloaded.setFilePath(guide.getAbsolutePath());
        ((MutableLiveData<VoiceStateBean>) DownHelper.INSTANCE.getVoiceStateLiveData()).setValue(downloaded);
        await(() -> model.getPlayer().getCurrentMediaItem() != null);
        assertEquals(guide.getAbsolutePath(), model.getPlayer().getCurrentMediaItem().localConfiguration.uri.getPath());

        // The guide video's end (path A) ends the recording: the user watches it.
        model.onRecordingEnded(true);
        File recording = File.createTempFile("practice", ".mp4");
        recording.deleteOnExit();
        // What the camera's recording left (the camera is a device).
        ReflectionHelpers.setStaticField(CameraXVideoRecorder.class, "filePath", recording.getAbsolutePath());
        // The "观看录像" button's action.
        new PlayRecordingAction(record).invoke();
        assertTrue(record.isFinishing());
        assertEquals(PracticePlayCompose.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        assertEquals("dptrain-practice-end", PracticeRecordData.INSTANCE.getJsPracticeBean().getName());
    }

    @Test
    public void leavingWhileRecordingAsksToRecordAgain() throws Exception {
        AppTestSupport.signedIn();
        PracticeRecordData.INSTANCE.setPracticeDetail(new PracticeDetailBean());
        ActivityController<PracticeRecordCompose> screen = Robolectric.buildActivity(PracticeRecordCompose.class).setup();
        PracticeRecordModel model = PracticeRecordCompose.Companion.viewModelOf(screen.get());

        // Away for more than two seconds while the camera records.
        screen.pause();
        Thread.sleep(2100);
        screen.resume();
        AppTestSupport.idle();
        assertTrue(model.getExitRequested());
        assertEquals("3", model.getDialogBean().getType());

        assertTrue(PracticeTestSupport.clickText("重新录制"));
        assertFalse(model.getExitRequested());
        assertFalse(model.getSubmitting());
        assertEquals(-1L, model.getPointIndex());
        assertTrue(model.getPlayer().getPlayWhenReady());
    }
}
