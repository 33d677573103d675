/*
 * Carries live-room credentials and room flags, and can pass through a Parcel between Android
 * components. writeToParcel writes the seven strings and then the two booleans as ints, and the
 * Parcel constructor reads them back in that exact order, so both sides must change together.
 * CREATOR is the companion object the Parcelable contract looks up to rebuild instances.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class LiveSigBean(
    var userSig: String? = null,
    var privateMapKey: String? = null,
    var cdnPlayDomain: String? = null,
    var sdkAppId: String? = null,
    var privateKey: String? = null,
    var userId: String? = null,
    var roomId: String? = null,
    var isSigle: Boolean = false,
    var isAnchor: Boolean = true,
) : Parcelable {

    /**
     * Read order mirrors writeToParcel; any nonzero int becomes true, overriding the isAnchor
     * default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userSig)
        parcel.writeString(privateMapKey)
        parcel.writeString(cdnPlayDomain)
        parcel.writeString(sdkAppId)
        parcel.writeString(privateKey)
        parcel.writeString(userId)
        parcel.writeString(roomId)
        // Booleans are stored as 1 or 0, e.g. isAnchor true writes 1.
        parcel.writeInt(if (isSigle) 1 else 0)
        parcel.writeInt(if (isAnchor) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveSigBean> {
        override fun createFromParcel(parcel: Parcel): LiveSigBean {
            return LiveSigBean(parcel)
        }

        override fun newArray(size: Int): Array<LiveSigBean?> {
            return arrayOfNulls(size)
        }
    }
}
