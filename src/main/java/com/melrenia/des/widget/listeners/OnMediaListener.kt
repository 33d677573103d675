/*
 * Callback contract through which a listener is told about playback pause state, headset
 * connection, play/pause toggles and next-track changes.
 */
package com.melrenia.des.widget.listeners

interface OnMediaListener {
    fun OnMediaChange(isPause: Boolean)
    fun onHeadSetConnect(isConnect: Boolean)

    //这是播放的一种状态
    fun OnMediaChangePlayAndPuase()

    //通过音频播放的状态
    fun OnMediaChangeByPhone(isPause: Boolean)

    //下一首的状态
    fun OnMediaNext(isNext: Boolean)

}
