/*
 * Two-argument callback that records a loaded bitmap's pixel width and height on the bean's custom
 * config.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.graphics.Bitmap
import com.brivonia.wzhxl.model.HomeMainPageBean

internal class HomeMainPageImgSizeCallback(private val homeMainPageBean: HomeMainPageBean) :

    Function2<Boolean, Bitmap?, Unit> {

    /**

     * 记录图片的宽高

     */

    override fun invoke(success: Boolean, bitmap: Bitmap?) {

        // The success flag is ignored, so only a non-null bitmap writes, and a null
        // customConfigBean drops both values.
        bitmap?.let {
            homeMainPageBean.customConfigBean?.imgWidth = it.width

            homeMainPageBean.customConfigBean?.imgHeight = it.height

        }

    }

}
