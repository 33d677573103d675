/*
 * Combines two results into one new list: at most one entry from the gift result, followed by all
 * banner entries in order.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HomeMainPageBean
import com.melrenia.des.base.BaseResult

// Merges the first gift page with all banner pages
private object MainPageConfigMerger : ((BaseResult<List<HomeMainPageBean>>, BaseResult<List<HomeMainPageBean>>) -> List<HomeMainPageBean>)
{
    override fun invoke(gift: BaseResult<List<HomeMainPageBean>>, banner: BaseResult<List<HomeMainPageBean>>): List<HomeMainPageBean>
    {
        val result = ArrayList<HomeMainPageBean>()

        val gitPages = gift.data
        // Only the first gift entry is kept; for example, gift [A,B] and banner [C,D] give
        // [A,C,D].
        if (gitPages != null && gitPages.isNotEmpty())
        {
            val resultGift = gitPages.first()
            result.add(resultGift)
        }

        val bannerPages = banner.data
        if (bannerPages != null && bannerPages.isNotEmpty())
        {
            result.addAll(bannerPages)
        }
        // If both data lists are null or empty, the result is an empty list, never null.
        return result
    }

}
