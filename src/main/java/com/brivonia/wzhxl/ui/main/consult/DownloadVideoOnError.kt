/*
 * Passes every Throwable straight to PresenterUtils.onError and adds no handling of its own.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.utils.PresenterUtils

/** wwyyDptrainDownloadVideo 请求播放详情出错时交给 `PresenterUtils.onError` 处理。 */
object DownloadVideoOnError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        PresenterUtils.onError(p1)
    }
}
