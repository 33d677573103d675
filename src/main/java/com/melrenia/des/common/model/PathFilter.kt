/*
 * Marks JPEG and PNG items as unselectable when the file path resolved from their content URI is
 * already in the given list of chosen paths.
 */
package com.melrenia.des.common.model

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.Item
import pathutil.UriPathUtil
import com.zhihu.matisse.internal.entity.IncapableCause

class PathFilter
/**
 * 创建一个已选文件路径过滤
 *
 * @param list 已选择过的文件路径
 */
(
    /**
     * 需要过滤的文件路径
     */
    var list: List<String>
) : Filter() {
    override fun filter(context: Context?, item: Item?): IncapableCause? {
        if (needFiltering(context, item)) {
            val filePath = UriPathUtil.getPath(context, item?.contentUri)
            // Paths are matched by exact string equality, so the same file written as a different
            // path string does not match.
            if (list.contains(filePath)) {
                return IncapableCause(0, "上次已选择")
            }
        }
        return null
    }

    override fun constraintTypes(): Set<MimeType> {
        return setOf(MimeType.JPEG, MimeType.PNG)
    }
}
