/*
 * Fills one in-progress download row from the item's period. Whether isDownload equals 1 decides
 * between showing an action icon and showing a progress ring with its percentage.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.databinding.ItemDownloadingBinding
import com.brivonia.wzhxl.ui.main.consult.detail.service.CourseItemData
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.viewShow

object DownloadingItemBinder : (BaseViewHolder, CourseItemData, View) -> Unit {
    override fun invoke(holder: BaseViewHolder, itemCourse: CourseItemData, view: View) {
        val binding = ItemDownloadingBinding.bind(view)
        // A null period throws here, so every bound item must carry one.
        val bean = itemCourse.period!!
        binding.tvDownladTitle.text = bean!!.title
        binding.tvDownladSize.text = bean.loadingString
        binding.tvDownladSize.isSelected = bean.isDownload != null && bean.isDownload == 1
        // The percentage text goes through toIntOrZero and is divided by 100f, so "45" sets the
        // ring to 0.45.
        binding.imgMagic.setPercent(bean.loadingPerent.toIntOrZero() / 100f)
        binding.imgDownloadAct.viewShow(bean.isDownload == null || bean.isDownload != 1)
        binding.imgMagic.viewShow(bean.isDownload != null && bean.isDownload == 1)
        binding.imgDownloading.viewShow(bean.isDownload != null && bean.isDownload == 1)
        binding.imgDownloading.text = bean.loadingPerent.toIntOrZero().toString()
    }
}
