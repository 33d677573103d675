/*
 * Opens the default-home screen against the stub server and checks that the stored choice reads 0.
 * It then clicks the study row and expects 2 to be stored and the screen to be finishing.
 */
package com.brivonia.wzhxl.ui.main.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.R;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Default home setting (/main/Home): the chosen tab is stored for the next start and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class DefaultHomeActivityTest {

    @After
    public void forgetTheChoice() {
        // Removing the key after each test keeps a stored 2 from reaching the next test's opening
        // check of 0.
        ExtendUtilFunsKt.getSpf().edit().remove("spf_default_home").commit();
    }

    @Test
    public void choosingStudyStoresItAndCloses() throws Exception {
        AppTestSupport.server();
        DefaultHomeActivity home = AppTestSupport.open(AppTestSupport.host(), ARouterUtil.INSTANCE::openHome, DefaultHomeActivity.class);
        // The -1 fallback tells a missing key apart from a stored 0, so this passes only if 0 is
        // actually stored.
        assertEquals(0, ExtendUtilFunsKt.getSpf().getInt("spf_default_home", -1));
        AppTestSupport.click(home, R.id.rel_default_study);
        assertEquals(2, ExtendUtilFunsKt.getSpf().getInt("spf_default_home", -1));
        assertTrue(home.isFinishing());
    }
}
