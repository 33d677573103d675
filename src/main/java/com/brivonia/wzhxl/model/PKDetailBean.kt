/*
 * Mutable record of nullable string fields plus two integer counters. It implements
 * MultiItemEntity, so it can sit in a multi-type adapter list.
 */
package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class PKDetailBean : MultiItemEntity {
    var createTime: String? = null
    var updateTime: String? = null
    var id: String? = null
    var viewCount: String? = null
    var title: String? = null
    var detail: String? = null
    var status: String? = null
    var statusTime: String? = null
    var greenIdea: String? = null
    var blueIdea: String? = null
    var ideaType: String? = null
    var ideaCount: String? = null
    var joinCount: String? = null
    /**
     * These two counters are non-null and start at zero. The matching real counts below stay
     * nullable, one as a String and one as an Int.
     */
    var greenCount: Int = 0
    var blueCount: Int = 0
    var addViewCount: String? = null
    var top: String? = null
    var isDelete: String? = null
    var greenRealCount: String? = null
    var blueRealCount: Int? = null
    var sensitiveStatus: String? = null
    var hotTopic: String? = null
    var topicTime: String? = null

    /**
     * Every instance reports the fixed type -255, so an adapter that picks layouts by item type
     * treats all of these beans alike.
     */
    override fun getItemType(): Int = -255
}
