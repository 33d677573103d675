/*
 * Declares the contract a call screen uses to drive a real-time audio/video session: registering
 * an RtcEventListener, creating and binding local and remote render views, applying a
 * LiveConfigInfoBean, starting a call tied to an OrderInfoBean and ending it with destroy. Many
 * setters return an Int, and the state getters report Int codes whose meaning is left to each
 * implementation.
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.content.Context
import android.view.View
import com.melrenia.des.common.model.LiveConfigInfoBean
import com.melrenia.des.common.model.OrderInfoBean

interface RtcController {

    // 设置&移除回调
    fun setEventHandler(handler: RtcEventListener?)
    fun removeEventHandler(handler: RtcEventListener?)
    // 创建view&设置远端view
    fun createRenderView(context: Context?, isLocal: Boolean): View?
    fun setRemoteView(view: View?, uid: String?, isPc: Boolean): Int
    // 设置本地采集播放视图
    fun setLocalRenderView(mSurfaceViewLocal: View?): Int
    fun setLocalView(view: View?, uid: String?, isBackByFloat: Boolean): Int
    // 设置直播配置
    fun applyLiveConfig(liveConfigInfoBean: LiveConfigInfoBean): Int
    // 开始通话
    fun startCall(isVideo: Boolean, mOrderInfoBean: OrderInfoBean?, mSurfaceViewRemote: View?)

    // 结束通话
    fun destroy()
    // 摄像头切换
    fun enableLocalVideo(enabled: Boolean?): Int
    // 扬声器切换
    fun enableSpeaker(enabled: Boolean?): Int
    // 前后置摄像头切换
    fun switchCamera(): Int
    // 静音
    fun muteLocalAudio(muted: Boolean?): Int
    // 设置是否横竖屏
    fun setHorizontal(isH: Boolean)
    // 设置本地镜像
    fun setLocalMirror(mirror: Boolean)
    /**
     * The remote mute methods take a nullable Boolean and return an Int result, like the local
     * toggles above.
     */
    fun muteRemoteAudio(muted: Boolean?): Int
    fun updateVideoState(enabled: Boolean?, isHead: Boolean, isOnLineState: Boolean): Int
    fun muteRemoteVideo(muted: Boolean?): Int
    // 设置布局
    fun setLayout(isFill: Boolean, longHeight: Boolean, isPc: Boolean)

    /**
     * These getters return bare Int codes rather than an enum, so callers must compare them
     * against values the implementation defines.
     */
    fun getStreamState(): Int
    fun isPublishing(): Boolean
    fun sendMessage(isSentMsg: Boolean): Int
    fun getCallState(): Int
    fun getCameraState(): Int
    fun getNetworkQuality(): Int
    fun getRoomState(): Int
}
