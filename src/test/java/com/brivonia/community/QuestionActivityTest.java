package com.brivonia.community;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.clickRow;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.google.gson.JsonObject;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {
    @Test
    public void postsTheQuestionWithItsTagsAndAnonymousFlag() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        QuestionActivity question = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.openQuestion(host, "{}", 130), QuestionActivity.class);
        RecyclerView parents = question.findViewById(R.id.rv_q_list);
        await(() -> parents.getAdapter().getItemCount() == 2);

        clickRow(parents, 0);
        clickRow(question.findViewById(R.id.rv_qs_tag), 1);
        type(question, R.id.et_q_cate, "考试前总是焦虑怎么办？");
        type(question, R.id.et_qs_content, "一到考试就睡不着");
        click(question, R.id.tv_qs_name);
        click(question, R.id.tv_qs_post);
        await(question::isFinishing);

        JsonObject posted = server.find("questions", "title", "考试前总是焦虑怎么办？");
        assertEquals("一到考试就睡不着", posted.get("detail").getAsString());
        assertEquals(1, posted.get("type").getAsInt());
        assertEquals("10", posted.get("parentId").getAsString());
        assertEquals("12", posted.getAsJsonArray("secondaryTagIds").get(0).getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(question).getResultCode());
    }
}
