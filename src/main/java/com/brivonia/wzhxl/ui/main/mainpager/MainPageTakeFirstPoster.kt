/*
 * Wraps the first page of a result in a one-element mutable list and posts it to the model's
 * bannerPages.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HomeMainPageBean
import com.melrenia.des.base.BaseResult

// Posts only the first page of the result
private class MainPageTakeFirstPoster(private val model: MainModel) :
        (BaseResult<List<HomeMainPageBean>>) -> Unit
{
    override fun invoke(result: BaseResult<List<HomeMainPageBean>>)
    {
        val pages = result.data
        // With null or empty data nothing is posted; with pages [A,B,C], take(1) posts [A].
        if (pages != null && pages.isNotEmpty())
        {
            val resultPages = pages.take(1).toMutableList()
            model.bannerPages.postValue(resultPages)
        }
    }

}
