/*
 * Listens on DownHelper for a VoiceStateBean whose downStatus is 8, then records its local file
 * path on the ad bean and re-saves the ad set under spf_photo_skip.
 */
package com.brivonia.wzhxl.ui.main

import com.brivonia.wzhxl.model.AdBean
import com.brivonia.wzhxl.model.BooKAdBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.toJson
import java.util.Observable
import java.util.Observer

internal class DownloadCompleteObserver(private val adBean: AdBean, private val bookAd: BooKAdBean) : Observer {
    override fun update(o: Observable?, arg: Any?) {
        // status 8: download finished
        if (arg is VoiceStateBean && arg.downStatus == 8) {
            adBean.filePath = arg.filePath
            getSpf().putString("spf_photo_skip", bookAd.toJson()).commit()
            // Detaching after the first finished event stops later events from rewriting this
            // bean; all other events leave the observer attached.
            DownHelper.removeObserver(this)
        }
    }
}
