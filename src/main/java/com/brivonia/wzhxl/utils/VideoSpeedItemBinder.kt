/*
 * Binds one SpeedBean into an item_video_speed row, using the position argument to decide the
 * divider. Selected rows get a fixed highlight colour. Other rows go through
 * PlaySpeetHelper.updateTextColor. The divider colour follows night mode, and the divider is
 * hidden on the first row only.
 */
package com.brivonia.wzhxl.utils

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemVideoSpeedBinding
import com.brivonia.wzhxl.model.SpeedBean
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.viewGone

object VideoSpeedItemBinder : (BaseViewHolder, SpeedBean, View, Int, MutableList<Any>) -> Unit {
    override fun invoke(
        holder: BaseViewHolder,
        item: SpeedBean,
        view: View,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val binding = ItemVideoSpeedBinding.bind(view)
        binding.tvVideoSpeed.text = item.name
        // The highlight colour for a selected row is the same in day and night mode.
        if (item.isSelect) {
            binding.tvVideoSpeed.setTextColor(Color.parseColor("#FF01A6FE"))
        } else {
            // updateTextColor is PlaySpeetHelper's; night mode overrides the colour.
            with(PlaySpeetHelper) {
                updateTextColor(binding.tvVideoSpeed, Color.parseColor("#FF656A73"))
            }
        }

        if (RemarkPrefs.isNightMode) {
            binding.vVideoLine.setBackgroundColor(view.colorRes(R.color.alpha_05_white))
        } else {
            binding.vVideoLine.setBackgroundColor(Color.parseColor("#FFECEEEF"))
        }
        // The divider is set VISIBLE again on every other row because a recycled view may last
        // have been bound at position 0 with its divider gone.
        if (position == 0) {
            binding.vVideoLine.viewGone()
        } else {
            binding.vVideoLine.visibility = View.VISIBLE
        }
    }
}
