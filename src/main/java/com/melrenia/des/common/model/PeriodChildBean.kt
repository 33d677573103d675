/*
 * Stored child entry of a period with background-music, content and meditation fields, linked back
 * to its owning PeriodBean. It is Parcelable only as a marker: writeToParcel writes one int and
 * Creator reads it back, so no field values cross the parcel.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToOne
import com.google.gson.annotations.Expose

@Entity
class PeriodChildBean(
) : PeriodBaseBean(), Parcelable {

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
     * 所属的 PeriodBean，不参与 JSON 序列化
     */
    @Expose(deserialize = false, serialize = false)
    var boxPeriod: ToOne<PeriodBean> = ToOne<PeriodBean>(
        this, PeriodChildBean_.boxPeriod
    )

    override fun describeContents(): Int {
        return 0
    }

    // 只写入一个占位值，字段不写入 Parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<PeriodChildBean> {
        override fun createFromParcel(parcel: Parcel): PeriodChildBean {
            // Consumes the single int that writeToParcel wrote, keeping the parcel position
            // aligned; the write and this read must change together.
            parcel.readInt()
            return PeriodChildBean(
            )
        }

        override fun newArray(size: Int): Array<PeriodChildBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodChildBean> = Creator()
    }

}
