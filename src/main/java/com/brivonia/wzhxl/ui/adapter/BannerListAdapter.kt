/*
 * Binds each BannerBean to an item_banner row. The only view filled is the logo ImageView, which
 * gets the bean's picture through loadWithRadiu with the argument 4 and a placeholder mipmap.
 */
package com.brivonia.wzhxl.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.BannerBean
import com.melrenia.des.utils.loadWithRadiu

class BannerListAdapter : BaseQuickAdapter<BannerBean, BaseViewHolder> {


    constructor(data: List<BannerBean>) : super(R.layout.item_banner,data)

    override fun convert(helper: BaseViewHolder, item: BannerBean) {
        helper.getView<ImageView>(R.id.iv_item_logo).loadWithRadiu(item.picture,4, R.mipmap.ic_placeholder)
    }

}
