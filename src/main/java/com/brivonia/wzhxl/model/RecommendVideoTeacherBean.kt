/*
 * Open wrapper for a nullable VideoDetailBean list reporting fixed item type 106, unlike the 107
 * bean.
 */
package com.brivonia.wzhxl.model

import com.melrenia.des.common.model.VideoDetailBean

/**
 * 数据格式
 */
open class RecommendVideoTeacherBean : RecommendBaseBean() {

    override fun getItemType(): Int {
        return 106
    }

    var list: List<VideoDetailBean>? = null
}
