/*
 * Fills a popup's content view with either a playback-speed list or a timed-close list. The popup
 * calls it with its inflated view and itself. It styles the panel by night mode and by orientation
 * with source, and hides the layout's fixed rows. It then fills a RecyclerView with SpeedBean
 * rows, each drawn by SpeedItemBinder. Tapping an unselected row passes its value to onSpeed and
 * dismisses the popup.
 */
package com.brivonia.wzhxl.utils

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.DialogCouseSpeedBinding
import com.brivonia.wzhxl.model.SpeedBean
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.isH
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * If closeTime is null and playSpeed is non-zero, the speed list is built; otherwise the timer
 * list is built. onSpeed receives a Float in both modes.
 */
internal class SpeedPopupBuilder(
    private val activity: FragmentActivity,
    private val source: Int,
    private val closeTime: Int?,
    private val playSpeed: Float,
    private val onSpeed: (Float) -> Unit
) : (View?, BasePopupWindow) -> Unit {
    override fun invoke(view: View?, pop: BasePopupWindow) {
        // With a null view, nothing is bound and no listener is set.
        view?.let { popView ->
            val binding = DialogCouseSpeedBinding.bind(popView)

            // isH(activity) only matters together with source == 2, where the five-argument
            // cornerColor call replaces the three-argument one.
            val isH = isH(activity)
            if (RemarkPrefs.isNightMode) {
                if (isH && source == 2) {
                    binding.linCouseSpeed.cornerColor(
                        popView.colorRes(R.color.night_bg),
                        popView.context.dip(16),
                        0,
                        0,
                        popView.context.dip(16)
                    )
                } else {
                    binding.linCouseSpeed.cornerColor(
                        popView.colorRes(R.color.night_bg),
                        popView.context.dip(16),
                        popView.context.dip(16)
                    )
                }
                // The title and close texts take their colours from night mode alone, whatever the
                // source.
                binding.tvSpeedTitle.setTextColor(popView.colorRes(R.color.alpha_80_white))
                binding.tvCouseClose.setTextColor(popView.colorRes(R.color.alpha_40_white))
            } else {
                if (isH && source == 2) {
                    binding.linCouseSpeed.cornerColor(
                        Color.WHITE, popView.context.dip(16), 0, 0,
                        popView.context.dip(16)
                    )
                } else {
                    binding.linCouseSpeed.cornerColor(
                        Color.WHITE, popView.context.dip(16),
                        popView.context.dip(16)
                    )
                }
                binding.tvSpeedTitle.setTextColor(popView.colorRes(R.color.text_main))
                binding.tvCouseClose.setTextColor(popView.colorRes(R.color.color_999999))
            }
            // The layout's fixed rows belong to PlaySpeetHelper's popup; this one lists its options.
            listOf(binding.rlSpeed20, binding.rlSpeed16, binding.rlSpeed15, binding.rlSpeed14, binding.rlSpeed10,
                binding.rlSpeed08, binding.rlSpeed05, binding.rlTime).forEach { it.visibility = View.GONE }
            binding.rvCouseSpeed.layoutManager = LinearLayoutManager(popView.context)
            // Each row gets the popup view for colour lookup and the same source, so row colours
            // follow the panel's day or night palette.
            val adapter = createAdapter(
                R.layout.item_cousre_speed,
                SpeedItemBinder(popView, source)
            )
            binding.rvCouseSpeed.adapter = adapter

            val speet: MutableList<SpeedBean> = ArrayList()
            // Example: closeTime null and playSpeed 1.25 gives the speed list with the fourth row
            // selected. closeTime 30 gives the timer list even when playSpeed is 1.0. closeTime
            // null with playSpeed 0 gives the timer list with no row selected.
            val isSpeed = closeTime == null && playSpeed != 0.0f

            if (isSpeed) {
                binding.tvSpeedTitle.text = "选择播放倍速"
                val speedBean = SpeedBean()
                speedBean.name = "0.5倍速"
                speedBean.speed = 0.5f
                // Matching uses exact float equality, so a playSpeed such as 1.3 selects none of
                // the six rows.
                speedBean.isSelect = playSpeed == speedBean.speed
                speet.add(speedBean)
                val speedBean1 = SpeedBean()
                speedBean1.name = "0.75倍速"
                speedBean1.speed = 0.75f
                speedBean1.isSelect = playSpeed == speedBean1.speed
                speet.add(speedBean1)
                val speedBean2 = SpeedBean()
                speedBean2.name = "正常倍速"
                speedBean2.speed = 1.0f
                speedBean2.isSelect = playSpeed == speedBean2.speed
                speet.add(speedBean2)
                val speedBean3 = SpeedBean()
                speedBean3.name = "1.25倍速"
                speedBean3.speed = 1.25f
                speedBean3.isSelect = playSpeed == speedBean3.speed
                speet.add(speedBean3)
                val speedBean4 = SpeedBean()
                speedBean4.name = "1.5倍速"
                speedBean4.speed = 1.5f
                speedBean4.isSelect = playSpeed == speedBean4.speed
                speet.add(speedBean4)
                val speedBean5 = SpeedBean()
                speedBean5.name = "2倍速"
                speedBean5.speed = 2.0f
                speedBean5.isSelect = playSpeed == speedBean5.speed
                speet.add(speedBean5)
            } else {
                binding.tvSpeedTitle.text = "定时关闭"

                // Timer rows are listed as 0, 15, 30, 60, 1, 2. The values 1 and 2 come after the
                // minute options in display order, so position does not follow the numbers.
                val closeTime1 = SpeedBean()
                closeTime1.name = "不开启"
                closeTime1.closeTime = 0
                closeTime1.isSelect =
                    closeTime != null && closeTime == closeTime1.closeTime
                speet.add(closeTime1)
                val closeTime15 = SpeedBean()
                closeTime15.name = "15分钟"
                closeTime15.closeTime = 15
                closeTime15.isSelect =
                    closeTime != null && closeTime == closeTime15.closeTime
                speet.add(closeTime15)
                val closeTime2 = SpeedBean()
                closeTime2.name = "30分钟"
                closeTime2.closeTime = 30
                closeTime2.isSelect =
                    closeTime != null && closeTime == closeTime2.closeTime
                speet.add(closeTime2)
                val closeTime3 = SpeedBean()
                closeTime3.name = "60分钟"
                closeTime3.closeTime = 60
                closeTime3.isSelect =
                    closeTime != null && closeTime == closeTime3.closeTime
                speet.add(closeTime3)
                val closeTime4 = SpeedBean()
                closeTime4.name = "播完本节后"
                closeTime4.closeTime = 1
                closeTime4.isSelect =
                    closeTime != null && closeTime == closeTime4.closeTime
                speet.add(closeTime4)
                val closeTime5 = SpeedBean()
                closeTime5.name = "播完2节后"
                closeTime5.closeTime = 2
                closeTime5.isSelect =
                    closeTime != null && closeTime == closeTime5.closeTime
                speet.add(closeTime5)
            }

            // setNewData replaces whatever the adapter held with this freshly built list.
            adapter.setNewData(speet)

            // Tapping a row that is already selected does nothing and leaves the popup open. In
            // timer mode the Int value is sent as a Float, so 15 arrives as 15.0f and the caller
            // must convert it back.
            adapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                if (item is SpeedBean) {
                    if (!item.isSelect) {
                        // This branch only runs for an unselected item, so the flag always becomes
                        // true here.
                        item.isSelect = !item.isSelect
                        if (isSpeed) {
                            onSpeed.invoke(item.speed)
                        } else {
                            onSpeed.invoke(item.closeTime.toFloat())
                        }
                        pop.dismiss()
                    }
                }
            }

            // Closing through this text dismisses the popup without calling onSpeed.
            binding.tvCouseClose.setOnClickListener {
                pop.dismiss()
            }
        }
    }
}
