package com.brivonia.wzhxl.ui.main;

import static org.junit.Assert.assertEquals;

import com.brivonia.wzhxl.model.HomeMainPageBean;
import com.melrenia.des.base.BaseResult;
import com.melrenia.des.common.GiftPrefs;
import com.melrenia.des.common.model.APPVersionBean;
import com.melrenia.des.common.model.ARouterBean;
import com.melrenia.des.common.model.ARouterExtraBean;
import com.melrenia.des.common.model.PopBean;
import com.melrenia.des.utils.PopPriorityBean;

import java.util.ArrayList;
import java.util.List;

import com.brivonia.wzhxl.AppTestSupport;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The startup pops: a forced update outranks everything, a home notice shows only when alone, the highest ranked shows. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterPopTest {
    private static final String MOBILE = "13800000095";

    /** The gift picture is the operator's setting of the shared seed, the "shown" mark the app's: leave neither behind. */
    @After
    public void noGiftLeft() throws Exception {
        AppTestSupport.server().set("pageBlockResources", "id", "824", "popupPicture", "");
        GiftPrefs.INSTANCE.putValue(GiftPrefs.INSTANCE.getShowNewGiftKey(), "");
    }

    /** From the launcher: the page config's new-user gift outranks the home notice, and shows once for the user. */
    @Test
    public void theNewUsersGiftOutranksTheNoticeOnceForTheUser() throws Exception {
        StubServer server = AppTestSupport.signedIn(MOBILE);
        AppTestSupport.callsInFlightLand(); // earlier tests' main screens end their startup picks before the gift is set
        server.set("pageBlockResources", "id", "824", "popupPicture", server.baseUrl() + "files/seed/cover.png");
        ComposeMainActivity main = launchedWithItsPopPicked();
        assertEquals(98, (int) main.getOnPopPriorityBean().getPriorityQueue());
        ComposeMainActivity again = launchedWithItsPopPicked();
        assertEquals(10, (int) again.getOnPopPriorityBean().getPriorityQueue());
    }

    @Test
    public void forcedUpdateOutranksNoticeAndNoticeShowsAlone() throws Exception {
        StubServer server = AppTestSupport.server();
        ComposeMainActivity main = launchedWithItsPopPicked();
        PopCandidatesBuilder rank = new PopCandidatesBuilder(main, main.getPresenter());
        BaseResult<List<PopBean>> pops = new BaseResult<>();
        PopBean notice = new PopBean();
        notice.setDisplayType(0);
        notice.setImgUrl(server.baseUrl() + "files/seed/cover.png");
        List<PopBean> list = new ArrayList<>();
        list.add(notice);
        pops.setData(list);
        BaseResult<APPVersionBean> update = update(server, true);

        ArrayList<PopPriorityBean> ranked = rank.invoke((BaseResult) pops, (BaseResult) update,
                new BaseResult<ARouterBean>(), new BaseResult<>());
        assertEquals(1, ranked.size());
        assertEquals(200, (int) ranked.get(0).getPriorityQueue());

        ranked = rank.invoke((BaseResult) pops, new BaseResult<>(), new BaseResult<ARouterBean>(), new BaseResult<>());
        assertEquals(10, (int) ranked.get(0).getPriorityQueue());
    }

    /** Below a forced update the update, the gift and the clipboard route are all offered; the highest is shown. */
    @Test
    public void theHighestRankedOfferedPopIsShown() throws Exception {
        StubServer server = AppTestSupport.signedIn(MOBILE);
        ComposeMainActivity main = launchedWithItsPopPicked();
        PopCandidatesBuilder rank = new PopCandidatesBuilder(main, main.getPresenter());
        TopPopPicker pick = new TopPopPicker(main);
        HomeMainPageBean giftItem = new HomeMainPageBean();
        giftItem.setPopupPicture(server.baseUrl() + "files/seed/cover.png");
        BaseResult<List<HomeMainPageBean>> gift = new BaseResult<>();
        gift.setData(List.of(giftItem));
        ARouterBean link = new ARouterBean();
        link.setExtra(new ARouterExtraBean());
        link.getExtra().setPath("/main/search");
        BaseResult<ARouterBean> route = new BaseResult<>();
        route.setData(link);

        ArrayList<PopPriorityBean> offered = rank.invoke(new BaseResult<>(), (BaseResult) update(server, false), (BaseResult) route, (BaseResult) gift);
        assertEquals(3, offered.size());
        assertEquals(100, (int) Observable.wrap(pick.invoke(offered)).blockingFirst().getPriorityQueue());
        offered = rank.invoke(new BaseResult<>(), (BaseResult) update(server, false), new BaseResult<>(), (BaseResult) gift);
        assertEquals(98, (int) Observable.wrap(pick.invoke(offered)).blockingFirst().getPriorityQueue());
    }

    /** The main screen once its own startup pick is done: a pick still asking the server would read the next test's gift. */
    private static ComposeMainActivity launchedWithItsPopPicked() throws Exception {
        ComposeMainActivity main = (ComposeMainActivity) AppTestSupport.launchToNext();
        AppTestSupport.await(() -> main.getOnPopPriorityBean().getPriorityQueue() != null);
        return main;
    }

    private static BaseResult<APPVersionBean> update(StubServer server, boolean forced) {
        APPVersionBean version = new APPVersionBean();
        version.setLoadUrl(server.baseUrl() + "files/seed/app.apk");
        version.setForce(forced);
        version.setNeedUpdate(true);
        BaseResult<APPVersionBean> update = new BaseResult<>();
        update.setData(version);
        return update;
    }
}
