package com.brivonia.wzhxl.ui.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.model.PracticeDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PracticeComposeTest {
    @Test
    public void feelingUnwellOnLeavingOpensTheCoolDownOfThatPractice() throws Exception {
        AppTestSupport.signedIn();
        PracticeDetailBean bean = new PracticeDetailBean();
        bean.setId("41");
        bean.setCourseId("7");
        bean.setType(2);
        // The screen DptrainEnterVideoHandler opens for a guided (type 2) practice.
        PracticeCompose practice = (PracticeCompose) AppTestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), PracticeCompose.class).putExtra("data", bean));

        // Back asks before leaving; the user picks the cool-down video.
        practice.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(PracticeTestSupport.clickText("感到不适，观看冷却视频"));
        assertTrue(practice.isFinishing());

        Intent next = shadowOf(practice).getNextStartedActivity();
        assertEquals(PracticeCoolDownCompose.class.getName(), next.getComponent().getClassName());
        PracticeDetailBean passed = (PracticeDetailBean) next.getSerializableExtra("data");
        assertEquals("41", passed.getId());
        assertEquals("7", passed.getCourseId());
        assertFalse(AppTestSupport.start(next).isFinishing());
    }
}
