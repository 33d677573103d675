/*
 * Applies a chosen playback speed. The value is stored on the captured video item and passed to
 * the presenter, and the row is refreshed with payload 30.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.common.model.VideoDetailBean
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 设置倍速
 */
class SpeedPopClose(
    private val item: Ref.ObjectRef<MultiItemEntity>,
    private val activity: VideoPlayVActivity,
    private val position: Int
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        (item.element as VideoDetailBean).playSpeed = value
        activity.mPresenter.setSpeed(value)
        activity.adapterPlay.notifyItemChanged(position, 30)
    }

}
