package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity

@Entity
class CAUserBean() : Parcelable {
    var boxId: Long? = null
    var open: Boolean? = null
    var mobile: String? = null

    override fun describeContents(): Int = 0

    // Only a marker is written; the properties are not parcelled.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * CREATOR below must hold a Parcelable.Creator instance, and this class supplies it.
     */
    class Creator : Parcelable.Creator<CAUserBean> {
        override fun createFromParcel(parcel: Parcel): CAUserBean {
            // The marker is read and discarded, so boxId, open and mobile always come back null.
            parcel.readInt()
            return  CAUserBean()
        }
        override fun newArray(size: Int): Array<CAUserBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CAUserBean> = Creator()
    }
}
