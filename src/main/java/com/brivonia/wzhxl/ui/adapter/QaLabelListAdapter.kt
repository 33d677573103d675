/*
 * Lists plain strings as item_banner_qa_label rows, with a divider line under every row except the
 * last.
 */
package com.brivonia.wzhxl.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R

class QaLabelListAdapter : BaseQuickAdapter<String, BaseViewHolder> {

    constructor(data: List<String>) : super(R.layout.item_banner_qa_label,data)

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_item_name,item)
        // With three labels, positions 0 and 1 show v_item_line and position 2 hides it, because
        // lastIndex is 2.
        helper.setVisible(R.id.v_item_line,helper.adapterPosition != mData.lastIndex)
    }

}
