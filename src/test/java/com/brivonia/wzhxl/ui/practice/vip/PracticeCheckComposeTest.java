/*
 * Tests the check screen for a recorded practice. A practice detail with id 42, type 6 and
 * material 301 is passed to the screen together with path "A". The test then waits until the
 * screen's player holds a video and checks that the video's URI is built from the material id. It
 * also checks that the detail was stored app-wide, and that "准备好了，开始练习" finishes the screen and
 * starts the recording screen. The @After clears the stored detail so the next test starts without
 * it.
 */
package com.brivonia.wzhxl.ui.practice.vip;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.model.PracticeDetailBean;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PracticeCheckComposeTest {
    /** The practice being recorded is app-wide state. */
    @After
    public void clearPractice() {
        PracticeRecordData.INSTANCE.setPracticeDetail(null);
    }

    /** The screen DptrainEnterVideoHandler opens for a recorded (type 6, path A) practice 42, once its video is set. */
    static PracticeCheckCompose checkOnItsVideo() throws Exception {
        AppTestSupport.signedIn();
        PracticeDetailBean bean = new PracticeDetailBean();
        bean.setId("42");
        bean.setType(6);
        bean.setMaterialId("301");
        PracticeCheckCompose check = (PracticeCheckCompose) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), PracticeCheckCompose.class)
                        .putExtra("data", bean).putExtra("path", "A"));
        // The provider is scoped to the activity, so it returns the same model instance the screen
        // created, not a fresh one.
        PracticeCheckModel model = new ViewModelProvider(check).get(PracticeCheckModel.class);
        // The helper returns only once a video is loaded, so callers can read the current item
        // without waiting again.
        await(() -> model.getPlayer().getCurrentMediaItem() != null);
        return check;
    }

    @Test
    public void theCheckPlaysThePracticeVideoThenStartsTheWholeRecording() throws Exception {
        PracticeCheckCompose check = checkOnItsVideo();
        PracticeCheckModel model = new ViewModelProvider(check).get(PracticeCheckModel.class);
        MediaItem video = model.getPlayer().getCurrentMediaItem();
        // The URI is also the failure message. Its file name has to carry the material id "301"
        // set above.
        assertTrue(String.valueOf(video.localConfiguration.uri), video.localConfiguration.uri.toString().endsWith("video-301.mp4"));
        assertEquals("42", PracticeRecordData.INSTANCE.getPracticeDetail().getId());

        assertTrue(PracticeTestSupport.clickText("准备好了，开始练习"));
        // Checked right after the click with no waiting, so the tap finishes the screen at once.
        assertTrue(check.isFinishing());
        assertEquals(PracticeRecordCompose.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }
}
