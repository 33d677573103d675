/*
 * Holds a meditation plan with its ids, name, status, cover, optional MeditationDetailBean and
 * period entries, as a multi-type list item.
 */
package com.brivonia.wzhxl.model

import com.melrenia.des.common.model.MeditationDetailBean
import com.chad.library.adapter.base.entity.MultiItemEntity

class MeditationPlanBean : MultiItemEntity {

    var id: String? = null

    var meditationId: String? = null

    var meditationName: String? = null

    var status:String? = null

    var coverPicture: String? = null

    var meditationDetail: MeditationDetailBean? = null

    /**
     * Null when absent; each element reports item type 123, like this plan.
     */
    var periodList:List<MeditationItemBean>? = null

    // 数据显示视图type
    override fun getItemType(): Int {
        return 123
    }
}
