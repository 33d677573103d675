/*
 * Walks the phone change through its screens against the stub server. Step 1 sends a code to the
 * old number, step 2 checks that code, step 3 takes the new number, and step 2 opens again for the
 * new number's code. The helper next waits for each screen to start the following one and then
 * runs that intent, so the test follows the app's own chain of intents. The end is checked in the
 * cache and on the server: the same user id carries the new number, and the old number finds no
 * row.
 */
package com.brivonia.login_ali.setting;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivonia.login_ali.LoginTestSupport;
import com.brivonia.login_ali.R;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.UserInfoCache;
import com.melrenia.des.common.arouter.ARouterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Change the phone (/login/changeMobile): the old number's code, then the new number's code. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneStep1Test {
    /**
     * Polls until from has started an activity, asserts it is of the expected class, then starts
     * it and casts it to that type. The one-element array lets the lambda hand the intent out of
     * the poll.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return type.cast(AppTestSupport.start(started[0]));
    }

    @Test
    public void movesTheAccountToTheNewNumberInThreeSteps() throws Exception {
        StubServer server = AppTestSupport.server();
        String old = "13900000061", fresh = "13900000062";
        LoginTestSupport.signedInAs(old);
        // The id is kept so the same row can be found after its mobile changes, since a lookup by
        // the old number finds nothing by then.
        String userId = server.find("users", "mobile", old).get("id").getAsString();

        ChangePhoneStep1 step1 = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openChangeMobile,
                ChangePhoneStep1.class);
        // The code sent at sign-in is kept so that the wait below can tell step 1's new code apart
        // from it; without it the test could type a stale code.
        String loginCode = server.lastCode(old);
        click(step1, R.id.tv_photo_next);
        ChangePhoneStep2 oldCode = next(step1, ChangePhoneStep2.class);
        await(() -> server.lastCode(old) != null && !server.lastCode(old).equals(loginCode));

        type(oldCode, R.id.vet_code, server.lastCode(old));
        click(oldCode, R.id.tv_photo_next);
        ChangePhoneStep3 step3 = next(oldCode, ChangePhoneStep3.class);

        type(step3, R.id.et_phone, fresh);
        click(step3, R.id.tv_photo_next);
        ChangePhoneStep2 newCode = next(step3, ChangePhoneStep2.class);
        // An extra named soure with value 1 marks this second step 2 as the new number's check; 0
        // is only the default returned when the extra is missing.
        assertEquals(1, newCode.getIntent().getIntExtra("soure", 0));
        type(newCode, R.id.vet_code, server.lastCode(fresh));
        click(newCode, R.id.tv_photo_next);

        // Awaited because the change lands through an asynchronous request; the cache is updated
        // only after the server's reply.
        await(() -> fresh.equals(UserInfoCache.INSTANCE.getCachedUser().getMobile()));
        assertEquals(fresh, server.find("users", "id", userId).get("mobile").getAsString());
        assertNull(server.find("users", "mobile", old));
    }
}
