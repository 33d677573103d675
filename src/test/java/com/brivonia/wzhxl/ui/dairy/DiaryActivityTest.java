/*
 * Exercises DiaryActivity under Robolectric against a stub server. Tests fill the title and body,
 * switch AI analysis and anonymity, attach a photo through the system picker, and then read what
 * the server stored under "diaries". Each test builds the screen with setup(), acts through
 * AppTestSupport's type and click, and waits with await wherever a server call or a toast comes
 * later. pickPhoto serves all the photo tests: it grants the media permissions, answers the picker
 * with an 8x8 PNG in a temp file and returns that file. Other tests check the length limits,
 * failed uploads and the time-tick receiver after destroy.
 */
package com.brivonia.wzhxl.ui.dairy;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.google.gson.JsonObject;
import com.melrenia.des.common.RemarkPrefs;
import com.melrenia.des.common.model.JsCallParamsBean;
import com.melrenia.des.common.model.box.PostDiaryBean;
import com.melrenia.des.widget.dialog.ToastDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DiaryActivityTest {
    /** An account of this class's own for the mood diary. */
    private static final String WRITER = "13800000073";

    /**
     * More than fifty characters, so this body unlocks AI analysis where a short one is refused.
     */
    private static final String LONG = "今天和朋友去公园散步，阳光很好，心情也慢慢放松下来。回家的路上买了花，插在窗台，"
            + "晚上读了几页书，觉得日子也可以很温柔。";

    @Test
    public void postsAnAnonymousDiaryWithAiAnalysis() throws Exception {
        // The seeded default account, not WRITER, writes this diary.
        StubServer server = AppTestSupport.signedIn();
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        // The remaining AI quota comes from the server (three a day).
        TextView quota = diary.findViewById(R.id.tv_diary_ai_count);
        // The AI switch is only touched once the quota view is marked selected, that is once the
        // server's quota has been applied.
        await(quota::isSelected);

        type(diary, R.id.et_diary_title, "周末");
        type(diary, R.id.et_diary, LONG);
        // Order as a user would: AI on, anonymous on, then post.
        click(diary, R.id.img_diary_ai);
        click(diary, R.id.tv_diary_anony);
        click(diary, R.id.tv_diary_post);
        // The screen closes a second after the server's answer.
        await(() -> {
            // Each poll moves the main looper one second, so the close scheduled a second after
            // the answer gets to run.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return diary.isFinishing();
        });

        JsonObject posted = server.find("diaries", "title", "周末");
        assertEquals(LONG, posted.get("detail").getAsString());
        // The anonymous tap shows up as type "1" and the AI switch as needAiAnalysisVersion "1".
        assertEquals("1", posted.get("type").getAsString());
        assertEquals("1", posted.get("needAiAnalysisVersion").getAsString());
    }

    @Test
    public void titleAndAiAnalysisFollowTheLimits() throws Exception {
        AppTestSupport.signedIn();
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        await(((TextView) diary.findViewById(R.id.tv_diary_ai_count))::isSelected);

        // Seventeen characters typed; only the first fifteen are kept and a toast names the limit.
        type(diary, R.id.et_diary_title, "一二三四五六七八九十一二三四五六七");
        assertEquals("一二三四五六七八九十一二三四五",
                ((TextView) diary.findViewById(R.id.et_diary_title)).getText().toString());
        assertEquals("短标题更有力量哦～限15字内", ShadowToast.getTextOfLatestToast());

        type(diary, R.id.et_diary, "太短了");
        click(diary, R.id.img_diary_ai);
        // A three-character body is under the fifty needed, so the switch stays off.
        assertFalse(diary.findViewById(R.id.img_diary_ai).isSelected());
        assertEquals("再写多几个字啦~ 超过50字就能解锁了", ShadowToast.getTextOfLatestToast());

        type(diary, R.id.et_diary, LONG);
        click(diary, R.id.img_diary_ai);
        assertTrue(diary.findViewById(R.id.img_diary_ai).isSelected());
    }
    @Test
    public void aDiaryWrittenInAMoodWithAPickedPhotoIsPostedWithBoth() throws Exception {
        StubServer server = AppTestSupport.signedIn(WRITER);
        // The mood the diary page hands over: its prompt becomes the body's hint, its name the tip.
        JsCallParamsBean mood = new JsCallParamsBean();
        // The id becomes the posted moodTag; the placeholder becomes the body's hint.
        mood.setId("3");
        mood.setName("开心");
        mood.setPlaceholder("今天有什么开心的事？");
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiaryActivity.class).putExtra("diary", mood)).setup().get();
        assertEquals("今天有什么开心的事？", ((TextView) diary.findViewById(R.id.et_diary)).getHint().toString());

        pickPhoto(diary);

        type(diary, R.id.et_diary, "和家人一起包了饺子");
        click(diary, R.id.tv_diary_post);
        await(() -> server.find("diaries", "detail", "和家人一起包了饺子") != null);
        JsonObject posted = server.find("diaries", "detail", "和家人一起包了饺子");
        assertEquals("3", posted.get("moodTag").getAsString());
        // The picked photo was uploaded first: the posted pictures field holds a URL under the
        // server's files/ path.
        assertTrue(posted.toString(), posted.get("pictures").getAsString().startsWith(server.baseUrl() + "files/"));
    }
    @Test
    public void aDiaryKeepsItsHostedPictureWhenAPhotoIsPickedToo() throws Exception {
        StubServer server = AppTestSupport.signedIn(WRITER);
        // The diary comes back with a picture already on the server.
        String hosted = server.baseUrl() + "files/seed/cover.png";
        // An edited diary arrives with its pictures field already set to a hosted URL.
        PostDiaryBean kept = new PostDiaryBean();
        kept.setPictures(hosted);
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiaryActivity.class).putExtra("data", kept)).setup().get();

        pickPhoto(diary);

        type(diary, R.id.et_diary, "旧照片和新照片放在一起");
        click(diary, R.id.tv_diary_post);
        await(() -> server.find("diaries", "detail", "旧照片和新照片放在一起") != null);
        // Pictures are joined by commas: the new upload comes first and the hosted picture,
        // unchanged, second.
        String[] pictures = server.find("diaries", "detail", "旧照片和新照片放在一起").get("pictures").getAsString().split(",");
        assertEquals(2, pictures.length);
        assertTrue(pictures[0], pictures[0].startsWith(server.baseUrl() + "files/") && !pictures[0].equals(hosted));
        assertEquals(hosted, pictures[1]);
    }
    @Test
    public void aDiaryIsNotPostedWithoutABodyNorWithMoreThanTwoThousandCharacters() throws Exception {
        AppTestSupport.signedIn(WRITER);
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        // A title alone is not enough: posting with an empty body is refused with a toast.
        type(diary, R.id.et_diary_title, "空白");
        click(diary, R.id.tv_diary_post);
        assertEquals("请先填写文字内容", ShadowToast.getTextOfLatestToast());

        // 2001 characters are not cut off; the counter shows 2001/2000 and the post is refused
        // instead.
        type(diary, R.id.et_diary, "字".repeat(2001));
        assertEquals("2001/2000", ((TextView) diary.findViewById(R.id.tv_diary_word)).getText().toString());
        click(diary, R.id.tv_diary_post);
        assertEquals("内容超过限制字数", ShadowToast.getTextOfLatestToast());
        assertFalse(diary.isFinishing());
    }

    @Test
    public void aDiaryWhosePhotoFailsToUploadIsNotPostedAndStaysOpen() throws Exception {
        StubServer server = AppTestSupport.signedIn(WRITER);
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        // The picked photo is gone from the device before the post, so its upload fails.
        assertTrue(pickPhoto(diary).delete());
        type(diary, R.id.et_diary, "照片没有传上去");
        click(diary, R.id.tv_diary_post);
        await(() -> "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // Idling lets the failure finish, so the checks below see the end state: no diary on the
        // server, no loading dialog, screen still open.
        AppTestSupport.idle();
        assertNull(server.find("diaries", "detail", "照片没有传上去"));
        assertNull(diary.getSupportFragmentManager().findFragmentByTag("CLoadingDialog"));
        assertFalse(diary.isFinishing());
    }

    @Test
    public void aDiaryWhosePhotoTheServerRefusesIsNotPosted() throws Exception {
        StubServer server = AppTestSupport.signedIn(WRITER);
        DiaryActivity diary = Robolectric.buildActivity(DiaryActivity.class).setup().get();
        pickPhoto(diary);
        // The session ends before the post: the upload is refused (988), without urls.
        server.expireSession(RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth()));
        ToastDialog.INSTANCE.getMap().clear(); // the same text toasted by an earlier test is still held as showing
        type(diary, R.id.et_diary, "照片被拒了");
        click(diary, R.id.tv_diary_post);
        await(() -> "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.callsInFlightLand(); // the session's renewal (by a main screen still open) ends here, not in the next test
    }

    @Test
    public void aClosedDiaryNoLongerHoldsItsTimeReceiver() throws Exception {
        AppTestSupport.signedIn(WRITER);
        ActivityController<DiaryActivity> screen = Robolectric.buildActivity(DiaryActivity.class).setup();
        // The receiver is taken while the screen lives, so it can be looked for after destroy.
        BroadcastReceiver ticks = screen.get().getTimeReceiver();
        screen.pause().stop().destroy();
        // After destroy, no receiver registered for TIME_TICK is this one.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK)).contains(ticks));
    }

    /** The album is allowed; the system picker hands back one photo (returned). */
    private static File pickPhoto(DiaryActivity diary) throws Exception {
        // Without these permissions the photo button would not reach the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        click(diary, R.id.img_diary_photo);
        Intent pick = shadowOf(diary).getNextStartedActivity();
        // The photo button must open a GET_CONTENT picker.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("diary", ".png");
        // The file is kept for the caller, who may delete it, and removed when the JVM exits.
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker answers RESULT_OK with the file's URI; idling lets the screen take the photo
        // in before the caller types.
        shadowOf(diary).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppTestSupport.idle();
        return photo;
    }
}
