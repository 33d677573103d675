/*
 * Carries a call's transaction name, params and success and failure callback strings, plus
 * runtime-only state: cancel and call flags, a period id, total and current progress counters, a
 * Disposable and per-period progress collections. The runtime fields are annotated so that Gson,
 * when it honours @Expose, neither writes nor reads them. Parcelling keeps no field at all: only a
 * marker int crosses, so a recreated instance starts from defaults.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.reactivex.disposables.Disposable
import java.io.Serializable
import com.google.gson.annotations.Expose

@Keep
class JsCallBean() : Serializable, Parcelable {

    @Expose(deserialize = false, serialize = false)
    var isCancel = false

    var transaction: String? = null
    var params: String? = null
    var successCb: String? = null
    var failCb: String? = null

    @Expose(deserialize = false, serialize = false)
    var isCall = false

    @Expose(deserialize = false, serialize = false)
    var periodId: Long? = null

    @Expose(deserialize = false, serialize = false)
    var totalLenght: Long? = 0

    @Expose(deserialize = false, serialize = false)
    var currentProgre: Long? = 0

    @Expose(deserialize = false, serialize = false)
    var downloadAllHandler: Disposable?=null

    @Expose(deserialize = false, serialize = false)
    var mapProgressPeriod: HashSet<PeriodMeditionBean> = hashSetOf()

    @Expose(deserialize = false, serialize = false)
    var mapProgressComplete: HashMap<Long, Boolean> = hashMapOf()

    /**
     * Reads back the single marker int written by writeToParcel, leaving every field at its
     * default value.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JsCallBean> {
        override fun createFromParcel(parcel: Parcel): JsCallBean {
            return JsCallBean(parcel)
        }

        override fun newArray(size: Int): Array<JsCallBean?> {
            return arrayOfNulls(size)
        }
    }
}
