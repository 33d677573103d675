/*
 * Picks the next photo ad to show from an ad list stored as JSON in preferences, rotating through
 * the eligible ads. isToPhoto runs on the IO dispatcher. It drops ads outside their start and end
 * times or whose id is in a comma-separated skip list. It returns the ad marked by showTime, or
 * else the first eligible ad. It then moves the mark to the following ad and saves the list back.
 */
package com.melrenia.des.activity

import com.melrenia.des.common.model.AdBean
import com.melrenia.des.common.model.BooKAdBean
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun isToPhoto(): AdBean? {
    return withContext(Dispatchers.IO) {
        val bean =
            spf.getString("spf_photo_skip")
                .fromJson(BooKAdBean::class.java)
        val replyIds =
            spf.getString("spf_photo_skip_version_split")?.split(
                ","
            )
        // Keep ads inside their time window whose id is not in the skip list
        val list = bean
            ?.adList?.let {
                ArrayList<AdBean>().apply {
                    for (ad in it) {
                        val currentTimeMillis =
                            System.currentTimeMillis()
                        // True when the ad's id appears in the skip list; a missing skip list
                        // gives false.
                        val live =
                            replyIds?.contains(ad.id.empty)
                                .toBooleanNonNull()
                        if (ad.endTime.toLongOrZero() > currentTimeMillis && ad.startTime.toLongOrZero() < currentTimeMillis && !live) {
                            add(ad)
                        }
                    }
                }
            }
        // Use the ad marked for showing and clear all marks, else fall back to the first one
        val adBean =
            list?.firstOrNull { it.showTime }
                ?.apply { list?.forEach { it.showTime = false } }
                ?: list?.firstOrNull()

        val i =
            adBean?.let { list?.indexOf(it) }
        // Mark the following ad for the next time
        i?.toIntOrZero()
            ?.takeIf { it >= 0 }
            ?.let {
                val adBean1 =
                    list?.get(((it + 1) % list.size))
                adBean1?.showTime = true
                // The list holds the same ad objects as bean.adList, so the showTime changes above
                // are the ones serialized and saved here.
                spf.putString(
                    "spf_photo_skip",
                    bean.toJson()
                ).commit()
            }
        adBean
    }
}
