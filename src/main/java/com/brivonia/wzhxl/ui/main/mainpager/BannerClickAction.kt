/*
 * Click handler for one banner: it opens the banner's target with the activity and composition,
 * then logs a click event with the banner's jump URL and id.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.utils.openHomePageItem
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import kotlin.jvm.internal.Ref

/*** 委派 — Banner 点击 */
class BannerClickAction(
    private val banner: Ref.ObjectRef<HomeMainPageBean>,
    private val fragmentMain: FragmentActivity?,
) : () -> Unit {
    override fun invoke() {
        // The reference is read when the click happens, so the logged values match the banner
        // being opened.
        val bean = UpPropertyBean().apply {
            bannerurl = banner.element.jumpUrl
            bannerid = banner.element.id
        }
        banner.element.openHomePageItem(fragmentMain, "preset_banner_row_item", banner.element.composition)
        UpLogHelper.logIndex("preset_banner_row_item", "banner_点击", bean)
    }
}
