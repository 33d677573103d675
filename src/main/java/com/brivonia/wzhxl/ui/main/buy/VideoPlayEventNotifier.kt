/*
 * Wraps java.util.Observable so that every send method marks the object changed and passes its
 * value to all registered observers.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.brivonia.wzhxl.model.VideoTimeBean
import com.melrenia.des.utils.MessageEvent
import java.util.Observable

/**
 * 消息通知
 */
class VideoPlayEventNotifier : Observable() {

    fun notifyEvent(videoPlayDetailBean: Any?) {
        // setChanged must come first, or notifyObservers delivers nothing.
        setChanged()
        notifyObservers(videoPlayDetailBean)
    }

    fun sendText(content: String) {
        notifyEvent(content)
    }

    fun sendTime(start: VideoTimeBean) {
        notifyEvent(start)
    }


    fun sendMessageEvent(content: MessageEvent) {
        notifyEvent(content)
    }

}
