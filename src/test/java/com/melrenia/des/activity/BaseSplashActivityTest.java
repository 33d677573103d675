package com.melrenia.des.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brivonia.wzhxl.AppTestSupport;
import com.brivonia.wzhxl.ui.splash.SplashInitActivity;
import com.evnevel.kcr.baselibs.R;
import com.melrenia.des.common.RemarkPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/** The start fetches a session token; with the network down it gives up after three tries and offers a tap to try again (a second quick tap tries no second time). */
@RunWith(RobolectricTestRunner.class)
public class BaseSplashActivityTest {
    @Rule
    public final TestRule tokens = AppTestSupport.keptTokens();

    @Test
    public void withoutANetworkTheTokenFetchEndsInATapToRetry() throws Exception {
        ShadowBuild.setRadioVersion("1.0"); // the device id mixes it in (a device with a radio)
        int port = AppTestSupport.server().port();
        AppTestSupport.callsInFlightLand(); // only the splash's own tries reach the server's address while it is down
        RemarkPrefs.INSTANCE.putString2("", RemarkPrefs.INSTANCE.getTokenAuth());
        ProxySelector system = ProxySelector.getDefault();
        boolean[] down = {true};
        int[] tries = {0};
        // While down, every connection goes through a proxy that is not there (clients made meanwhile keep this selector).
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // The app's client asks for the server's address alone; a player an earlier test left asks with its file's path.
                if (down[0] && uri.getPort() == port && "/".equals(uri.getPath())) tries[0]++;
                return down[0] ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)))
                        : system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                if (!down[0]) system.connectFailed(uri, sa, ioe);
            }
        });
        Activity splash;
        TextView retry;
        try {
            splash = AppTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), SplashInitActivity.class));
            retry = splash.findViewById(R.id.tv_splash_load);
            AppTestSupport.await(retry::hasOnClickListeners);
            assertEquals(3, tries[0]);
        } finally {
            down[0] = false;
            ProxySelector.setDefault(system);
        }

        retry.performClick();
        retry.performClick(); // a second quick tap starts no second try
        AppTestSupport.await(() -> !RemarkPrefs.INSTANCE.getString2(RemarkPrefs.INSTANCE.getTokenAuth()).isEmpty());
        AppTestSupport.callsInFlightLand();
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
