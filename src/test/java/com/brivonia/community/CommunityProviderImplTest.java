/*
 * Checks that the community provider's getQuestionDetail opens QuestionActivity with the text the
 * stub server holds for question 951. The text count of 500 set on the parameter becomes the
 * counter's limit, so the 11-character question shows as 11/500.
 */
package com.brivonia.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.ARouterParamBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityProviderImplTest {
    @Test
    public void opensTheQuestionFetchedFromTheServerForEditing() throws Exception {
        AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        ARouterParamBean param = new ARouterParamBean();
        param.setQuestionId("951");
        param.setTextCount(500);

        QuestionActivity question = AppTestSupport.open(host,
                () -> ARouterUtil.INSTANCE.getCommunityProvider().getQuestionDetail(host, param, 0), QuestionActivity.class);

        assertEquals("最近总是失眠，怎么办？", ((TextView) question.findViewById(R.id.et_qs_content)).getText().toString());
        assertEquals("11/500", ((TextView) question.findViewById(R.id.tv_qs_textcount)).getText().toString());
    }
}
