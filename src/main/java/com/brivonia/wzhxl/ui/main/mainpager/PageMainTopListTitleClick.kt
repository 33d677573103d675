/*
 * Click handler for a ranking-board title. When invoked, it calls toTank with the board type, a
 * source label and the board's aggTypes, then logs the title click.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.RecommendTopBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toTank
import kotlin.jvm.internal.Ref

// 首页 - 排行榜 - 点击标题
internal class PageMainTopListTitleClick(
    private val source: Int,
    private val item: Ref.ObjectRef<RecommendTopBean>
) : () -> Unit {

    override fun invoke() {
        onClick()
    }

    private fun onClick() {
        val from: String
        // Both branches make the same toTank call and differ only in the label; any nonzero source
        // counts as search.
        if (source != 0) {
            from = "search"
            toTank(item.element.type.toIntOrZero(), from, item.element.aggTypes)
        } else {
            from = "index"
            toTank(item.element.type.toIntOrZero(), from, item.element.aggTypes)
        }

        UpLogHelper.logIndex("preset_rank_board_go_main", "排行榜_标题点击", UpPropertyBean().apply {
            this.aggtype = item.element.type
            this.fromcontext = from
        })
    }
}
