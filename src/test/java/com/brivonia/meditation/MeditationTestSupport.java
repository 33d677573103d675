package com.brivonia.meditation;

import com.melrenia.des.common.model.ARouterBean;
import com.melrenia.des.common.model.ARouterExtraBean;
import com.melrenia.des.common.model.ARouterParamBean;

/** Routes of the seeded meditations (301: two periods, 3001 free; 302: a series of type 26). */
public final class MeditationTestSupport {
    private MeditationTestSupport() {
    }

    /** A route of action "app" with the given url (playground, playAudio) to a meditation. */
    public static ARouterBean appRoute(String url, long meditationId, Long periodId, int businessType) {
        ARouterParamBean params = new ARouterParamBean();
        params.setUrl(url);
        params.setMeditationId(meditationId);
        params.setPeriodId(periodId);
        params.setBusinessType(businessType);
        ARouterExtraBean extra = new ARouterExtraBean();
        extra.setPath("app");
        extra.setParams(params);
        ARouterBean bean = new ARouterBean();
        bean.setBusinessId(String.valueOf(meditationId));
        bean.setBusinessType(businessType);
        bean.setType("page");
        bean.setExtra(extra);
        return bean;
    }
}
