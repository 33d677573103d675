/*
 * Records a loaded bitmap's width and height as the image size in customConfigBean. The Boolean
 * argument is ignored, and a null bitmap or config changes nothing.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.graphics.Bitmap
import com.brivonia.wzhxl.model.HomeMainPageBean

internal class ImageSizeCallback(private val homeMainPageBean: HomeMainPageBean) : (Boolean, Bitmap?) -> Unit {
    override fun invoke(p1: Boolean, p2: Bitmap?) {
        if (p2 != null) {
            homeMainPageBean.customConfigBean?.imgWidth = p2.width
            homeMainPageBean.customConfigBean?.imgHeight = p2.height
        }
    }
}
