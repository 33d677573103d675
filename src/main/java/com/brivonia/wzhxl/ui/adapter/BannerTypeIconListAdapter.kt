/*
 * Shows CommonListBean entries as item_banner_type_icon rows. Each row pairs the entry's name in a
 * text view with its icon, loaded into an ImageView through the load extension.
 */
package com.brivonia.wzhxl.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.CommonListBean
import com.melrenia.des.utils.load

class BannerTypeIconListAdapter : BaseQuickAdapter<CommonListBean, BaseViewHolder> {


    constructor(data: List<CommonListBean>) : super(R.layout.item_banner_type_icon,data)

    override fun convert(helper: BaseViewHolder, item: CommonListBean) {
        helper.setText(R.id.tv_item_name,item.name)
        helper.getView<ImageView>(R.id.iv_item_logo).load(item.icon)
    }
}
