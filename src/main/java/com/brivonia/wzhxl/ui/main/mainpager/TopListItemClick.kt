/*
 * Acts as the click action for a ranking-board title. It passes the item's type as an int, a
 * context label and aggTypes to toTank, then logs the click with the same type and label. A source
 * of 0 gives the label "index", and any other value gives "search".
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.RecommendTopBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toTank
import kotlin.jvm.internal.Ref

class TopListItemClick constructor(
    private val source: Int,
    private val item: Ref.ObjectRef<RecommendTopBean>
) : () -> Unit {
    private fun openItem() {
        // The if expression both calls toTank and yields the label, so toTank and the log always
        // receive the same context.
        val fromcontext = if (source == 0) {
            toTank(item.element.type.toIntOrZero(), "index", item.element.aggTypes)
            "index"
        } else {
            toTank(item.element.type.toIntOrZero(), "search", item.element.aggTypes)
            "search"
        }
        UpLogHelper.logIndex("preset_rank_board_go_main", "排行榜_标题点击",
            UpPropertyBean().apply {
                aggtype = item.element.type
                this.fromcontext = fromcontext
            })
    }

    /**
     * The item is read through element when invoked, so it uses whatever the holder contains at
     * click time.
     */
    override fun invoke() = openItem()
}
