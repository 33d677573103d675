/*
 * Stored period record that links through ObjectBox relations to one PeriodChildBean and many
 * CourseDetailBean entries; those relations are marked for Gson to skip when @Expose is honoured.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import com.google.gson.annotations.Expose

@Entity
class PeriodBean : PeriodBaseBean() {

    /** ObjectBox needs this field on Kotlin entities to resolve their relations; Gson skips it. */
    @JvmField
    @Transient
    var __boxStore: io.objectbox.BoxStore? = null

    /**
     * Plain child copy kept apart from boxPeriodchild; setting one does not fill the other.
     */
    var period: PeriodChildBean? = null

    @Expose(deserialize = false, serialize = false)
    var boxPeriodchild: ToOne<PeriodChildBean> = ToOne<PeriodChildBean>(
        this, PeriodBean_.boxPeriodchild
    )

    @Expose(deserialize = false, serialize = false)
    var boxDetail: ToMany<CourseDetailBean> = ToMany<CourseDetailBean>(
        this, PeriodBean_.boxDetail
    )

}
