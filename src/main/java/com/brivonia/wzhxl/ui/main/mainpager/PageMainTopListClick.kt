/*
 * Click handler for a ranking-board entry. When invoked, it picks a target id and business type
 * from the entry type and the shared list-item bean. It passes them with a source-dependent action
 * to RouteUrlHelper.getHomePageUrl, then logs the id and type actually used.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.model.RecommendTopListItemBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.toIntOrZero
import kotlin.jvm.internal.Ref

// 首页 - 排行榜 - 点击
internal class PageMainTopListClick(
    private val homeMainPageBeanRef: Ref.ObjectRef<RecommendTopListItemBean?>, private val source: Int,
    private val item: Ref.ObjectRef<RecommendTopBean>,
    private val context: Context
) : () -> Unit {


    override fun invoke() {
        onClick()
    }

    private fun onClick() {
        // Read from the ref on each click rather than at construction, so the current bean is
        // used; if it is null, nothing happens, not even logging.
        val homeMainPageBean = homeMainPageBeanRef.element
        val from = if (source == 0) {
            "index"
        } else {
            "search"
        }

        // Any source other than 0 counts as search, for both the from label and the action.
        val action: String
        if (source == 0) {
            action = "preset_rank_board_go_item"
        } else {
            action = "preset_rank_board_go_item_search"
        }

        if (homeMainPageBean is RecommendTopListItemBean) {
            var id: String? = homeMainPageBean.id
            var businessType = homeMainPageBean.businessType.toIntOrZero()
            // The log fields start as the bean's own id and business type, and only types 2 and 3
            // overwrite them; an unlisted type calls no route helper but is still logged.
            when (item.element.type) {
                1, 4, 6 -> {
                    RouteUrlHelper.getHomePageUrl(
                        context,
                        homeMainPageBean.id,
                        homeMainPageBean.businessType.toIntOrZero(),
                        action
                    )
                }
                2 -> {
                    RouteUrlHelper.getHomePageUrl(
                        context,
                        homeMainPageBean.scalePoolId,
                        2,
                        action
                    )
                    // Example: type 2 with scalePoolId "p9" logs businessid "p9" and businesstype
                    // 2, whatever the bean's own businessType.
                    id = homeMainPageBean.scalePoolId
                    businessType = 2
                }
                3 -> {
                    // Type 3 keeps the bean id but uses business type 6 for both the route call
                    // and the log.
                    RouteUrlHelper.getHomePageUrl(context, homeMainPageBean.id, 6, action)
                    businessType = 6
                }
                5 -> {
                    RouteUrlHelper.getHomePageUrl(
                        context,
                        homeMainPageBean.id,
                        homeMainPageBean.businessType.toIntOrZero(),
                        action
                    )
                }
            }

            // The event name is the non-search one even when action ends in _search, so only
            // fromcontext tells the sources apart.
            UpLogHelper.logIndex("preset_rank_board_go_item", "排行榜_业务点击", UpPropertyBean().apply {
                this.aggtype = item.element.type
                this.fromcontext = from
                this.businesstype = businessType
                this.businessid = id
            })
        }
    }
}
