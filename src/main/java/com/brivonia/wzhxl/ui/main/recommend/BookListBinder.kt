/*
 * Binds one recommend-flow book list cell. It puts the bean's listView image into the cover with a
 * radius of 4 and shows the bean's totalDuration, as formatted by DateUtil.calculatTime, in the
 * time label.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemRecomBookListItemBinding
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.toLongOrZero
import kotlin.jvm.functions.Function3

/**
 * Binds a book list item: cover and total duration.
 */
object BookListBinder : Function3<BaseViewHolder, RecommendFlowBean, View, Unit> {
    override fun invoke(helper: BaseViewHolder, item: RecommendFlowBean, view: View) {
        val binding = ItemRecomBookListItemBinding.bind(view)
        binding.imgBookListPhoto.loadWithRadiu(item.listView, 4)
        // The time label is restyled on every bind with the alpha_40_black color and dip-scaled
        // corner values, so its shape follows the screen density.
        binding.tvBookListTime.cornerColor(
            view.context.colorRes(R.color.alpha_40_black), view.context.dip(1),
            view.context.dip(1),
            view.context.dip(4), view.context.dip(1)
        )
        binding.tvBookListTime.text =
            DateUtil.calculatTime(item.totalDuration.toLongOrZero())
    }
}
