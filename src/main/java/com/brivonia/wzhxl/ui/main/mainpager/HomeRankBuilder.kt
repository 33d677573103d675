/*
 * Turns a rank-list response into the rank sections to show, ordered by the comma-separated type
 * codes in aggTypes. Each listed type with a non-empty item list gets category 101, a theme cycled
 * from listTop, per-position images from rankSort and rank text. Each kept section then gets a
 * name from its type code and the comma-joined codes of all kept sections. A null or empty
 * response, or a null aggTypes, yields an empty list.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.model.TopThemeBean
import com.brivonia.wzhxl.utils.CoursePlayLinkBuilder
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.toIntOrZero

internal class HomeRankBuilder(
    private val aggTypes: String?,
    private val listTop: List<TopThemeBean>,
    private val rankSort: List<Int>
) : (BaseResult<List<RecommendTopBean>>) -> List<RecommendTopBean> {
    override fun invoke(it: BaseResult<List<RecommendTopBean>>): List<RecommendTopBean> {
        val topsData: ArrayList<RecommendTopBean> = ArrayList()

        if (!it.data.isNullOrEmpty()) {
            val tpLst = aggTypes?.split(",")

            it.data?.let { value ->
                // Keep the ranks in the order given by aggTypes, skipping those without items
                val tpstrLst = tpLst?.filter { f -> f.isNotEmpty() }
                tpstrLst?.forEachIndexed { index, s ->
                    val item =
                        value.firstOrNull { a -> a.type == s.toIntOrZero() }
                    if (item != null && !item.list.isNullOrEmpty()) {
                        item.itemCateType = 101
                        // The index counts every listed code, skipped ones included, so with three
                        // themes the fourth listed code reuses theme 0.
                        item.itemTheme =
                            listTop[index % listTop.size]
                        item.list?.forEachIndexed { indexItem, recommendBean ->
                            if (indexItem < rankSort.size) recommendBean.resImg =
                                rankSort[indexItem]
                            CoursePlayLinkBuilder.bindRankText(
                                recommendBean,
                                item
                            )
                        }
                        topsData.add(item)
                    }
                }
            }
            var routes = ""
            topsData.forEach {
                routes += "${it.type},"
                it.name = when (it.type) {
                    1 -> "课程榜"
                    2 -> "测评榜"
                    3 -> "书单榜"
                    4 -> "听书榜"
                    5 -> "冥想音频榜"
                    6 -> "专业课榜"
                    else -> "其它榜"
                }
            }
            // Drops the trailing comma, so "1,3," becomes "1,3"; an empty string stays empty.
            routes = if (routes.length > 1) routes.dropLast(1) else routes
            topsData.forEach { it.aggTypes = routes }
        }
        return topsData
    }
}
