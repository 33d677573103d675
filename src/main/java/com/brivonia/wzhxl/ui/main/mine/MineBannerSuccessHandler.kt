/*
 * Forwards a banner list to onSuccess only when it is non-null and non-empty; a null or empty list
 * is dropped and no callback runs.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.model.HomeMainPageBean

/**
 * 个人中心：banner 列表返回后的 UI 落地
 */
private class MineBannerSuccessHandler(
    private val onSuccess: (List<HomeMainPageBean>) -> Unit
) : (List<HomeMainPageBean>?) -> Unit {
    override fun invoke(it: List<HomeMainPageBean>?) {
        if (!it.isNullOrEmpty()) {
            onSuccess(it)
        }
    }
}
