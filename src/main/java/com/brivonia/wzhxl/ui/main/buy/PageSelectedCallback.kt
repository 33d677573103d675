/*
 * Runs once a page change delivers a video detail bean. It logs both positions, refreshes the
 * current row and starts playback there through the presenter.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.LogUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlin.jvm.internal.Ref

/**
 * 翻页选择回调
 */
class PageSelectedCallback(
    private val activity: VideoPlayVActivity,
    private val position: Int,
    private val item: Ref.ObjectRef<MultiItemEntity>
) :
    (VideoDetailBean?) -> Unit {
    override fun invoke(bean: VideoDetailBean?) {
        LogUtils.loge("setOnViewPagerListener onPageSelected getPlayUrl mCurrentPosition=${activity.currentPosition} position=$position")
        // With a null bean this returns after logging, so nothing is refreshed or played.
        if (bean != null) {
            activity.adapterPlay.notifyItemChanged(activity.currentPosition, 9)
            // Playback uses the activity's current position, not the constructor position. rvPlayV
            // must be bound and item.element must be a VideoDetailBean, otherwise the !! or the
            // cast throws.
            activity.mPresenter.startPlay(
                activity.currentPosition,
                activity.viewBinding?.rvPlayV!!,
                item.element as VideoDetailBean
            )
        }
    }
}
