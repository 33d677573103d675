/*
 * Copies a play-URL result's code and data into a shared ObjectRef box, so every holder of the ref
 * sees them, then starts preloading the cover image.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.preLoadImg
import kotlin.jvm.internal.Ref

class PlayUrlCoverPreload(private val urlDetail: Ref.ObjectRef<BaseResult<VideoPlayDetailBean>>) :
    (BaseResult<VideoPlayDetailBean>) -> BaseResult<VideoPlayDetailBean> {
    override fun invoke(it: BaseResult<VideoPlayDetailBean>): BaseResult<VideoPlayDetailBean> {
        urlDetail.element.code = it.code
        urlDetail.element.data = it.data
        it.data?.coverURL?.let {
            //首图预加载
            it.preLoadImg(PlayUrlPreload)
        }
        // The return value is the boxed result, not the argument, and the argument's message is
        // never copied into it.
        return urlDetail.element
    }
}
