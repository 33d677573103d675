/*
 * Tests that "进入评估" on the replay screen queues the camera's recording for upload. A practice
 * detail (id 42, video id 9) is stored app-wide, and a temp file's path is planted in the
 * recorder's static field by reflection. The screen is opened through the router, and after the
 * tap the test checks that the screen finishes and that the queued upload holds the recording's
 * path and the practice id. The @After resets all three pieces of shared state.
 */
package com.brivonia.wzhxl.ui.practice.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.model.PracticeDetailBean;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;
import com.brivonia.wzhxl.utils.CameraXVideoRecorder;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.ARouterParamBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PracticePlayComposeTest {
    /** The practice, its recording and the queued uploads are app-wide state. */
    @After
    public void clearPractice() {
        PracticeRecordData.INSTANCE.setPracticeDetail(null);
        PracticeRecordData.INSTANCE.clearUploadBeans();
        // Reflection reaches the recorder's static field; clearing it keeps a later test from
        // finding this test's recording path.
        ReflectionHelpers.setStaticField(CameraXVideoRecorder.class, "filePath", null);
    }

    @Test
    public void enteringTheEvaluationQueuesTheRecordingForUpload() throws Exception {
        AppTestSupport.signedIn();
        PracticeDetailBean practice = new PracticeDetailBean();
        practice.setId("42");
        practice.setVideoId("9");
        // Set before the screen opens: the queued upload takes its key and practice id from this
        // detail.
        PracticeRecordData.INSTANCE.setPracticeDetail(practice);
        File recording = File.createTempFile("practice", ".mp4");
        recording.deleteOnExit();
        // What the camera's recording left (the camera is a device).
        ReflectionHelpers.setStaticField(CameraXVideoRecorder.class, "filePath", recording.getAbsolutePath());

        PracticePlayCompose replay = AppTestSupport.open(AppTestSupport.host(),
                () -> ARouterUtil.INSTANCE.openPracticePlay(new ARouterParamBean()), PracticePlayCompose.class);
        assertTrue(PracticeTestSupport.clickText("进入评估"));
        assertTrue(replay.isFinishing());
        // Uploads are keyed by the video id "9", not by the practice id "42".
        assertEquals(recording.getAbsolutePath(), PracticeRecordData.INSTANCE.getUploadBeans().get("9").getPath());
        assertEquals("42", PracticeRecordData.INSTANCE.getUploadBeans().get("9").getPracticeId());
    }
}
