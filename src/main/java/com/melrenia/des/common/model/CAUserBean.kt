/*
 * Stores a mobile number and an open flag as an ObjectBox entity that can also be passed through
 * an Android Parcel. writeToParcel and Creator.createFromParcel must stay in step: each handles a
 * leading int marker, then boxId, open and mobile in that order, so any change to one side must be
 * mirrored in the other.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class CAUserBean() : Parcelable {
    @Id
    var boxId: Long? = null
    var open: Boolean? = null
    var mobile: String? = null

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    // A marker is written, followed by the properties.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        // writeValue writes a type tag before the value, so a null boxId or open round-trips as
        // null rather than failing.
        dest.writeValue(boxId)
        dest.writeValue(open)
        dest.writeString(mobile)
    }

    class Creator : Parcelable.Creator<CAUserBean> {
        override fun createFromParcel(parcel: Parcel): CAUserBean {
            // The marker is read and discarded, then boxId, open and mobile are restored.
            parcel.readInt()
            val loader = CAUserBean::class.java.classLoader
            return  CAUserBean().apply {
                // The cast works because readValue restores the boxed type that writeValue tagged,
                // or null.
                boxId = parcel.readValue(loader) as Long?
                open = parcel.readValue(loader) as Boolean?
                mobile = parcel.readString()
            }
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
