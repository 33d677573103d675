/*
 * On a reserve result, sets the live item's buttonState to "11" and shows a success toast. The
 * result value is ignored.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrenia.des.common.model.LiveinfoBean
import kotlin.jvm.internal.Ref

internal class ReserveSuccessCallback(
    private val itemChild: Ref.ObjectRef<LiveinfoBean>,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val fragment: RecommendFragment
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        itemChild.element.buttonState = "11"
        // The payload 0b100000000 (256) asks for a partial rebind of the row at the position
        // captured when this callback was created.
        adapter.notifyItemChanged(position, 0b100000000)
        fragment.toast("预约成功")
    }
}
