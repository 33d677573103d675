/*
 * Handles a book-ad result by saving the ad set under spf_photo_skip whenever it is flagged as
 * needing an update, then fetching each ad's material. Image material goes through preLoadImg with
 * an AdPreloadCallback. Any other type is queued on DownHelper with a DownloadCompleteObserver.
 * Both callbacks set a bean's filePath and re-save the same set object, so the stored copy picks
 * up each path as it arrives.
 */
package com.brivonia.wzhxl.ui.main

import com.brivonia.wzhxl.model.BooKAdBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.preLoadImg
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson

internal object BooKAdSuccessHandler : ((BaseResult<BooKAdBean>?) -> Unit) {
    override fun invoke(resData: BaseResult<BooKAdBean>?) {
        val data = resData?.data
        // A null result, null data or a false needUpdate flag leaves the stored set untouched.
        if (data != null && data.needUpdate.toBooleanNonNull()) {
            // The set is saved before any fetch starts, so it is stored even if no material
            // finishes.
            getSpf()
                .putString("spf_photo_skip", data.toJson())
                .commit()
            if (!data.adList.isNullOrEmpty()) {
                data.adList?.forEachIndexed { _, bean ->
                    if (!bean.materialUrl.isNullOrEmpty()) {
                        // Type "0" is treated as an image; any other value goes to the downloader.
                        if (bean.materialType == "0") {
                            bean.materialUrl?.preLoadImg(
                                AdPreloadCallback(
                                    bean,
                                    data
                                )
                            )
                        } else {
                            // The observer is attached before enqueue2 is called, so it is already
                            // listening when the download reports its status.
                            DownHelper.addObserver(
                                DownloadCompleteObserver(bean, data)
                            )
                            // The current time in milliseconds is passed as the second argument,
                            // giving each enqueue a value that changes from one millisecond to the
                            // next.
                            DownHelper.enqueue2(
                                bean.materialUrl!!,
                                System.currentTimeMillis().toString(),
                                "booAd"
                            )
                        }
                    }
                }
            }
        }
    }
}
