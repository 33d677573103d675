/*
 * Rejects videos in the picker whose duration is longer than a limit in milliseconds, and returns
 * a cause that shows the limit in whole seconds.
 */
package com.melrenia.des.common.model

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.Item
import com.melrenia.des.utils.toLongOrZero
import com.zhihu.matisse.internal.entity.IncapableCause

class DurationFilter
    /**
     * 创建一个视频时长过滤
     *
     * @param duration 可接收视频的最大时长，单位: 毫秒
     */
    (
    /**
     * 过滤的最大时长
     */
    var duration: Long
) : Filter() {
    override fun filter(context: Context?, item: Item?): IncapableCause? {
        if (needFiltering(context, item) && duration < item?.duration.toLongOrZero()) {
            // Integer division truncates, so a 15500 ms limit shows as 15 seconds.
            return IncapableCause(0, "仅支持" + (duration / 1000) + "秒以内视频")
        }
        return null
    }

    override fun constraintTypes(): Set<MimeType> {
        return MimeType.ofVideo()
    }
}
