package com.brivonia.wzhxl.ui.main.consult.detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The batch download list (批量下载) of a downloaded course: the course's periods the server lists. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadListActivityTest {

    /**
     * Each period shows its length and the size of the file the server serves for it (600 s: a 4844-byte WAV). Opened
     * as a downloaded course's page (已下载) opens it, with that course: the download store is ObjectBox's, which opens
     * on x86-64 only, so the stored course is handed on here.
     */
    @Test
    public void eachPeriodShowsItsLengthAndFileSize() throws Exception {
        AppTestSupport.signedIn();
        CoursesTestSupport.mainCreated();
        DownLoadListActivity list = (DownLoadListActivity) AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(),
                DownLoadListActivity.class).putExtra("source", 2).putExtra("CourseDetailBean", "{\"id\":\"101\"}"));
        RecyclerView rows = list.findViewById(R.id.rv_download);
        AppTestSupport.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("10:00   4.73KB", ((TextView) AppTestSupport.row(rows, 0).findViewById(R.id.tv_download_time)).getText().toString());
    }
}
