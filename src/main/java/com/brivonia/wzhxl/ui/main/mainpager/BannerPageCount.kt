/*
 * Reports the banner count as an Int function, using the size from getBannerList over the shared
 * state.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.State

import com.brivonia.wzhxl.model.HomeMainPageBean

class BannerPageCount(private val bannerList: State<List<HomeMainPageBean>>) :
    () -> Int {
    override fun invoke() = getBannerList(bannerList).size
}
