/*
 * Finds the page block keyed "bannerList" in a home page config result and turns it into a stream
 * of banner lists through getConfigDetail.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.HomePageConfigBean
import com.brivonia.wzhxl.utils.getConfigDetail
import com.melrenia.des.base.BaseResult
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * 个人中心：根据 homePageConfig 拉取 banner 列表
 */
private object MinePageConfigMapper : (BaseResult<HomePageConfigBean>) -> ObservableSource<out List<HomeMainPageBean>> {
    override fun invoke(t: BaseResult<HomePageConfigBean>): ObservableSource<out List<HomeMainPageBean>> {
        val bannerConfig = t.data?.pageBlockList?.firstOrNull { it.appointKey == "bannerList" }
        val adapterList = ArrayList<HomeMainPageBean>()
        return if (bannerConfig != null) {
            // Each emission's data is appended to adapterList and that same list is emitted; null
            // data adds nothing.
            bannerConfig.getConfigDetail().map { adapterList.apply { addAll(it.data.orEmpty()) } }
        } else {
            // When the data, the block list or the "bannerList" block is missing, one empty list
            // is emitted, so downstream still receives a value.
            Observable.just(adapterList)
        }
    }
}
