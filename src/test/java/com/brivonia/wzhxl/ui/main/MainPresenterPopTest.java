package com.brivonia.wzhxl.ui.main;

import static org.junit.Assert.assertEquals;

import com.melrenia.des.base.BaseResult;
import com.melrenia.des.common.model.APPVersionBean;
import com.melrenia.des.common.model.ARouterBean;
import com.melrenia.des.common.model.PopBean;
import com.melrenia.des.utils.PopPriorityBean;

import java.util.ArrayList;
import java.util.List;

import com.brivonia.wzhxl.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The startup pops: a forced update outranks everything, a home notice shows only when alone. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterPopTest {

    @Test
    public void forcedUpdateOutranksNoticeAndNoticeShowsAlone() throws Exception {
        StubServer server = AppTestSupport.server();
        ComposeMainActivity main = (ComposeMainActivity) AppTestSupport.launchToNext();
        MainPresenterGetPop1 rank = new MainPresenterGetPop1(main, main.getPresenter());
        BaseResult<List<PopBean>> pops = new BaseResult<>();
        PopBean notice = new PopBean();
        notice.setDisplayType(0);
        notice.setImgUrl(server.baseUrl() + "files/seed/cover.png");
        List<PopBean> list = new ArrayList<>();
        list.add(notice);
        pops.setData(list);
        APPVersionBean version = new APPVersionBean();
        version.setLoadUrl(server.baseUrl() + "files/seed/app.apk");
        version.setForce(true);
        BaseResult<APPVersionBean> update = new BaseResult<>();
        update.setData(version);

        ArrayList<PopPriorityBean> ranked = rank.invoke((BaseResult) pops, (BaseResult) update,
                new BaseResult<ARouterBean>(), new BaseResult<>());
        assertEquals(1, ranked.size());
        assertEquals(200, (int) ranked.get(0).getPriorityQueue());

        ranked = rank.invoke((BaseResult) pops, new BaseResult<>(), new BaseResult<ARouterBean>(), new BaseResult<>());
        assertEquals(10, (int) ranked.get(0).getPriorityQueue());
    }
}
