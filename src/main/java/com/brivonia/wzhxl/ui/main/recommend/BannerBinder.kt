/*
 * Binds one top-banner page from a list of HomeMainPageBean entries, loading its picture with
 * radius 4 and a placeholder image. One UpPropertyBean per bind carries the item's tag id and
 * banner id. The show log and the click log both read that same bean. A tap hands the item to the
 * adapter's result callback, then logs the click.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.view.View
import androidx.viewpager.widget.PagerAdapter
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemRecomBannerImgBinding
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.loadWithRadiu
import kotlin.jvm.functions.Function3

class BannerBinder(
    private val list: List<HomeMainPageBean>,
    private val adapter: AdapterRecommend
) : Function3<View, Int, PagerAdapter, Unit> {

    override fun invoke(itemView: View, position: Int, p3: PagerAdapter) {
        val imgBinding = ItemRecomBannerImgBinding.bind(itemView)
        val itemHome = list[position]
        imgBinding.imgBannerRecom.loadWithRadiu(
            itemHome.picture,
            4,
            R.mipmap.ic_placeholder
        )

        // The bean is built before the listener so that the click closure captures the same
        // property values sent with the show event.
        val upPropertyBean = UpPropertyBean()
        upPropertyBean.tagid = itemHome.id
        upPropertyBean.bannerid = itemHome.pageConfigId + "_" + itemHome.pageBlockId
        imgBinding.imgBannerRecom.setOnClickListener {
            onBannerClick(adapter, itemHome, upPropertyBean, it)
        }
        // isLog lives on the list item itself, so rebinding the same page when the pager scrolls
        // back logs the show event once per item object; a new list of beans would log again.
        if (!itemHome.isLog) {
            itemHome.isLog = true
            UpLogHelper.logIndex("pageindex_find_banner_show", "发现页_顶部banner_展示", upPropertyBean)
        }
    }

    private fun onBannerClick(
        adapter: AdapterRecommend,
        itemHome: HomeMainPageBean,
        upPropertyBean: UpPropertyBean,
        view: View
    ) {
        // getResultCallback may return null, in which case the tap only logs; when present, the
        // callback receives code 12 with the tapped item.
        adapter.getResultCallback()?.invoke(12, itemHome)
        UpLogHelper.logIndex("pageindex_find_banner_click", "发现页_顶部banner_点击", upPropertyBean)
    }
}
