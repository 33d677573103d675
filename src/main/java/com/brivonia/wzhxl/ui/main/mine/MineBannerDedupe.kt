/*
 * Removes from a banner list every item whose id matches the adid of an entry already stored in
 * the mine-banner box, and keeps the rest in their original order.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.box.BoxManager
import com.brivonia.wzhxl.model.HomeMainPageBean

/**
 * 过滤已本地保存的 banner id
 */
private object MineBannerDedupe : (List<HomeMainPageBean>) -> List<HomeMainPageBean> {
    override fun invoke(dataList: List<HomeMainPageBean>): List<HomeMainPageBean> {
        val box = BoxManager.getMineBannerSaveBox()
        val saveAll = box?.all
        val map = saveAll?.map { it.adid }
        // If the box or its contents are null, map is null and orEmpty makes the filter keep every
        // item; for example, stored adids [5] and ids [3,5,7] give [3,7].
        val localDistinct = dataList.filter { it.id !in map.orEmpty() }.toMutableList()
        val adapterList = mutableListOf<HomeMainPageBean>()
        adapterList.addAll(localDistinct)
        return adapterList
    }
}
