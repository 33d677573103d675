package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.common.model.VideoDetailBean
import rx.RxPublisher

/**
 * Replaces each item with the publisher that model.fetchPlayUrl returns for it.
 */
private class VideoDetailPlayUrlMapper(private val model: PageVideoModel) :
    Function1<VideoDetailBean, RxPublisher<out VideoDetailBean>> {
    override fun invoke(it: VideoDetailBean): RxPublisher<out VideoDetailBean> {
        return model.fetchPlayUrl(it)
    }
}
