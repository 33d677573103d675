/*
 * Click handler for the featured-articles "more" entry: each call logs an index click event, then
 * opens the article tab of the area recommendation web route.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.fragment.app.FragmentActivity

import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.jumpUrlWeb

class ArticleMoreClick(private val fragmentMain: FragmentActivity) : () -> Unit {
    override fun invoke() {
        UpLogHelper.logIndexWithDefaults(
            "preset_artcle_more_click",
            "精选好文_更多文章_点击"
        )
        "#/areaRecommend?tabType=article".jumpUrlWeb(fragmentMain)
    }
}
