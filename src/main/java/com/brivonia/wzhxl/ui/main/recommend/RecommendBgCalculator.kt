/*
 * Sizes the recommend page header from its config list. Only icon-swiper and banner-list
 * components, matched against the presenter's preset names, are kept and counted, and each gets an
 * icon or banner height. A total height is filled in only when exactly one of them exists.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.model.RecommendBgBean
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toIntOrZero

internal suspend fun recommendBg(it: ArrayList<HomeConfigBean>, thisBean: RecommendFragment): RecommendBgBean {
    val item = RecommendBgBean()
    // Input order is kept, so a later component of the same kind overwrites the earlier height.
    val existList = it.filter {
        it.customConfigBean?.componentName == (thisBean.getPresenter() as RecommendPresenter?)?.getIconSwiperPreset()
                || it.customConfigBean?.componentName == (thisBean.getPresenter() as RecommendPresenter?)?.getBannerListPreset()
    }
    item.size = existList.size
    existList.forEachIndexed { index, bean ->
        bean?.also {
            val width = DensityUtil.getDisplayWidth(BaseApplication.getApplication())
            if (it.customConfigBean?.componentName == (thisBean.getPresenter() as RecommendPresenter?)?.getIconSwiperPreset()) {
                // Five icons per row; a second row is needed for more than seven icons
                val itemWidth = (width - (4 * dip(BaseApplication.getApplication(), 8) + dip(BaseApplication.getApplication(), 12) * 2)) / 5
                // At a 1080px width and 3px per dp, itemWidth is (1080 - (96 + 72)) / 5, about
                // 182, so eight icons give 364.
                if (it.list?.size.toIntOrZero() <= 7) {
                    item.iconHeight = 1 * itemWidth
                }else{
                    item.iconHeight = 2 * itemWidth
                }
                if (index == 0 && existList.size == 1) {
                    item.heigth = item.iconHeight + dip(BaseApplication.getApplication(), 50)
                }
            } else {
                // Width less 40dp is scaled by 124/335; at 1080px and 3px per dp that is 960 * 124
                // / 335, truncated to 355.
                item.bannerHeight = ((width - dip(BaseApplication.getApplication(), 40)) * 124 * 1.0f / 335f).toInt()
                if (index == 0 && existList.size == 1) {
                    item.heigth = item.bannerHeight + dip(BaseApplication.getApplication(), 20)
                }
            }
        }
    }
    LogUtils.logd("setHeaderBg ${item.size} ${item.heigth}")
    return item
}
