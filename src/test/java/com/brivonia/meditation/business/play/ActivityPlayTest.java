package com.brivonia.meditation.business.play;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.brivonia.commonlibrary.SharePopupWindow;
import com.brivonia.meditation.ViewIds;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.model.ARouterParamBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The audio player (/meditation/ActivityPlay) on a free period of meditation 301. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPlayTest {

    private static Intent player(int businessType, String backstage) {
        ARouterParamBean params = new ARouterParamBean();
        params.setMeditationId(301L);
        params.setPeriodId(3001L);
        params.setBusinessType(businessType);
        params.setBACKSTAGE(backstage);
        return new Intent(RuntimeEnvironment.getApplication(), ActivityPlay.class).putExtra("ARouterParamBean", params);
    }

    @Test
    public void collectIsStoredForTheUser() throws Exception {
        StubServer server = AppTestSupport.signedIn();
        ActivityPlay play = (ActivityPlay) AppTestSupport.start(player(27, null));
        AppTestSupport.click(play, ViewIds.ic_play_collect);
        AppTestSupport.await(() -> server.find("likes", "item", "collect/301") != null);
    }

    @Test
    public void backAsksBeforeLeavingWhenTheRouteSaysSo() throws Exception {
        AppTestSupport.signedIn();
        ActivityPlay play = (ActivityPlay) AppTestSupport.start(player(22, "0"));
        AppTestSupport.click(play, ViewIds.ibtn_navbar_back);
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        assertTrue(!play.isFinishing());
    }

    @Test
    public void shareOffersTheMeditationToWeChat() throws Exception {
        AppTestSupport.signedIn();
        ActivityPlay play = (ActivityPlay) AppTestSupport.start(player(27, null));
        AppTestSupport.click(play, ViewIds.ic_play_share);
        AppTestSupport.await(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown instanceof SharePopupWindow && shown.isShowing();
        });
    }
}
