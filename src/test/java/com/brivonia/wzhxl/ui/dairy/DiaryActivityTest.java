package com.brivonia.wzhxl.ui.dairy;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DiaryActivityTest {
    private static final String LONG = "今天和朋友去公园散步，阳光很好，心情也慢慢放松下来。回家的路上买了花，插在窗台，"
            + "晚上读了几页书，觉得日子也可以很温柔。";

    @Test
    public void postsAnAnonymousDiaryWithAiAnalysis() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        // The remaining AI quota comes from the server (three a day).
        TextView quota = diary.findViewById(R.id.tv_diary_ai_count);
        await(quota::isSelected);

        type(diary, R.id.et_diary_title, "周末");
        type(diary, R.id.et_diary, LONG);
        click(diary, R.id.img_diary_ai);
        click(diary, R.id.tv_diary_anony);
        click(diary, R.id.tv_diary_post);
        // The screen closes a second after the server's answer.
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return diary.isFinishing();
        });

        JsonObject posted = server.find("diaries", "title", "周末");
        assertEquals(LONG, posted.get("detail").getAsString());
        assertEquals("1", posted.get("type").getAsString());
        assertEquals("1", posted.get("needAiAnalysisVersion").getAsString());
    }

    @Test
    public void titleAndAiAnalysisFollowTheLimits() throws Exception {
        AppTestSupport.signedIn();
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        await(((TextView) diary.findViewById(R.id.tv_diary_ai_count))::isSelected);

        type(diary, R.id.et_diary_title, "一二三四五六七八九十一二三四五六七");
        assertEquals("一二三四五六七八九十一二三四五",
                ((TextView) diary.findViewById(R.id.et_diary_title)).getText().toString());
        assertEquals("短标题更有力量哦～限15字内", ShadowToast.getTextOfLatestToast());

        type(diary, R.id.et_diary, "太短了");
        click(diary, R.id.img_diary_ai);
        assertFalse(diary.findViewById(R.id.img_diary_ai).isSelected());
        assertEquals("再写多几个字啦~ 超过50字就能解锁了", ShadowToast.getTextOfLatestToast());

        type(diary, R.id.et_diary, LONG);
        click(diary, R.id.img_diary_ai);
        assertTrue(diary.findViewById(R.id.img_diary_ai).isSelected());
    }
}
