/*
 * Rejects JPEG and PNG items larger than a limit in megabytes (default 5), and returns a cause
 * naming that limit.
 */
package com.melrenia.des.common.model

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.Item
import com.melrenia.des.utils.toLongOrZero
import com.zhihu.matisse.internal.entity.IncapableCause

class SizeFilter
/**
 * 创建一个图片大小过滤
 *
 * @param size 可接收图片的最大大小，单位: M
 */
    (
    /**
     * 过滤的最大大小
     */
    var size: Int = 5
) : Filter() {
    override fun filter(context: Context?, item: Item?): IncapableCause? {
        if (needFiltering(context, item)) {
            // Each division drops the remainder: 6186598 bytes gives 6041 and then 5, so with size
            // 5 a 5.9 MB image still passes.
            if (item?.size.toLongOrZero() / 1024 / 1024 > size) {
                return IncapableCause(0, "仅支持" + size + "M以下的图片")
            }
        }
        return null
    }

    override fun constraintTypes(): Set<MimeType> {
        return setOf(MimeType.JPEG, MimeType.PNG)
    }
}
