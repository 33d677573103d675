/*
 * Listens for download events and, when a VoiceStateBean reports status 8, stores the downloaded
 * file path on the ad and saves the whole book bean back to preferences.
 */
package com.brivonia.meditation

import com.melrenia.des.common.model.AdBean
import com.melrenia.des.common.model.BooKAdBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.down.DownHelper
import java.util.Observable
import java.util.Observer

internal class AdDownloadObserver(
    private val ad: AdBean,
    private val book: BooKAdBean
) : Observer {
    override fun update(o: Observable?, arg: Any?) {
        if (arg is VoiceStateBean) {
            when (arg.downStatus) {
                // download finished
                8 -> {
                    ad.filePath = arg.filePath
                    // The ad is one of the book's adList entries, so serializing the book saves
                    // the new filePath along with it.
                    com.melrenia.des.utils.spf.putString(
                        "spf_photo_skip",
                        com.melrenia.des.utils.toJson(book)
                    )
                        .commit()
                    // The observer unregisters after its first finished event, so later events do
                    // not write the cache again.
                    DownHelper.removeObserver(this)
                }
            }
        }
    }
}
