/*
 * Posts the whole page list from a result to the model's bannerPages, but only when data is
 * present.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HomeMainPageBean
import com.melrenia.des.base.BaseResult

private class MainPageAllPoster(private val model: MainModel) :
        (BaseResult<List<HomeMainPageBean>>) -> Unit
{
    override fun invoke(result: BaseResult<List<HomeMainPageBean>>)
    {
        val pages = result.data
        // With null or empty data nothing is posted, so bannerPages keeps its earlier value.
        if (pages != null && pages.isNotEmpty())
        {
            model.bannerPages.postValue(pages)
        }
    }

}
