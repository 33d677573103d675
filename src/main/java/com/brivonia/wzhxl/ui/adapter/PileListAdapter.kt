/*
 * Shows a list of image URLs as a row of overlapping circular avatars, each on a white circular
 * background, with a default avatar image when loading fails or the URL is missing.
 */
package com.brivonia.wzhxl.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.solidColor

class PileListAdapter constructor(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pile_logo, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val view = helper.getView<ImageView>(R.id.iv_item_logo)
        view.solidColor(Color.WHITE,isCircle = true)
        view.loadCircle(item,R.mipmap.icon_def_avatar)
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        // The first item's margin is reset to zero on purpose: holders are recycled, so one last
        // bound at a later position would still carry the negative margin.
        if (helper.adapterPosition ==0){
            layoutParams.leftMargin = 0
        }else{
            // Overlap each avatar with the previous one
            layoutParams.leftMargin = DensityUtil.dp2px(mContext,-6F)
        }
        // Assigning the params back makes the view request a new layout with the changed margin.
        view.layoutParams = layoutParams

    }

}
