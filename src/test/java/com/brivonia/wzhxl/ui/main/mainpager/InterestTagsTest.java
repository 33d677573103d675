/*
 * Signs in, waits for MainModel to load the interest sections, selects the first tag of the first
 * section and posts all sections through MainResp.postInterestedTags. Then it reads back the
 * record the server stored for this user. The save is asynchronous: its callback writes into a
 * holder that the test awaits.
 */
package com.brivonia.wzhxl.ui.main.mainpager;

import static org.junit.Assert.assertEquals;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.model.ParentItem;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The interest picker: its sections (with their tags) come from the server, the picks go back to it. */
@RunWith(RobolectricTestRunner.class)
public class InterestTagsTest {
    /**
     * The same number is used to sign in and to find the user's record, so the saved picks are
     * looked up for this user.
     */
    private static final String MOBILE = "13800000091";

    @Test
    public void sectionsAreListedAndPicksAreSavedForTheUser() throws Exception {
        StubServer server = AppTestSupport.signedIn(MOBILE);
        ComposeMainActivity main = ShellTestSupport.mainScreen();
        MainModel model = main.getMainModel();
        AppTestSupport.await(() -> !model.getParentItems().getValue().isEmpty());
        List<ParentItem> sections = model.getParentItems().getValue();
        ParentItem mood = sections.get(0);
        assertEquals("情绪", mood.getTitle());
        assertEquals("焦虑", mood.getChildren().get(0).getName());
        mood.getChildren().get(0).setSelect(true);
        // A one-element array lets the Kotlin callback set the result from inside the lambda.
        Boolean[] saved = new Boolean[1];
        // The callback is a Kotlin function, so it has to return Unit.INSTANCE.
        new MainResp().postInterestedTags(new ArrayList<>(sections), ok -> {
            saved[0] = ok;
            return kotlin.Unit.INSTANCE;
        });
        AppTestSupport.await(() -> saved[0] != null);
        assertEquals(Boolean.TRUE, saved[0]);
        String userId = server.find("users", "mobile", MOBILE).get("id").getAsString();
        JsonObject picks = server.find("userTags", "userId", userId);
        // With one pick, targetIds must hold exactly the seeded id string, and baseTagIds stays
        // empty.
        assertEquals("11", picks.get("targetIds").getAsString());
        assertEquals("", picks.get("baseTagIds").getAsString());
    }
}
