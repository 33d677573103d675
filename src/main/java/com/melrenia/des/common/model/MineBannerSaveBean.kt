package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class MineBannerSaveBean() : Parcelable {
    @Id
    var boxId: Long? = null
    var adid: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence marker is written first, followed by boxId and adid
        parcel.writeInt(1)
        parcel.writeValue(boxId)
        parcel.writeString(adid)
    }

    class Creator : Parcelable.Creator<MineBannerSaveBean> {
        override fun createFromParcel(parcel: Parcel): MineBannerSaveBean {
            // Reads the marker so the parcel position matches writeToParcel, then boxId and adid.
            parcel.readInt()
            val bean = MineBannerSaveBean()
            bean.boxId = parcel.readValue(Long::class.java.classLoader) as? Long
            bean.adid = parcel.readString()
            return bean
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
