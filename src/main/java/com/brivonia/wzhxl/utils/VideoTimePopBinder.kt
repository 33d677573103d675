/*
 * Sets up the timed-close popup. It sizes and pads the panel, draws the gradient strip, and marks
 * the option that matches closeTime as selected. Each option is wired to
 * PlaySpeetHelper.chooseSpeed with its fixed value. isH is a Ref.BooleanRef read inside each click
 * handler, so a change the holder makes after binding is still seen. viewRoot and popFun are
 * passed through unchanged.
 */
package com.brivonia.wzhxl.utils

import android.graphics.Color
import android.view.View
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.DialogVideoTimeBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradient
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

internal class VideoTimePopBinder(
    private val closeTime: Int?,
    private val onSpeed: (Int) -> Unit,
    private val isH: Ref.BooleanRef,
    private val viewRoot: View?,
    private val popFun: BasePopupWindow
) : (View?, BasePopupWindow) -> Unit {
    override fun invoke(view: View?, pop: BasePopupWindow) {
        // The animation style is set before the null check on view, so it applies even when no
        // content view is given.
        pop.setAnimationStyle(R.style.center_in)
        view?.let { popView ->
            val binding = DialogVideoTimeBinding.bind(popView)
            // Widths and padding are given in dp and converted through dip, so they scale with
            // screen density.
            binding.linVideoTime.layoutParams.width = popView.context.dip(100)
            binding.linVideoTime.setPadding(
                0,
                popView.context.dip(4),
                popView.context.dip(4),
                0
            )
            binding.videoTimeBg.layoutParams.width = popView.context.dip(40)

            binding.videoTimeBg.gradient(
                Color.parseColor("#99060608"),
                Color.parseColor("#00060608"),
                180,
                Color.parseColor("#29060608")
            )

            // 1 and 2 close after one or two lessons; 15, 30 and 60 are minutes
            when (closeTime) {
                // A closeTime of 0 or null, or any value not listed, leaves every option
                // unselected.
                0 -> {}
                1 -> {
                    binding.tvVideoTime1.isSelected = true
                }

                2 -> {
                    binding.tvVideoTime2.isSelected = true
                }

                15 -> {
                    binding.tvVideoTime15.isSelected = true
                }

                30 -> {
                    binding.tvVideoTime30.isSelected = true
                }

                60 -> {
                    binding.tvVideoTime60.isSelected = true
                }
            }
            // The close text sends 0 and each option sends its own value. isH.element is read when
            // the tap happens, not when the popup is bound.
            binding.tvVideoTimeClose.setOnClickListener {
                PlaySpeetHelper.chooseSpeed(
                    onSpeed, pop, isH.element, viewRoot, popFun,
                    0
                )
            }
            binding.tvVideoTime1.setOnClickListener {
                PlaySpeetHelper.chooseSpeed(
                    onSpeed, pop, isH.element, viewRoot, popFun,
                    1
                )
            }
            binding.tvVideoTime2.setOnClickListener {
                PlaySpeetHelper.chooseSpeed(
                    onSpeed, pop, isH.element, viewRoot, popFun,
                    2
                )
            }
            binding.tvVideoTime15.setOnClickListener {
                PlaySpeetHelper.chooseSpeed(
                    onSpeed, pop, isH.element, viewRoot, popFun,
                    15
                )
            }
            binding.tvVideoTime30.setOnClickListener {
                PlaySpeetHelper.chooseSpeed(
                    onSpeed, pop, isH.element, viewRoot, popFun,
                    30
                )
            }
            binding.tvVideoTime60.setOnClickListener {
                PlaySpeetHelper.chooseSpeed(
                    onSpeed, pop, isH.element, viewRoot, popFun,
                    60
                )
            }
        }
    }
}
