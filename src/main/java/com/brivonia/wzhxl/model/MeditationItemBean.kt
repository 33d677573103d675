/*
 * Holds one meditation period entry for a multi-type list, with flags that all default to false.
 */
package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class MeditationItemBean : MultiItemEntity {

    var id: String? = null

    var currentFinish = false

    var haveStudy: Boolean = false

    var title: String? = null

    var locked: Boolean = false


    // 数据显示视图type
    override fun getItemType(): Int {
        // Fixed at 123, the same type MeditationPlanBean returns, so type alone cannot tell them
        // apart.
        return 123
    }
}
