package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne
import com.google.gson.annotations.Expose

/**
 * Same fields as PeriodChildBean, but linked to PeriodMeditionBean and not Parcelable.
 */
@Entity
class PeriodChildMeditionBean() : PeriodBaseBean() {

    /** ObjectBox needs this field on Kotlin entities to resolve their relations; Gson skips it. */
    @JvmField
    @Transient
    var __boxStore: io.objectbox.BoxStore? = null

    //是否配置背景音乐
    var isBgm: Int? = null
    var contentType: Int? = null
    var meditationType: Int? = null
    var meditationName: String? = null

    /**
     * 所属的 PeriodMeditionBean，不参与 JSON 序列化
     */
    @Expose(deserialize = false, serialize = false)
    var boxPeriod: ToOne<PeriodMeditionBean> = ToOne<PeriodMeditionBean>(
        this, PeriodChildMeditionBean_.boxPeriod
    )
}
