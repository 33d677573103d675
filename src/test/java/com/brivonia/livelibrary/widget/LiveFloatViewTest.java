/*
 * Checks that picking a goods row that carries a route moves the open room into floating-window
 * slot 3 and then starts the goods page. The test lets the app draw overlays, opens room 904,
 * opens its goods list from the goods icon and clicks the first row. It then waits for
 * FloatWindowManager's third view to be active and for a started activity whose H5ParamBean url
 * ends in goods.html?id=981. removeTheFloat clears slot 3 after each test.
 */
package com.brivonia.livelibrary.widget;

import static com.brivonia.wzhxl.AppTestSupport.await;
import static com.brivonia.wzhxl.AppTestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonia.livelibrary.LiveTestSupport;
import com.brivonia.livelibrary.R;
import com.brivonia.livelibrary.live.ULiveActivity;
import com.brivonia.wzhxl.AppTestSupport;
import com.melrenia.des.common.model.H5ParamBean;
import com.melrenia.des.common.permission.FloatWindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** Leaving the room for a goods page puts the room into the floating window (slot 3), then jumps. */
@RunWith(RobolectricTestRunner.class)
public class LiveFloatViewTest {
    @After
    public void removeTheFloat() {
        FloatWindowManager.getInstance().removeFloatViewAt(3);
        AppTestSupport.screensLeave();
    }

    @Test
    public void aGoodsRowWithARouteFloatsTheRoomInSlotThreeThenOpensIt() throws Exception {
        // Room 904 of the seed recommends course 981, whose row routes to its page.
        ShadowSettings.setCanDrawOverlays(true);
        ULiveActivity room = LiveTestSupport.openRoom("13700000066", "904");
        View goods = room.getBinding().liveAudience.getMBinding().goodIcon;
        await(() -> room.getRecommendList() != null && goods.getVisibility() == View.VISIBLE);

        goods.performClick();
        idle();
        AppTestSupport.clickRow((RecyclerView) LiveTestSupport.windowView(room, R.id.rv_good_list), 0);
        // The float is awaited on its own so that a missing float fails here, apart from any
        // failure to start the page.
        await(() -> FloatWindowManager.getInstance().isThirdViewActive());
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The page is found through its intent_param extra, because it opens as an H5ParamBean
            // url and not a component of its own.
            return next != null && next.getSerializableExtra("intent_param") instanceof H5ParamBean
                    && ((H5ParamBean) next.getSerializableExtra("intent_param")).getUrl().endsWith("goods.html?id=981");
        });
    }
}
