/*
 * Maps each VideoDetailBean to the ObservableSource returned by model.getPlayUrlQue, which fits a
 * flatMap step that emits VideoDetailBean values.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.common.model.VideoDetailBean
import io.reactivex.ObservableSource

private class VideoDetailPlayUrlMapper(private val model: PageVideoModel) :
    Function1<VideoDetailBean, ObservableSource<out VideoDetailBean>> {
    override fun invoke(it: VideoDetailBean): ObservableSource<out VideoDetailBean> {
        return model.getPlayUrlQue(it)
    }
}
