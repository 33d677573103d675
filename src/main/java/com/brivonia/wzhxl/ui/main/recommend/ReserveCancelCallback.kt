/*
 * On a cancel result, sets the live item's buttonState to "10" and shows a toast. The result value
 * is ignored.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrenia.des.common.model.LiveinfoBean
import kotlin.jvm.internal.Ref

internal class ReserveCancelCallback(
    private val itemChild: Ref.ObjectRef<LiveinfoBean>,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val fragment: RecommendFragment
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        itemChild.element.buttonState = "10"
        // The payload 0b100000000 (256) asks for a partial rebind of the row at the position
        // captured when this callback was created.
        adapter.notifyItemChanged(position, 0b100000000)
        fragment.toast("已取消预约")
    }
}
