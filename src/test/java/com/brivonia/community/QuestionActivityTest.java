/*
 * Exercises the question editor against a stub server: it is opened through
 * ARouterUtil.openQuestion, or started directly with a draft's JSON in "post" and "soure" 1 as the
 * drafts list does, then filled in and posted. Each posting test waits for the editor to finish
 * and looks the record up in the server's "questions" by title or detail, checking parent and
 * secondary tags, anonymous type, topic and pictures. Other tests cover the validation toasts, the
 * delete prompt for an emptied draft, and photo uploads that succeed or fail.
 */
package com.brivonia.community;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.clickRow;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.evnevel.kcr.baselibs.databinding.DialogDefaultBinding;
import com.google.gson.JsonObject;
import com.melrenia.des.activity.BaseApplication;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.http.HttpBase;
import com.melrenia.des.common.model.PostTagBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {
    /**
     * Runs both before and after each test, so no draft from another test class is present at the
     * start and none made here outlives it.
     */
    @Before
    @After
    public void forgetEarlierTests() throws Exception {
        CommunityTestSupport.forgetEarlierTests();
    }

    @Test
    public void postsTheQuestionWithItsTagsAndAnonymousFlag() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        QuestionActivity question = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.openQuestion(host, "{}", 130), QuestionActivity.class);
        RecyclerView parents = question.findViewById(R.id.rv_q_list);
        // The parent categories load from the server; tapping a row before both have arrived would
        // find none.
        await(() -> parents.getAdapter().getItemCount() == 2);

        // Picks the first parent and the second secondary tag; the asserts below show these carry
        // ids 10 and 12 on the stub server.
        clickRow(parents, 0);
        clickRow(question.findViewById(R.id.rv_qs_tag), 1);
        type(question, R.id.et_q_cate, "考试前总是焦虑怎么办？");
        type(question, R.id.et_qs_content, "一到考试就睡不着");
        // Toggles the anonymous flag, which the posted record carries as type 1.
        click(question, R.id.tv_qs_name);
        click(question, R.id.tv_qs_post);
        // The editor closes only once the post has gone through, so the record can be looked up
        // right after.
        await(question::isFinishing);

        JsonObject posted = server.find("questions", "title", "考试前总是焦虑怎么办？");
        assertEquals("一到考试就睡不着", posted.get("detail").getAsString());
        assertEquals(1, posted.get("type").getAsInt());
        assertEquals("10", posted.get("parentId").getAsString());
        assertEquals("12", posted.getAsJsonArray("secondaryTagIds").get(0).getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(question).getResultCode());
    }

    @Test
    public void aDraftReopensWithItsTagsPhotoTopicAndAnonymousFlagAndPostsThem() throws Exception {
        StubServer server = AppTestSupport.signedIn("13700000075");
        PostTagBean draft = new PostTagBean();
        draft.setBoxId(9101L);
        draft.setSaveType(0);
        draft.setTitle("夜里总醒怎么办？");
        draft.setDetail("凌晨三点就醒");
        draft.setParentId("20");
        draft.setSecondaryTagIds(Collections.singletonList("13"));
        draft.setType(1);
        // Already a server URL; the assert below shows it is posted as it stands, with no upload.
        String picture = server.baseUrl() + "files/seed/cover.png";
        draft.setPictureList(Collections.singletonList(picture));
        draft.setTopicId(31);
        // As the drafts list opens a saved question.
        QuestionActivity question = (QuestionActivity) AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(),
                QuestionActivity.class).putExtra("post", HttpBase.INSTANCE.getGson().toJson(draft)).putExtra("soure", 1));
        RecyclerView parents = question.findViewById(R.id.rv_q_list);
        // Parent 20 can only be shown as chosen once the parent rows exist, so the load is awaited
        // here too.
        await(() -> parents.getAdapter().getItemCount() == 2);

        assertEquals("夜里总醒怎么办？", ((TextView) question.findViewById(R.id.et_q_cate)).getText().toString());
        // type 1 comes back as the anonymous button being selected.
        assertTrue(question.findViewById(R.id.tv_qs_name).isSelected());
        // Parent 20 is the second row, so only it is selected; tag 13 is the first row of that
        // parent's tags.
        assertFalse(AppTestSupport.row(parents, 0).isSelected());
        assertTrue(AppTestSupport.row(parents, 1).isSelected());
        assertTrue(AppTestSupport.row(question.findViewById(R.id.rv_qs_tag), 0).isSelected());

        click(question, R.id.tv_qs_post);
        await(question::isFinishing);
        JsonObject posted = server.find("questions", "title", "夜里总醒怎么办？");
        assertEquals("20", posted.get("parentId").getAsString());
        assertEquals("13", posted.getAsJsonArray("secondaryTagIds").get(0).getAsString());
        assertEquals(1, posted.get("type").getAsInt());
        // With a single picture, "pictures" is that one URL as a plain string.
        assertEquals(picture, posted.get("pictures").getAsString());
        assertEquals(31, posted.get("topicId").getAsInt());
    }

    @Test
    public void aQuestionWithoutATitleOrOverItsTitleOrTextLimitIsNotPosted() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        QuestionActivity question = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.openQuestion(host, "{}", 130), QuestionActivity.class);
        // Content without a title is refused first, with 请填写标题.
        type(question, R.id.et_qs_content, "只写了内容没有标题");
        click(question, R.id.tv_qs_post);

        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        // 51 characters show 51/50 and are refused; 50 then passes the title check, so the content
        // limit is reached next.
        type(question, R.id.et_q_cate, "长".repeat(51));
        assertEquals("51/50", ((TextView) question.findViewById(R.id.tv_qs_title_count)).getText().toString());
        click(question, R.id.tv_qs_post);
        assertEquals("标题请保持在50字以内", ShadowToast.getTextOfLatestToast());
        type(question, R.id.et_q_cate, "长".repeat(50));
        // 1001 characters of content show 1001/1000 and get the 1000-character toast.
        type(question, R.id.et_qs_content, "多".repeat(1001));
        assertEquals("1001/1000", ((TextView) question.findViewById(R.id.tv_qs_textcount)).getText().toString());
        click(question, R.id.tv_qs_post);
        assertEquals("请保持在1000字以内", ShadowToast.getTextOfLatestToast());
        // None of the refusals closes the editor or stores a record; find returns null when no
        // question matches.
        assertFalse(question.isFinishing());
        assertNull(server.find("questions", "detail", "只写了内容没有标题"));
    }

    @Test
    public void aDraftEmptiedAndLeftAsksToDeleteItAndDeletingCloses() throws Exception {
        AppTestSupport.signedIn();
        PostTagBean draft = new PostTagBean();
        draft.setBoxId(9102L);
        // A draft holding only a title, so clearing that field leaves it empty.
        draft.setSaveType(0);
        draft.setTitle("还没想好");
        QuestionActivity question = (QuestionActivity) AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(),
                QuestionActivity.class).putExtra("post", HttpBase.INSTANCE.getGson().toJson(draft)).putExtra("soure", 1));
        type(question, R.id.et_q_cate, "");
        // The back key goes through onKeyDown directly; idle lets the prompt popup appear.
        question.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppTestSupport.idle();

        DialogDefaultBinding ask = DialogDefaultBinding.bind(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertEquals("内容已清空，是否删除该草稿", ask.tvDefaultText.getText().toString());
        // The editor stays open until the prompt is answered, and confirming closes it.
        assertFalse(question.isFinishing());
        ask.tvDefaultSure.performClick();
        assertTrue(question.isFinishing());
    }

    @Test
    public void aPickedPhotoIsUploadedAndPostedWithTheQuestion() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        QuestionActivity question = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.openQuestion(host, "{}", 130), QuestionActivity.class);
        type(question, R.id.et_q_cate, "窗外的光能让人平静吗？");
        CommunityTestSupport.pickPhoto(question);

        click(question, R.id.tv_qs_post);
        await(question::isFinishing);
        String pictures = server.find("questions", "title", "窗外的光能让人平静吗？").get("pictures").getAsString();
        // The local file is uploaded first and the question carries the stored copy's URL under
        // the server's files/, still ending in .jpg; the value is printed if the check fails.
        assertTrue(pictures, pictures.startsWith(server.baseUrl() + "files/") && pictures.endsWith(".jpg"));
    }

    @Test
    public void aQuestionWhosePhotoFailsToUploadIsNotPostedAndStaysOpen() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ((BaseApplication) RuntimeEnvironment.getApplication()).onMainCreate(); // the state pages, loading among them
        Activity host = AppTestSupport.host();
        QuestionActivity question = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.openQuestion(host, "{}", 130), QuestionActivity.class);
        type(question, R.id.et_q_cate, "照片没有传上去怎么办？");
        // Picks a photo and deletes it before posting, then checks the failure toast, that loading
        // is gone and that the editor stays open.
        CommunityTestSupport.postWithAPhotoThatFailsToUpload(question);
        assertNull(server.find("questions", "title", "照片没有传上去怎么办？"));
    }

    @Test
    public void aDraftReopensWithItsLineBreaksAndDevicePhotoAndPostsThemIntact() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        // A real JPEG in the cache, referred to by its absolute path in the draft's picture list.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "desk.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PostTagBean draft = new PostTagBean();
        draft.setBoxId(9103L);
        draft.setTitle("早醒之后怎么办？");
        // The line break must survive the Gson round trip into the editor and out again in the
        // posted detail.
        draft.setDetail("五点就醒\n再也睡不着");
        draft.setPictureList(Collections.singletonList(photo.getAbsolutePath()));
        QuestionActivity question = (QuestionActivity) AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(),
                QuestionActivity.class).putExtra("post", HttpBase.INSTANCE.getGson().toJson(draft)).putExtra("soure", 1));
        assertEquals("五点就醒\n再也睡不着", ((TextView) question.findViewById(R.id.et_qs_content)).getText().toString());

        click(question, R.id.tv_qs_post);
        await(question::isFinishing);
        JsonObject posted = server.find("questions", "title", "早醒之后怎么办？");
        assertEquals("五点就醒\n再也睡不着", posted.get("detail").getAsString());
        String pictures = posted.get("pictures").getAsString();
        // The device path is uploaded on posting, so what reaches the server is a URL under its
        // files/, not the path.
        assertTrue(pictures, pictures.startsWith(server.baseUrl() + "files/"));
    }
}
