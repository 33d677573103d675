/*
 * Checks that the widget provider, reached through the router, answers a check for a widget key
 * with no stored record by starting a web page whose URL carries the simpleWidgetDialog command
 * and the method name passed in. After each test, the stored H5 data rows under that key are
 * deleted so the next run starts without them.
 */
package com.brivonia.wzhxl.basemain;

import static org.junit.Assert.assertTrue;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.H5DataBean;
import com.melrenia.des.common.model.H5DataBean_;
import com.melrenia.des.common.model.H5ParamBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.box.BoxManager;
import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

/** /main/wzh, the app's side of the H5 bridge: a page asks for the widget guide of a widget not yet installed. */
@RunWith(RobolectricTestRunner.class)
public class WzhProviderImplTest {
    /**
     * Used both as the widget key handed to the provider and as the H5DataBean key the cleanup
     * deletes.
     */
    private static final String KEY = "shell_test_widget_guide";

    @After
    public void forgetTheGuideShown() {
        Box<H5DataBean> box = BoxManager.INSTANCE.getH5DataBox();
        // The box can be null when the store is not set up, and then there is nothing to delete;
        // otherwise every row whose key matches, ignoring case, is removed.
        if (box != null) box.query().equal(H5DataBean_.key, KEY, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().remove();
    }

    @Test
    public void theWidgetGuideOpensForAWidgetNotInstalled() throws Exception {
        AppTestSupport.server();
        AppTestSupport.host();
        ARouterUtil.INSTANCE.getWzhProvider().checkWidgetAdd(KEY, "openLibraryGuideConfirmDialog", true);
        // The page's parameters travel as an H5ParamBean under the "intent_param" extra of the
        // next activity started.
        H5ParamBean page = (H5ParamBean) ShellTestSupport.nextStarted().getSerializableExtra("intent_param");
        // The URL is the assertion message, so a failure prints what was actually opened.
        assertTrue(page.getUrl(), page.getUrl().contains("#/widget?command=simpleWidgetDialog&commandType=1&method=openLibraryGuideConfirmDialog"));
    }
}
