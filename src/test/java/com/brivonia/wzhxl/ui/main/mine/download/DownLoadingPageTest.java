/*
 * Starts a download of a course's first period from its course page, then opens the download
 * manager and switches its pager to the second page. It then checks that the first row of the
 * downloading fragment shows that period's title. The @After step resets the player and clears
 * downloads, so later tests do not inherit this test's queue.
 */
package com.brivonia.wzhxl.ui.main.mine.download;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.ui.main.consult.detail.CourseDetailActivityTest;
import com.brivonia.wzhxl.ui.main.consult.detail.CoursesTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Download manager (/main/down): its downloading page lists what is being downloaded. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadingPageTest {

    @After
    public void forgetDownloads() {
        CoursesTestSupport.resetPlayer();
        CoursesTestSupport.forgetDownloads();
    }

    /** A period being downloaded from its course page shows on the manager's downloading page. */
    @Test
    public void aPeriodBeingDownloadedShowsUnderDownloading() throws Exception {
        CourseDetailActivityTest.downloadingFirstPeriod("13800000036");
        CoursesTestSupport.mainCreated();
        DownLoadTabActivity down = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openDownload, DownLoadTabActivity.class);
        ((ViewPager) down.findViewById(R.id.vp_download_tab)).setCurrentItem(1);
        // Idling lets the page switch settle before the fragment search starts.
        AppTestSupport.idle();
        DownLoadingFragment[] downloading = new DownLoadingFragment[1];
        AppTestSupport.await(() -> {
            for (Fragment f : down.getSupportFragmentManager().getFragments()) {
                // Only the DownLoadingFragment whose index is 1 is kept; instances of the same
                // class with another index are skipped.
                if (f instanceof DownLoadingFragment && Integer.valueOf(1).equals(((DownLoadingFragment) f).getIndex())) downloading[0] = (DownLoadingFragment) f;
            }
            // The wait also needs the fragment's view, because the row is read from that view
            // next.
            return downloading[0] != null && downloading[0].getView() != null;
        });
        View row = AppTestSupport.row(AppTestSupport.list(downloading[0].getView()), 0);
        assertEquals("什么是情绪", ((TextView) row.findViewById(R.id.tv_downlad_title)).getText().toString());
    }
}
