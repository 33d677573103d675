/*
 * Binds a home tab cell and shows the tab name from its custom config.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.databinding.ItemMainTabBinding
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toSolidColor
import kotlin.jvm.functions.Function3

/**
 * Binds a tab name on a white rounded background.
 */
object IconTabBinder :
    Function3<BaseViewHolder, HomeMainPageBean, View, Unit> {
    override fun invoke(helperIcon: BaseViewHolder, itemIcon: HomeMainPageBean, viewIcon: View) {
        val binding = ItemMainTabBinding.bind(viewIcon)
        // The white fill and the dip-scaled radius of 8 are reapplied on every bind, so recycled
        // views keep the same look.
        binding.tvTabName.toSolidColor(Color.WHITE, viewIcon.context.dip(8))
        binding.tvTabName.text = itemIcon.customConfigBean?.name.getEmpty()
    }
}
