package com.brivonia.meditation;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonia.meditation.business.mine.login.LoginActivity;
import com.brivonia.meditation.business.mine.login.WeChatActivity;
import com.brivonia.meditation.business.mine.setting.SettingActivity;
import com.brivonia.wzhxl.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens of the meditation app type open by their routes in this app too. */
@RunWith(RobolectricTestRunner.class)
public class MeditationRoutesTest {

    private static <T extends Activity> T route(String path, Class<T> type) throws InterruptedException {
        Activity host = AppTestSupport.host();
        T screen = AppTestSupport.open(host, () -> ARouter.getInstance().build(path).navigation(), type);
        assertFalse(path, screen.isFinishing());
        return screen;
    }

    @Test
    public void typeThreeScreensOpenByTheirRoutes() throws Exception {
        AppTestSupport.signedIn();
        MeMainActivity main = route("/meditation/ActivityMain", MeMainActivity.class);
        AppTestSupport.await(() -> main.getHomeTabList().size() == 4);
        route("/meditation/Logingmobile", LoginActivity.class);
        route("/meditation/WechatActivity", WeChatActivity.class);
        route("/meditation/SET", SettingActivity.class);
    }
}
