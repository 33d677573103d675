/*
 * Pushes play details to java.util.Observer listeners.
 */
package com.melrenia.des.common.download

import com.melrenia.des.utils.MessageEvent
import java.util.Observable

class VideoPlayNotifier : Observable() {
    fun publishVideoPlayDetail(videoPlayDetailBean: Any?) {
        // Without setChanged, notifyObservers returns without calling any observer.
        setChanged()
        notifyObservers(videoPlayDetailBean)
    }

    fun postMessage(content: MessageEvent) {
        publishVideoPlayDetail(content)
    }
}
