/*
 * Fills one banner page. It registers the close button for the parent's child-click handling,
 * loads the picture with a placeholder, and opens the banner's target when the picture is tapped.
 */
package com.brivonia.wzhxl.ui.main.mine

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemBannerMineImgBinding
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.utils.openHomePageItem
import com.melrenia.des.utils.loadNoCrop
import com.melrenia.des.utils.toastException

internal object MineBannerItemBinder : (BaseViewHolder, HomeMainPageBean, View) -> Unit {

    /**
     * Opens the banner through openHomePageItem, passing the mine-banner click event name and the
     * bean's composition.
     */
    private fun onBannerClick(itemBanner: HomeMainPageBean, context: Context, itemView: View) {
        val eventName = "pageindex_mine_banner_click"
        itemBanner.openHomePageItem(context, eventName, itemBanner.composition)
    }


    override fun invoke(helperBanner: BaseViewHolder, itemBanner: HomeMainPageBean, view: View) {
        helperBanner.addOnClickListener(R.id.img_banner_mine_close)
        val binding = ItemBannerMineImgBinding.bind(view)
        // A failure while loading the image is caught and reported through toastException, so the
        // rest of the bind still runs.
        try {
            binding.imgBannerRecom.loadNoCrop(itemBanner.picture, R.mipmap.ic_placeholder)
        } catch(e: Exception) {
            toastException(e, "个人中心glide加载出错")
        }
        // Setting the listener on each bind replaces the one from any earlier banner shown in this
        // recycled view.
        binding.imgBannerRecom.setOnClickListener { onBannerClick(itemBanner, view.context, it) }
    }
}
