/*
 * Two-argument callback that records a loaded pop-up image's pixel size into popimgWidth and
 * popimgHeight of the bean's custom config.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.graphics.Bitmap
import com.brivonia.wzhxl.model.HomeMainPageBean

internal class HomeMainPagePopImgSizeCallback(private val homeMainPageBean: HomeMainPageBean) :

    Function2<Boolean, Bitmap?, Unit> {

    /**

     * 记录弹窗图片的宽高

     */

    override fun invoke(success: Boolean, bitmap: Bitmap?) {

        // The success flag is not consulted, and a null bitmap or a null config leaves the stored
        // size unchanged.
        bitmap?.let {
            homeMainPageBean.customConfigBean?.popimgWidth = it.width

            homeMainPageBean.customConfigBean?.popimgHeight = it.height

        }

    }

}
