/*
 * Image-preload callback that records the ad's path and saves the whole book bean again.
 */
package com.brivonia.meditation

import com.melrenia.des.common.model.AdBean
import com.melrenia.des.common.model.BooKAdBean

internal class BooKAdPreloadCallback(
    private val ad: AdBean,
    private val book: BooKAdBean
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The success flag is ignored, so a failed preload also sets the path; images use the
        // remote URL as their filePath.
        ad.filePath = ad.materialUrl
        com.melrenia.des.utils.spf.putString(
            "spf_photo_skip",
            com.melrenia.des.utils.toJson(book)
        )
            .commit()
    }
}
