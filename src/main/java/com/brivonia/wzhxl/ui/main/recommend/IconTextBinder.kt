/*
 * Binds an icon-plus-text cell from a HomeMainPageBean's custom config. The icon width comes from
 * a shared IntRef supplied by the caller, and the height follows the config's aspect ratio when
 * one is present.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.databinding.ItemRecomIconTextBinding
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.load
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Ref

/**
 * icon+text
 */
class IconTextBinder(private val itemWidth: Ref.IntRef) :
    Function5<BaseViewHolder, HomeMainPageBean, View, Int, List<Any>, Unit> {

    override fun invoke(
        helperIcon: BaseViewHolder,
        itemIcon: HomeMainPageBean,
        viewIcon: View,
        postion: Int,
        payloads: List<Any>
    ) {
        val binding = ItemRecomIconTextBinding.bind(viewIcon)
        val config = itemIcon.customConfigBean

        (binding.imgRecomIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Every cell reads the same IntRef, so changing its element changes the icon width of
            // cells bound from then on.
            width = itemWidth.element
            // With both dimensions, ConstraintLayout derives the height from the width. For
            // example, a width of 300 with imgWidth 3 and imgHeight 2 gives a height of 200.
            if (config?.imgWidth != null && config.imgHeight != null) {
                //根据比例设置高
                dimensionRatio =
                    "H,${config.imgWidth}:${config.imgHeight}"
            } else {
                // Clearing the ratio keeps a recycled view from carrying over a previous item's
                // ratio.
                dimensionRatio = null
            }
            // Assigning the params back makes the view take the new width and ratio.
            binding.imgRecomIcon.layoutParams = this
        }


        LogUtils.logd("postion % 2=" + postion % 2 + "name=" + config?.name)
        binding.tvRecomIcon.text = config?.name.getEmpty()
        binding.imgRecomIcon.load(config?.picture)

    }
}
