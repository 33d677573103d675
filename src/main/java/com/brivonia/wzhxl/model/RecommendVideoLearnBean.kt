/*
 * Wraps a nullable VideoDetailBean list and reports fixed item type 107, distinct from sibling
 * beans.
 */
package com.brivonia.wzhxl.model

import com.melrenia.des.common.model.VideoDetailBean

/**
 * 数据格式
 */
class RecommendVideoLearnBean : RecommendBaseBean() {

    override fun getItemType(): Int {
        return 107
    }

    var list: List<VideoDetailBean>? = null
}
