/*
 * Binds one page of an image carousel from a list of HomeMainPageBean entries and handles taps on
 * it. The pager calls invoke with the page view and its position. invoke loads that entry's
 * picture with rounded corners and installs a click listener. The listener opens the entry through
 * the adapter's host context, then sends an ad-click log.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.brivonia.wzhxl.databinding.ItemRecomBannerImgBinding
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.utils.openHomePageItem
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.loadWithRadiu
import kotlin.jvm.functions.Function3

class AdBinder(
    private val list: List<HomeMainPageBean>,
    private val adapter: AdapterRecommend
) : Function3<View, Int, PagerAdapter, Unit> {

    /**
     * position indexes list directly, so the pager must report no more pages than list holds.
     */
    override fun invoke(itemView: View, position: Int, p3: PagerAdapter) {
        val imgBinding = ItemRecomBannerImgBinding.bind(itemView)

        imgBinding.imgBannerRecom.scaleType = ImageView.ScaleType.CENTER_CROP
        imgBinding.imgBannerRecom.loadWithRadiu(
            list[position].picture,
            imgBinding.imgBannerRecom.context.dip(20)
        )

        imgBinding.imgBannerRecom.setOnClickListener {
            onAdClick(list, position, adapter, it)
        }
    }

    private fun onAdClick(
        list: List<HomeMainPageBean>,
        position: Int,
        adapter: AdapterRecommend,
        view: View
    ) {
        list[position].openHomePageItem(
            adapter.getHostContext(),
            "pageindex_find_ad_click"
        )
        val bean = UpPropertyBean()
        // The ad id joins pageConfigId and pageBlockId with an underscore; for example "7" and "3"
        // give "7_3".
        bean.adid = list[position].pageConfigId + "_" + list[position].pageBlockId
        UpLogHelper.logIndexUpLog("pageindex_find_ad_click", "发现页_点击胶囊广告", bean)
    }
}
