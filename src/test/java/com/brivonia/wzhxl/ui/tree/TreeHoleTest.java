/*
 * Exercises the tree-hole letter screens against the signed-in stub server. TreeSirActivity writes
 * a letter: its name popup can swap the sender for a random user, and posting stores a "questions"
 * record, then finishes the screen. The first test answers that letter in TreeWordActivity, opened
 * with the letter's id, and checks that the answer is linked to it. The other tests check text
 * typed on the spare last line, and that an empty letter is refused with a toast.
 */
package com.brivonia.wzhxl.ui.tree;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TreeHoleTest {
    @Test
    public void aLetterSignedAsARandomUserIsPostedAndGetsAReply() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        TreeSirActivity write = Robolectric.buildActivity(TreeSirActivity.class).setup().get();
        TextView name = write.findViewById(R.id.tv_tree_name);
        // The sender name starts as the seeded signed-in user's nickname.
        assertEquals("林晓", name.getText().toString());
        // The name dialog's "change" fetches three random users; the next one is confirmed as the sender.
        click(write, R.id.tv_tree_name);
        // The name dialog is a popup window, so it is found through the application shadow's
        // latest popup rather than the activity's views.
        View pop = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_tree_change).performClick();
        TextView candidate = pop.findViewById(R.id.et_tree_name);
        // The random users arrive asynchronously, so the test waits until the candidate field no
        // longer holds the starting nickname.
        await(() -> !"林晓".contentEquals(candidate.getText()));
        String as = candidate.getText().toString();
        pop.findViewById(R.id.tv_tree_sure).performClick();
        AppTestSupport.idle();
        assertEquals(as, name.getText().toString());

        type(write, R.id.et_mynote, "最近压力很大，想找人说说话");
        click(write, R.id.tv_tree_post);
        // The screen finishes only after the post went through, so waiting for that means the
        // server has the letter.
        await(write::isFinishing);

        JsonObject letter = server.find("questions", "detail", "最近压力很大，想找人说说话");
        assertEquals(as, letter.get("nickname").getAsString());
        // The chosen nickname also belongs to a user on the server, not just to the letter.
        assertNotNull(server.find("users", "nickname", as));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), TreeWordActivity.class)
                .putExtra("treeId", letter.get("id").getAsString());
        TreeWordActivity reply = Robolectric.buildActivity(TreeWordActivity.class, open).setup().get();
        type(reply, R.id.et_mynote, "抱抱你，一切都会好起来的");
        click(reply, R.id.tv_tree_post);
        await(reply::isFinishing);

        JsonObject answer = server.find("answers", "content", "抱抱你，一切都会好起来的");
        // The answer points back to the letter through its questionId.
        assertEquals(letter.get("id").getAsString(), answer.get("questionId").getAsString());
    }

    /** A tap at the end of the letter lands on its spare last line; what is typed there is sent as typed. */
    @Test
    public void textTypedOnTheSpareLineIsSentAsTyped() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        TreeSirActivity write = Robolectric.buildActivity(TreeSirActivity.class).setup().get();
        type(write, R.id.et_mynote, "睡不着");
        EditText note = write.findViewById(R.id.et_mynote);
        // The caret is moved to the end of the field, so the text goes on the spare last line.
        // Typing "睡不着" and inserting "了" there gives "睡不着\n了" in the stored letter, which shows
        // the newline is sent along as typed.
        note.setSelection(note.length());
        note.getText().insert(note.getSelectionStart(), "了");
        click(write, R.id.tv_tree_post);
        await(write::isFinishing);
        assertNotNull(server.find("questions", "detail", "睡不着\n了"));
    }

    @Test
    public void anEmptyLetterIsNotSent() throws Exception {
        AppTestSupport.signedIn();
        TreeSirActivity write = Robolectric.buildActivity(TreeSirActivity.class).setup().get();
        click(write, R.id.tv_tree_post);
        // An empty letter is refused with this toast, and the screen stays open.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
    }
}
