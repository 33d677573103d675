/*
 * Builds a typed BaseResult with the same code and message, and keeps data only when it is a
 * VideoPlayDetailBean.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean

/**
 * wwyyDptrainDownloadVideo 中将 `Pair<String, BaseResult<Object>>`
 * 里的 `data` 转为 [VideoPlayDetailBean]。
 */
object PlayDetailResultMapper : (Pair<String, BaseResult<Any?>>) -> BaseResult<VideoPlayDetailBean> {
    override fun invoke(request: Pair<String, BaseResult<Any?>>): BaseResult<VideoPlayDetailBean> {
        val clearResult = BaseResult<VideoPlayDetailBean>()
        clearResult.code = request.second.code
        clearResult.message = request.second.message
        // Any other data, such as a string, leaves data unset, so DownloadVideoStarter finds no
        // playUrl and skips the download.
        if (request.second.data is VideoPlayDetailBean) {
            clearResult.data = request.second.data as VideoPlayDetailBean
        }
        return clearResult
    }
}
