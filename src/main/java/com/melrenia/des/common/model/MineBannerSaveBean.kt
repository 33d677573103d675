package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable

import io.objectbox.annotation.Entity

@Entity
class MineBannerSaveBean() : Parcelable {
    var boxId: Long? = null
    var adid: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No properties are parcelled; only a presence marker is written
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<MineBannerSaveBean> {
        override fun createFromParcel(parcel: Parcel): MineBannerSaveBean {
            // Reads the marker so the parcel position matches writeToParcel; boxId and adid always
            // come back null.
            parcel.readInt()
            return MineBannerSaveBean()
        }

        override fun newArray(size: Int): Array<MineBannerSaveBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MineBannerSaveBean> = Creator()
    }
}
