/*
 * Checks what the replay screens do when the user leaves and comes back. Each test opens a replay
 * screen, pauses and resumes it, and reads the screen's own view model to see that an exit prompt
 * was raised. The first test reaches the plain replay through the app's router and answers "继续练习",
 * which resumes playback and keeps the screen open. The second test builds the section replay
 * directly and answers "退出练习", which closes it.
 */
package com.brivonia.wzhxl.ui.practice.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.model.PracticeDetailBean;
import com.brivonia.wzhxl.ui.practice.PracticeTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.ARouterParamBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PracticeReplayAwayTest {
    @After
    public void clearPractice() {
        // Both tests put a practice detail into the JVM-wide PracticeRecordData singleton, so it
        // is cleared here and later tests start without one.
        PracticeRecordData.INSTANCE.setPracticeDetail(null);
    }

    @Test
    public void comingBackToTheReplayAsksWhetherToGoOn() throws Exception {
        AppTestSupport.signedIn();
        // The replay screens read the practice from PracticeRecordData, so an empty bean is enough
        // for them to set up.
        PracticeRecordData.INSTANCE.setPracticeDetail(new PracticeDetailBean());
        Activity host = AppTestSupport.host();
        // The router starts the replay from whichever context it holds, so the test does not build
        // the intent itself.
        ARouterUtil.INSTANCE.openPracticePlay(new ARouterParamBean());
        Intent[] replay = new Intent[1];
        // The router may start the screen from the application or from the host activity. Both
        // shadows are polled, and the first intent found is kept in the one-element array the
        // lambda can write to.
        AppTestSupport.await(() -> (replay[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || (replay[0] = shadowOf(host).getNextStartedActivity()) != null);
        // The screen is built from the captured intent, so it gets whatever extras the router put
        // on it.
        ActivityController<PracticePlayCompose> screen = Robolectric.buildActivity(PracticePlayCompose.class, replay[0]).setup();
        // A ViewModelProvider on the same activity returns the instance the screen already uses,
        // not a new one.
        PracticePlayModel model = new ViewModelProvider(screen.get()).get(PracticePlayModel.class);
        assertFalse(model.getExitRequested());

        // The user leaves the replay for a few seconds and comes back.
        screen.pause();
        // The gap between pause and resume is 2100 ms of real time. The assertions below expect a
        // gap that long to raise the prompt on this screen.
        Thread.sleep(2100);
        screen.resume();
        // Runs the main looper's posted work, so whatever resume set off is applied before the
        // model is read.
        AppTestSupport.idle();
        assertTrue(model.getExitRequested());
        // Playback is held while the prompt is up.
        assertFalse(model.getPlayer().getPlayWhenReady());

        assertTrue(PracticeTestSupport.clickText("继续练习"));
        assertFalse(model.getExitRequested());
        assertTrue(model.getPlayer().getPlayWhenReady());
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void quittingTheSectionReplayAfterLeavingItClosesIt() throws Exception {
        AppTestSupport.signedIn();
        PracticeRecordData.INSTANCE.setPracticeDetail(new PracticeDetailBean());
        // The screen the path-B recording opens when it ends.
        ActivityController<PracticePlaySectionCompose> screen = Robolectric.buildActivity(PracticePlaySectionCompose.class).setup();
        PracticePlaySectionModel model = new ViewModelProvider(screen.get()).get(PracticePlaySectionModel.class);

        // Here even a short absence asks whether to go on.
        screen.pause();
        // Unlike the plain replay above, no wait is made between pause and resume.
        screen.resume();
        AppTestSupport.idle();
        assertTrue(model.getExitRequested());
        assertTrue(PracticeTestSupport.clickText("退出练习"));
        // Quitting finishes the section replay itself.
        assertTrue(screen.get().isFinishing());
    }
}
