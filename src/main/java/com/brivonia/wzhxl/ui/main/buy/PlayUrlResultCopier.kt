/*
 * Copies code and data from each play-url result into the shared referenced result and returns
 * that same object, so every holder of the reference sees the latest values. The shared result's
 * message is never overwritten here.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import kotlin.jvm.internal.Ref

internal class PlayUrlResultCopier(private val urlDetail: Ref.ObjectRef<BaseResult<VideoPlayDetailBean>>) : (BaseResult<VideoPlayDetailBean>) -> BaseResult<VideoPlayDetailBean> {

    override fun invoke(it: BaseResult<VideoPlayDetailBean>): BaseResult<VideoPlayDetailBean> {
        urlDetail.element.code = it.code
        urlDetail.element.data = it.data

        return urlDetail.element
    }
}
