/*
 * Adapter for ranking boards, where each top-level item of type 101 is a board card holding a
 * nested list run by another AdaterRank, whose rows of type 240 show a rank badge, image, title
 * and subtitle. Binding a board sets its minimum height and background, builds the inner
 * RecyclerView, and wires two click paths: tapping the card opens the whole board through toTank,
 * and tapping an inner row opens that row's business home page. Both paths log an analytics event
 * whose source is "search" when searchMode is non-zero and "index" otherwise.
 */
package com.brivonia.wzhxl.ui.search

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemMainRankBinding
import com.brivonia.wzhxl.databinding.ItemMainRankItemBinding
import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.model.RecommendTopListItemBean
import com.brivonia.wzhxl.utils.RANKTYPE
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toTank
import com.chad.library.adapter.base.entity.MultiItemEntity

class AdaterRank : BaseAdapter() {

    /**
     * Applied to each board's root view on bind; it stays 0, meaning no minimum, until
     * setMinHeight2 is called.
     */
    private var minHeight = 0
    /**
     * Non-zero selects the "search" source and actions in both click handlers; 0 selects "index".
     */
    private var searchMode = 0
    fun setMinHeight2(min_height: Int) {
        minHeight = min_height
    }

    override fun onInit() {
        // These ids must equal TOP_REC and TOP_REC_LIST, because bindItem dispatches on those
        // constants.
        addItemType(101, R.layout.item_main_rank)
        addItemType(240, R.layout.item_main_rank_item)
    }

    override fun bindItem(
        helper: BaseViewHolder,
        itemIcon: MultiItemEntity,
        viewIcon: View,
        position: Int,
        payloads: List<Any>
    ) {
        val ctx: Context = viewIcon.context
        when (itemIcon.itemType) {
            TOP_REC -> {
                // An item whose type id says board but whose class is not RecommendTopBean is
                // skipped without binding.
                if (itemIcon !is RecommendTopBean) return
                val binding = ItemMainRankBinding.bind(viewIcon)
                binding.root.minHeight = minHeight
                itemIcon.resImg?.let { binding.imgRecomTopBg.setBackgroundResource(it) }

                // Nested scrolling is turned off so the inner list does not scroll on its own
                // inside the outer list. A fresh layout manager and adapter are created on every
                // bind, so a recycled view never keeps the previous board's rows.
                binding.rvRecomTopList.isNestedScrollingEnabled = false
                binding.rvRecomTopList.layoutManager = LinearLayoutManager(ctx)
                // The inner adapter has its own fields at their defaults of 0. The row click
                // listener is therefore set from this outer bind, where it can see the board's
                // type and this adapter's searchMode.
                val adater = AdaterRank()
                binding.rvRecomTopList.adapter = adater
                adater.setNewData(itemIcon.list)
                // The source string passed to toTank and the one logged are both chosen from
                // searchMode, so they always agree.
                binding.root.setOnClickListener {
                    if (searchMode != 0) {
                        toTank(
                            itemIcon.type.toIntOrZero(),
                            "search",
                            itemIcon.aggTypes
                        )
                    } else {
                        toTank(
                            itemIcon.type.toIntOrZero(),
                            "index",
                            itemIcon.aggTypes
                        )
                    }
                    val propertiesBean = UpPropertyBean()
                    propertiesBean.aggtype = itemIcon.type
                    propertiesBean.fromcontext = if (searchMode != 0) "search" else "index"
                    UpLogHelper.logIndex(
                        "preset_rank_board_go_main",
                        "排行榜_标题点击",
                        propertiesBean
                    )

                }
                // fromContext and action are chosen once per click from searchMode. For example,
                // searchMode 1 gives "search" and "preset_rank_board_go_item_search".
                adater.setOnItemClickListener { adapter, view, position ->
                    val onitemClick = adapter.getItem(position)
                    var fromContext: String
                    var action: String
                    if (searchMode != 0) {
                        fromContext = "search"
                        action = "preset_rank_board_go_item_search"
                    } else {
                        fromContext = "index"
                        action = "preset_rank_board_go_item"
                    }
                    // A clicked item that is not a RecommendTopListItemBean is ignored, with no
                    // navigation and no log.
                    if (onitemClick is RecommendTopListItemBean) {
                        var businessId: String?
                        var businessType: Int
                        // Test boards route by scalePoolId with business type fixed at 2. All
                        // other boards use the row's own id and its businessType, converted with
                        // toIntOrZero.
                        if (itemIcon.type == RANKTYPE.RANKTYPE_TEST.type) {
                            // 如果是测试，就跳转到测试详情,否则跳转到本本详情
                            RouteUrlHelper.getHomePageUrl(
                                ctx,
                                onitemClick.scalePoolId,
                                2,
                                action
                            )
                            businessId = onitemClick.scalePoolId
                            businessType = 2
                        } else {
                            RouteUrlHelper.getHomePageUrl(
                                ctx,
                                onitemClick.id,
                                onitemClick.businessType.toIntOrZero(),
                                action
                            )
                            businessId = onitemClick.id
                            businessType = onitemClick.businessType.toIntOrZero()
                        }
                        // The logged event name is "preset_rank_board_go_item" in both modes. Only
                        // fromcontext tells search and index apart, while the route action above
                        // differs by mode.
                        val propertiesBean = UpPropertyBean()
                        propertiesBean.aggtype = itemIcon.type
                        propertiesBean.businesstype = businessType
                        propertiesBean.fromcontext = fromContext
                        propertiesBean.businessid = businessId

                        UpLogHelper.logIndex(
                            "preset_rank_board_go_item",
                            "排行榜_业务点击",
                            propertiesBean
                        )
                    }
                }
            }
            // resImg is used as a drawable resource for the rank badge. The list image is loaded
            // with a radius of 6, and the name passes through getEmpty before display.
            TOP_REC_LIST -> {
                if (itemIcon !is RecommendTopListItemBean) return
                val binding = ItemMainRankItemBinding.bind(viewIcon)
                binding.imgTopRank.setImageResource(itemIcon.resImg)
                binding.imgTopList.loadWithRadiu(itemIcon.loadImg, 6)
                binding.tvTopListTitle.text = itemIcon.name.getEmpty()
                binding.tvTopListSub.text = itemIcon.text
            }
        }
    }

    companion object {
        /**
         * Item type ids used by bindItem. They must match the addItemType calls in onInit.
         */
        const val TOP_REC = 101
        const val TOP_REC_LIST = 240
    }
}
