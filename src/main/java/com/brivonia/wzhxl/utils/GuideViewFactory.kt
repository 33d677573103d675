/*
 * Inflates three guide overlay layouts and returns their view bindings, filling in the image or
 * the button styling each one needs. Each layout is inflated against the application context with
 * no parent, so the views take the application's theme, and layout parameters on a layout's root
 * tag are not applied.
 */
package com.brivonia.wzhxl.utils

import android.graphics.Color
import android.view.View
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.GuideFunDragBinding
import com.brivonia.wzhxl.databinding.GuideFunMineBinding
import com.brivonia.wzhxl.databinding.LayoutTargetConsultBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip

object GuideViewFactory {

    fun inflateTargetConsult(imgsrc: Int): LayoutTargetConsultBinding {
        val binding = LayoutTargetConsultBinding.bind(
            View.inflate(
                BaseApplication.getApplication(),
                R.layout.layout_target_consult,
                null
            )
        )
        // The caller supplies the drawable resource shown in the guide image.
        binding.imgGuidePicture.setImageResource(imgsrc)
        return binding
    }

    fun inflateGuideFunDrag(imgsrc: Int): GuideFunDragBinding {
        val binding = GuideFunDragBinding.bind(
            View.inflate(
                BaseApplication.getApplication(),
                R.layout.guide_fun_drag,
                null
            )
        )
        binding.imgGuidePicture.setImageResource(imgsrc)
        return binding
    }

    fun inflateGuideFunMine(): GuideFunMineBinding {
        val binding = GuideFunMineBinding.bind(
            View.inflate(
                BaseApplication.getApplication(),
                R.layout.guide_fun_mine,
                null
            )
        )
        // Styles the "know" button with the alpha_40_black colour, four equal 50dp values, a 0.5dp
        // value and white, all converted through the root view's context.
        binding.tvGuideKnow.cornerColor(
            colorRes(binding.root, R.color.alpha_40_black),
            binding.root.context.dip(50),
            binding.root.context.dip(50),
            binding.root.context.dip(50),
            binding.root.context.dip(50),
            binding.root.context.dip(0.5f),
            Color.WHITE
        )
        return binding
    }
}
