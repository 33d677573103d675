package com.brivonia.wzhxl.ui.account;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.click;
import static com.brivonia.wzhxl.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/** Steps three and four: the old phone's code is checked, then the new phone's code moves the account. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    /** An account of its own, so that the seeded user the other tests sign in as stays. */
    private static final String OLD_MOBILE = "13800000078";
    private static final String NEW_MOBILE = "13900000078";

    @Test
    public void theAccountMovesToTheNewPhoneOnceBothCodesAreChecked() throws Exception {
        StubServer server = AppTestSupport.signedIn(OLD_MOBILE);
        String userKey = server.find("users", "mobile", OLD_MOBILE).get("userKey").getAsString();
        // Step three (old phone): the code is sent as the screen opens.
        MigrationThreeActivity old = Robolectric.buildActivity(MigrationThreeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MigrationThreeActivity.class)
                        .putExtra("phone", OLD_MOBILE)).setup().get();
        await(() -> server.lastCode(OLD_MOBILE) != null);
        type(old, R.id.vet_code, server.lastCode(OLD_MOBILE));
        click(old, R.id.tv_photo_next);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(old).getNextStartedActivity()) != null);
        assertEquals(MigrationFourActivity.class.getName(), next[0].getComponent().getClassName());

        // Step four: the new phone gets its code, then step three (new phone) migrates.
        MigrationFourActivity four = Robolectric.buildActivity(MigrationFourActivity.class, next[0]).setup().get();
        type(four, R.id.et_phone, NEW_MOBILE);
        click(four, R.id.tv_photo_next);
        await(() -> (next[0] = shadowOf(four).getNextStartedActivity()) != null);
        assertEquals(1, next[0].getIntExtra("soure", 0));
        String code = server.lastCode(NEW_MOBILE);
        assertNotNull(code);

        MigrationThreeActivity bind = Robolectric.buildActivity(MigrationThreeActivity.class, next[0]).setup().get();
        type(bind, R.id.vet_code, code);
        click(bind, R.id.tv_photo_next);
        await(() -> server.find("users", "mobile", NEW_MOBILE) != null);
        assertEquals(userKey, server.find("users", "mobile", NEW_MOBILE).get("userKey").getAsString());
        assertNull(server.find("users", "mobile", OLD_MOBILE));
    }
}
