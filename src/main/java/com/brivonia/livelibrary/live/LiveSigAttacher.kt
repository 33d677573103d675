/*
 * Attaches a fetched signature to a live-info result captured at construction, then copies
 * liveCode into its roomId and returns that same instance. If liveInfo or its data is null,
 * nothing changes.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveSigBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.LogUtils

internal class LiveSigAttacher(private val liveInfo: BaseResult<LiveinfoBean>?) :
    (BaseResult<LiveSigBean>) -> BaseResult<LiveinfoBean>? {
    override fun invoke(liveSig: BaseResult<LiveSigBean>): BaseResult<LiveinfoBean>? {
        LogUtils.logd("getLiveConfig getTxUserSig 2")
        liveInfo?.data?.apply {
            liveSigBean = liveSig.data
        }
        // This runs after the assignment so roomId lands on the newly attached bean; a null
        // liveSig.data skips it.
        liveInfo?.data?.liveSigBean?.roomId = liveInfo?.data?.liveCode
        return liveInfo
    }
}
