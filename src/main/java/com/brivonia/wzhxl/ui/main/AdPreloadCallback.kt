/*
 * Once an image preload reports back, whatever its flag, points the ad's file path at its remote
 * URL and re-saves the whole ad set under spf_photo_skip.
 */
package com.brivonia.wzhxl.ui.main

import com.brivonia.wzhxl.model.AdBean
import com.brivonia.wzhxl.model.BooKAdBean
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.toJson

internal class AdPreloadCallback(private val bean: AdBean, private val bookAd: BooKAdBean) :
    ((Boolean) -> Unit) {
    override fun invoke(it: Boolean) {
        bean.filePath = bean.materialUrl
        getSpf().putString("spf_photo_skip", bookAd.toJson()).commit()
    }
}
