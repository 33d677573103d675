/*
 * When a pull-URL item is picked, shows its name in fillText and, only when the host is a
 * ULiveActivity, recomputes the video ratio.
 */
package com.brivonia.livelibrary.widget

import com.brivonia.livelibrary.live.ULiveActivity
import com.melrenia.des.common.model.LivePullUrlBean
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FillTextPullUrlCallback(private val liveView: LiveAndienceView) :
    Lambda<Unit>(1),
    Function1<LivePullUrlBean, Unit> {
    override fun invoke(item: LivePullUrlBean) {
        liveView.mBinding?.fillText?.text = item.name
        if (liveView.mLiveActivity is ULiveActivity) {
            (liveView.mLiveActivity as ULiveActivity).updateVideoRatio()
        }
    }
}
