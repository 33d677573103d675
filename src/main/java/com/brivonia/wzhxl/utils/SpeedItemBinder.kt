/*
 * Binds one SpeedBean into a row of the item_cousre_speed layout, for use as the item binder of
 * SpeedPopupBuilder's list. Colours are chosen first by night mode and then, in day mode, by
 * source. The bean's selection state then drives the text's selected state, the typeface and
 * whether the check image shows.
 */
package com.brivonia.wzhxl.utils

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemCousreSpeedBinding
import com.brivonia.wzhxl.model.SpeedBean
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.getColorStateList
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewShow

/**
 * hostView is only used to resolve colours and colour state lists, so any attached view from the
 * same context works.
 */
internal class SpeedItemBinder(
    private val hostView: View,
    private val source: Int
) : (BaseViewHolder, SpeedBean, View) -> Unit {
    override fun invoke(holder: BaseViewHolder, item: SpeedBean, view: View) {
        val binding = ItemCousreSpeedBinding.bind(view)
        binding.relCouseSpeed6.text = item.name
        // In night mode source is ignored, so every source gets the same check tint and selector.
        if (RemarkPrefs.isNightMode) {
            binding.relCouseSpeed6.setTextColor(hostView.getColorStateList(R.drawable.selector_text_speed_nig))
            binding.vCourseLine.setBackgroundColor(hostView.colorRes(R.color.text_main))
            binding.imgCourseSelect.setColorFilter(Color.parseColor("#FF0191FE"))
        } else {
            // Only source 3 gets its own palette; every other value, including 2, falls through to
            // the video palette.
            if (source == 3) {
                binding.imgCourseSelect.setColorFilter(hostView.colorRes(R.color.color_healthy_text))
                binding.relCouseSpeed6.setTextColor(
                    hostView.getColorStateList(R.color.selector_text_healthy_speet)
                )
            } else {
                binding.imgCourseSelect.setColorFilter(hostView.colorRes(R.color.color_play_video))
                binding.relCouseSpeed6.setTextColor(
                    hostView.getColorStateList(R.color.selector_text_video_speet)
                )
            }
            binding.vCourseLine.setBackgroundColor(hostView.colorRes(R.color.color_f5f5f5))
        }

        // Setting isSelected switches the colour state list applied above to its selected state,
        // so a selected row takes its text colour from the selector.
        binding.relCouseSpeed6.isSelected = item.isSelect.toBooleanNonNull()
        binding.relCouseSpeed6.typeface = if (item.isSelect) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        binding.imgCourseSelect.viewShow(item.isSelect.toBooleanNonNull())
    }
}
