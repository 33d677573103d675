/*
 * Caches a fetched BooKAdBean only when needUpdate is true. The bean is saved to preferences at
 * once. Then each ad that has a material URL is fetched: type "0" material is preloaded as an
 * image, and any other type is queued through DownHelper. Each fetch's callback sets that ad's
 * filePath and saves the bean again.
 */
package com.brivonia.meditation

import com.melrenia.des.utils.preLoadImg
import com.melrenia.des.common.model.BooKAdBean
import com.melrenia.des.down.DownHelper

internal object BooKAdCacheAction : (BooKAdBean?) -> Unit {
    override fun invoke(bean: BooKAdBean?) {
        if (bean != null && com.melrenia.des.utils.toBooleanNonNull(bean.needUpdate)) {
            com.melrenia.des.utils.spf.putString(
                "spf_photo_skip",
                com.melrenia.des.utils.toJson(bean)
            ).commit()
            val adList = bean.adList
            if (adList != null && adList.isNotEmpty()) {
                for (ad in adList) {
                    val url = ad.materialUrl
                    // Ads with a null or empty URL are skipped, and their filePath is left
                    // unchanged.
                    if (url.isNullOrEmpty()) {
                        continue
                    }
                    if (ad.materialType == "0") {
                        url.preLoadImg(BooKAdPreloadCallback(ad, bean))
                    } else {
                        // The observer is registered before enqueue2 so that it is already
                        // listening when the download reports its states.
                        DownHelper.addObserver(AdDownloadObserver(ad, bean))
                        DownHelper.enqueue2(
                            url,
                            System.currentTimeMillis().toString(),
                            "booAd"
                        )
                    }
                }
            }
        }
    }
}
