/*
 * Reduces a result's video list to the videos whose id is not already held by a VideoDetailBean in
 * the adapter. Null data or a null list gives an empty list. A null adapter, or null adapter data,
 * keeps every video.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.brivonia.wzhxl.model.RecommendVideoTeacherBean
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean

/**
 * Keeps only the videos that the adapter does not show yet.
 */
internal class VideoListFilter(private val adapterPlay: BaseAdapter?) :
    (BaseResult<RecommendVideoTeacherBean>) -> List<VideoDetailBean> {
    override fun invoke(it: BaseResult<RecommendVideoTeacherBean>): List<VideoDetailBean> {
        return it.data?.run {
            if (this.list == null)
                null
            else {
                ArrayList<VideoDetailBean>().apply {
                    this@run.list!!.forEach { video ->
                        var hasThis = false
                        val oldData = adapterPlay?.data
                        if (oldData != null) {
                            // Each incoming video rescans all adapter items, and entries that are
                            // not VideoDetailBean are ignored.
                            oldData.forEach { b ->
                                if (b is VideoDetailBean && !hasThis)
                                    // Once a match is found, hasThis stays true. For example,
                                    // adapter ids 1 and 2 with incoming ids 2 and 3 return only 3.
                                    hasThis = b.id == video.id
                            }
                        }
                        // Only the adapter contents are checked, so two equal ids inside the
                        // incoming list are both kept.
                        if (!hasThis)
                            add(video)
                    }
                }
            }
        } ?: let { arrayListOf() }
    }
}
