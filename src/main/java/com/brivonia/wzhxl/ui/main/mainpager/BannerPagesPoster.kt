/*
 * Passes every received page list unchanged to the model's bannerPages through postValue, with no
 * null or empty check.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HomeMainPageBean

private class BannerPagesPoster(private val model: MainModel) : (List<HomeMainPageBean>) -> Unit
{
    override fun invoke(result: List<HomeMainPageBean>)
    {
        model.bannerPages.postValue(result)
    }

}
