/*
 * Drives the drafts screen with drafts fed straight into its list adapter, then checks how each
 * row is labelled and which editor it opens. The first test builds three drafts by hand, one per
 * saveType, checks each row's label and the intent its click starts, then deletes a row. The
 * second saves a real draft from each of the three editors through the save dialog, reads the bean
 * from the editor's "post" field, lists those beans and reopens each to find the typed text again.
 */
package com.brivonia.community;

import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.wzhxl.AppTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnevel.kcr.baselibs.databinding.DialogDefaultBinding;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.PostTagBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.melrenia.des.activity.BaseApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drafts are kept in ObjectBox, which the test JVM can open on x86-64 only: the drafts the editors
 * saved are handed to the screen's own list here, so the test runs the same on every machine.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftActivityTest {
    /** The main screen, which these screens are opened from, has set up the shared state pages. */
    @Before
    public void mainScreenCreated() throws Exception {
        // Clears earlier drafts first so the screen starts from an empty box; onMainCreate then
        // sets up the shared state pages.
        CommunityTestSupport.forgetEarlierTests();
        ((BaseApplication) RuntimeEnvironment.getApplication()).onMainCreate();
    }

    /**
     * Clears again because savedDraft has the editors write drafts to the box, which later tests
     * would otherwise see.
     */
    @After
    public void forgetEarlierTests() throws Exception {
        CommunityTestSupport.forgetEarlierTests();
    }

    /**
     * One draft row whose saveType picks its kind: the first test pairs 1, 2 and 0 with 回答, 想法 and
     * 提问. The same text fills title, detail and content, so the title check on the started intent
     * finds it whatever the kind.
     */
    private static PostTagBean draft(long boxId, int saveType, String text) {
        PostTagBean bean = new PostTagBean();
        bean.setBoxId(boxId);
        bean.setSaveType(saveType);
        bean.setTitle(text);
        bean.setDetail(text);
        bean.setContent(text);
        bean.setQuestionId("951");
        bean.setUpdateTime(System.currentTimeMillis());
        return bean;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void reopensEachKindInItsEditorAndDeletes() throws Exception {
        AppTestSupport.signedIn();
        DraftActivity drafts = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openDraft, DraftActivity.class);
        RecyclerView list = AppTestSupport.list(drafts.getWindow().getDecorView());
        // Wrapped in an ArrayList because Arrays.asList is fixed-size and the delete at the end
        // shrinks the list from three rows to two.
        List<MultiItemEntity> saved = new ArrayList<>(Arrays.asList(
                draft(9001, 1, "我的回答"), draft(9002, 2, "我的想法"), draft(9003, 0, "我的提问")));
        ((BaseQuickAdapter<MultiItemEntity, ?>) list.getAdapter()).setNewData(saved);

        String[] kinds = {"回答", "想法", "提问"};
        Class<?>[] editors = {AnswerActivity.class, ThinkActivity.class, QuestionActivity.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(kinds[i], ((TextView) AppTestSupport.row(list, i).findViewById(R.id.tv_draft_type)).getText().toString());
            AppTestSupport.row(list, i).findViewById(R.id.con_draft).performClick();
            Intent next = shadowOf(drafts).getNextStartedActivity();
            assertEquals(editors[i].getName(), next.getComponent().getClassName());
            // The default 0 makes a missing "soure" extra fail the check.
            assertEquals(1, next.getIntExtra("soure", 0));
            // The draft travels as JSON in "post", so the title is looked for inside that text.
            assertTrue(next.getStringExtra("post").contains(((PostTagBean) saved.get(i)).getTitle()));
        }

        // Deletes the 回答 row; after idle two rows remain and the former second row, 想法, is now at
        // index 0.
        AppTestSupport.row(list, 0).findViewById(R.id.img_draft_dele).performClick();
        AppTestSupport.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("想法", ((TextView) AppTestSupport.row(list, 0).findViewById(R.id.tv_draft_type)).getText().toString());
    }

    /** Types text into the editor, taps 存草稿 and agrees to save: the draft the editor hands to the box (its "post"). */
    private static PostTagBean savedDraft(Activity editor, int textId, String text) throws Exception {
        type(editor, textId, text);
        click(editor, R.id.tv_qs_draft);
        // The confirm dialog is a popup window, so its view comes from the latest popup the
        // application shadow recorded.
        DialogDefaultBinding ask = DialogDefaultBinding.bind(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertEquals("是否保存为草稿", ask.tvDefaultText.getText().toString());
        ask.tvDefaultSure.performClick();
        AppTestSupport.idle();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        // getDeclaredField searches only the editor's own class, so each editor must declare
        // "post" itself; setAccessible lets the test read it whatever its access.
        Field post = editor.getClass().getDeclaredField("post");
        post.setAccessible(true);
        return (PostTagBean) post.get(editor);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aDraftSavedInEachEditorIsListedAsItsKindAndReopensWithItsText() throws Exception {
        AppTestSupport.signedIn();
        Activity host = AppTestSupport.host();
        List<MultiItemEntity> saved = new ArrayList<>(Arrays.asList(
                savedDraft(AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openAnswer(host, "{\"questionId\":\"951\"}", 130),
                        AnswerActivity.class), R.id.et_answer, "先试着放下手机"),
                savedDraft(AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openThink(host, "{}", 130),
                        ThinkActivity.class), R.id.et_qs_content, "今晚的月亮很圆"),
                savedDraft(AppTestSupport.open(host, () -> ARouterUtil.INSTANCE.openQuestion(host, "{}", 130),
                        QuestionActivity.class), R.id.et_q_cate, "怎样才能早点睡？")));
        DraftActivity drafts = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openDraft, DraftActivity.class);
        RecyclerView list = AppTestSupport.list(drafts.getWindow().getDecorView());
        // As the list reads them back from the box.
        ((BaseQuickAdapter<MultiItemEntity, ?>) list.getAdapter()).setNewData(saved);

        // Row i should read kinds[i], and its editor should show typed[i] in field texts[i]: the
        // answer text, the thought's content or the question's title.
        String[] kinds = {"回答", "想法", "提问"};
        int[] texts = {R.id.et_answer, R.id.et_qs_content, R.id.et_q_cate};
        String[] typed = {"先试着放下手机", "今晚的月亮很圆", "怎样才能早点睡？"};
        for (int i = 0; i < 3; i++) {
            assertEquals(kinds[i], ((TextView) AppTestSupport.row(list, i).findViewById(R.id.tv_draft_type)).getText().toString());
            AppTestSupport.row(list, i).findViewById(R.id.con_draft).performClick();
            // The text seen here reached the editor only through the bean savedDraft read back and
            // the row click passed on.
            Activity editor = AppTestSupport.start(shadowOf(drafts).getNextStartedActivity());
            assertEquals(typed[i], ((TextView) editor.findViewById(texts[i])).getText().toString());
        }
    }
}
