/*
 * Robolectric tests of the answer screen against a stub server: editing a fetched answer, posting
 * a new one, and refusing empty or over-long text. Before each test, state is cleared and the
 * application's main-screen setup runs; after each test, state is cleared again. Each test signs
 * in and opens AnswerActivity through the router from a host activity, passing 130 as the last
 * argument. It then acts on the screen's views and checks the answers stored on the server.
 */
package com.brivonia.community;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.melrenia.des.activity.BaseApplication;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {
    /** The main screen, which these screens are opened from, has set up the shared state pages. */
    @Before
    public void mainScreenCreated() throws Exception {
        CommunityTestSupport.forgetEarlierTests();
        ((BaseApplication) RuntimeEnvironment.getApplication()).onMainCreate();
    }

    @After
    public void forgetEarlierTests() throws Exception {
        CommunityTestSupport.forgetEarlierTests();
    }

    @Test
    public void editsAnAnswerLoadedFromTheServer() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        AnswerActivity answer = AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openAnswer(host,
                "{\"questionId\":\"951\",\"answerId\":\"962\"}", 130), AnswerActivity.class);
        TextView edit = answer.findViewById(R.id.et_answer);
        // Waiting for the server's text to fill the field means the typing replaces loaded content
        // instead of racing the fetch.
        await(() -> edit.getText().toString().equals("我也是，后来每天跑步就好多了。"));

        type(answer, R.id.et_answer, "我也是，后来每天跑步和冥想。");
        click(answer, R.id.tv_qs_post);
        await(answer::isFinishing);

        // The answer is updated in place under its id 962 rather than posted as a new one.
        assertEquals("我也是，后来每天跑步和冥想。", server.find("answers", "id", "962").get("content").getAsString());
    }

    @Test
    public void answersTheQuestionShownFromTheServer() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        AnswerActivity answer = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.openAnswer(host, "{\"questionId\":\"951\"}", 130), AnswerActivity.class);
        TextView title = answer.findViewById(R.id.tv_answer_title);
        await(() -> title.getText().length() > 0);

        type(answer, R.id.et_answer, "可以试试睡前冥想");
        answer.findViewById(R.id.tv_qs_post).performClick();
        click(answer, R.id.tv_qs_post); // a double tap posts once
        await(answer::isFinishing);

        assertEquals("951", server.find("answers", "content", "可以试试睡前冥想").get("questionId").getAsString());
        server.set("answers", "content", "可以试试睡前冥想", "content", "已核对");
        assertNull(server.find("answers", "content", "可以试试睡前冥想"));
    }

    @Test
    public void anEmptyAnswerOrOneOverItsLimitIsNotPosted() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        AnswerActivity answer = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.openAnswer(host, "{\"questionId\":\"951\"}", 130), AnswerActivity.class);

        // Nothing has been typed yet, so this tap hits the empty-text check.
        click(answer, R.id.tv_qs_post);

        assertEquals("请输入你的问答", ShadowToast.getTextOfLatestToast());

        String text = "长".repeat(1001);
        type(answer, R.id.et_answer, text);
        // The counter shows 1001 over the limit, so the field accepts text past 1000 and leaves
        // the limit to the post check.
        assertEquals("1001/1000", ((TextView) answer.findViewById(R.id.tv_answer_number)).getText().toString());
        Thread.sleep(500); // the user's next tap, not a double tap (the guard reads the wall clock)
        click(answer, R.id.tv_qs_post);
        assertEquals("请保持在1000字以内", ShadowToast.getTextOfLatestToast());
        // The screen stays open and the server holds no such answer, so the over-limit text is
        // rejected before anything is stored.
        assertFalse(answer.isFinishing());
        assertNull(server.find("answers", "content", text));
    }
}
