/*
 * When a line is picked, shows its name in lineText, shows loading and restarts the live stream
 * from LiveManager.liveInfo. The picked item itself is not passed to initLive.
 */
package com.brivonia.livelibrary.widget

import com.brivonia.livelibrary.LiveManager
import com.melrenia.des.common.model.LivePullUrlBean
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class LineTextPullUrlCallback(private val liveView: LiveAndienceView) :
    Lambda<Unit>(1),
    Function1<LivePullUrlBean, Unit> {
    override fun invoke(item: LivePullUrlBean) {
        liveView.mBinding?.lineText?.text = item.name
        liveView.mLiveActivity?.showLoading("")
        LiveManager.initLive(LiveManager.liveInfo)
    }
}
