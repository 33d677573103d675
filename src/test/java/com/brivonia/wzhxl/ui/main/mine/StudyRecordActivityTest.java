/*
 * Signs a user in against the stub server, opens the study-record screen through the router from a
 * host activity, and checks that its tab list holds exactly two entries, in a fixed order.
 */
package com.brivonia.wzhxl.ui.main.mine;

import static org.junit.Assert.assertEquals;

import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Study records (/main/StudyRecordActivity): a signed-in user gets the course and meditation record pages. */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordActivityTest {

    @Test
    public void signedInUserSeesCourseAndMeditationRecords() throws Exception {
        AppTestSupport.signedIn();
        android.app.Activity host = AppTestSupport.host();
        StudyRecordActivity records = AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openStudyRecord(host), StudyRecordActivity.class);
        // The order is part of the check: index 0 must be the course tab and index 1 the
        // meditation tab.
        assertEquals(2, records.getTabs().size());
        assertEquals("课程", records.getTabs().get(0).getName());
        assertEquals("冥想", records.getTabs().get(1).getName());
    }
}
