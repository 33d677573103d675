/*
 * Opens the seeded letter 951 and waits until the screen's time field shows the day that letter
 * was written. The expected text is formatted from the same millisecond value with the pattern
 * "yyyy.MM.dd".
 */
package com.brivonia.wzhxl.ui.tree;

import static com.brivonia.wzhxl.AppTestSupport.await;

import android.content.Intent;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tree-hole letter shows the day it was written. */
@RunWith(RobolectricTestRunner.class)
public class TreeWordActivityTest {
    @Test
    public void aLetterShowsTheDayItWasWritten() throws Exception {
        AppTestSupport.signedIn();
        // The seed's letter 951 was written at 1704114000000 ms, on the first day of 2024.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TreeWordActivity.class).putExtra("treeId", "951");
        TreeWordActivity letter = Robolectric.buildActivity(TreeWordActivity.class, open).setup().get();
        TextView day = letter.findViewById(R.id.tv_tree_time);
        // SimpleDateFormat uses the JVM's default time zone, so the expected day matches only if
        // the screen formats in that zone as well.
        String written = new SimpleDateFormat("yyyy.MM.dd").format(new Date(1704114000000L));
        // The letter is loaded from the server, so the field is polled until its text equals the
        // expected day.
        await(() -> written.contentEquals(day.getText()));
    }
}
