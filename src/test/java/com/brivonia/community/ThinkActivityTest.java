/*
 * Exercises the thought editor against the stub server: it is opened through ARouterUtil.openThink
 * with a JSON argument, filled in, posted, and then looked up in the server's "questions" by its
 * detail. The tests cover posting with a preset topic, picture and anonymous flag, the empty and
 * over-limit refusals, and photo uploads that work or fail. Drafts are cleared before and after
 * each test.
 */
package com.brivonia.community;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.google.gson.JsonObject;
import com.melrenia.des.activity.BaseApplication;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ThinkActivityTest {
    @Before
    @After
    public void forgetEarlierTests() throws Exception {
        CommunityTestSupport.forgetEarlierTests();
    }

    @Test
    public void sharesTheThoughtWithItsPictureTopicAndAnonymousFlag() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        String picture = server.baseUrl() + "files/seed/cover.png";
        Activity host = AppTestSupport.host();
        ThinkActivity think = AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openThink(host,
                "{\"topicId\":31,\"pictureList\":[\"" + picture + "\"]}", 130), ThinkActivity.class);
        TextView topic = think.findViewById(R.id.tv_q_topic);
        // Waits until the topic label shows the name of topic 31 before typing and posting.
        await(() -> "焦虑的时刻".contentEquals(topic.getText()));

        type(think, R.id.et_qs_content, "今天终于睡了个好觉");
        click(think, R.id.tv_qs_name);
        click(think, R.id.tv_qs_post);
        await(think::isFinishing);

        JsonObject posted = server.find("questions", "detail", "今天终于睡了个好觉");
        // Thoughts are stored among the questions with classify "1"; type 1 is the anonymous flag
        // set by the click above.
        assertEquals("1", posted.get("classify").getAsString());
        assertEquals(1, posted.get("type").getAsInt());
        assertEquals(31, posted.get("topicId").getAsInt());
        // The preset picture is posted as it stands, with no upload.
        assertEquals(picture, posted.get("pictures").getAsString());
    }

    @Test
    public void anEmptyThoughtOrOneOverTheLimitIsNotPosted() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        ThinkActivity think = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.openThink(host, "{}", 130), ThinkActivity.class);
        click(think, R.id.tv_qs_post);
        // With nothing typed, posting is refused with 请填写内容.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());

        String text = "长".repeat(1001);
        type(think, R.id.et_qs_content, text);
        // The counter already shows the text over its 1000-character limit before posting.
        assertEquals("1001/1000", ((TextView) think.findViewById(R.id.tv_qs_textcount)).getText().toString());

        click(think, R.id.tv_qs_post);
        await(() -> "请保持在1000字以内".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(think.isFinishing());
        assertNull(server.find("questions", "detail", text));
    }

    @Test
    public void aThoughtWhosePhotoFailsToUploadIsNotPostedAndStaysOpen() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ((BaseApplication) RuntimeEnvironment.getApplication()).onMainCreate(); // the state pages, loading among them
        Activity host = AppTestSupport.host();
        ThinkActivity think = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.openThink(host, "{}", 130), ThinkActivity.class);
        type(think, R.id.et_qs_content, "照片没有传上去");
        // The deleted photo makes the upload fail; the server must then hold no thought with that
        // text.
        CommunityTestSupport.postWithAPhotoThatFailsToUpload(think);
        assertNull(server.find("questions", "detail", "照片没有传上去"));
    }

    @Test
    public void aPickedPhotoIsUploadedAndPostedWithTheThought() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        ThinkActivity think = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.openThink(host, "{}", 130), ThinkActivity.class);
        type(think, R.id.et_qs_content, "窗外有一束光");
        // The picked JPEG is uploaded and the thought posts the URL of the stored copy.
        CommunityTestSupport.pickPhoto(think);

        click(think, R.id.tv_qs_post);
        await(think::isFinishing);
        String pictures = server.find("questions", "detail", "窗外有一束光").get("pictures").getAsString();
        assertTrue(pictures, pictures.startsWith(server.baseUrl() + "files/") && pictures.endsWith(".jpg"));
    }
}
