package com.brivonia.wzhxl.basemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ShellTestSupport;
import com.brivonia.wzhxl.ui.main.ComposeMainActivity;
import com.melrenia.des.common.arouter.ARouterUtil;
import com.melrenia.des.common.model.H5ParamBean;
import com.melrenia.des.utils.ExtendUtilFunsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** /main/UConfig: the app's answers to the shared modules' routing questions. */
@RunWith(RobolectricTestRunner.class)
public class URouterConfigTest {

    /** 联系客服: the customer-service page the server links to opens as a web page (asked with the session the app's start gets). */
    @Test
    public void customerServiceOpensTheServersLink() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouterUtil.INSTANCE.getRouterConfig().openItem(host, 1);
        H5ParamBean page = (H5ParamBean) ShellTestSupport.nextStarted().getSerializableExtra("intent_param");
        assertTrue(page.getUrl(), page.getUrl().startsWith(server.baseUrl() + "h5/cs/index.html"));
    }

    /** A link to the page of a bottom tab opens the main screen on that tab, not a web page. */
    @Test
    public void aTabPageLinkOpensThatTab() throws Exception {
        AppTestSupport.server();
        ExtendUtilFunsKt.jumpUrlWeb("?#/learnIndex", AppTestSupport.host(), null, 0, false, null, false, -1, null, null);
        Intent main = ShellTestSupport.nextStarted();
        assertEquals(ComposeMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("key_main_position", -1));
    }
}
