/*
 * Describes one live interaction entry as nullable strings, serves as a list item for a multi-type
 * adapter and can be sent through a Parcel. writeToParcel writes the twelve fields in constructor
 * order, and CREATOR reads them back by position into the constructor, so both sides must keep the
 * same order.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class LiveInteractionBean(var avatar: String? = null,
                               var channelId: String? = null,
                               var createTime: String? = null,
                               var id: String? = null,
                               var liveConfigId: String? = null,
                               var nickName: String? = null,
                               var ordinal: String? = null,
                               var status: String? = null,
                               var userKey: String? = null,
                               var interactType: String? = null,
                               var isMarked: String? = null,
                               var applyOrder: String? = null) : MultiItemEntity,
    Parcelable {
    /**
     * Every instance reports -255, so an adapter sees all entries as one view type whatever their
     * fields hold.
     */
    override fun getItemType(): Int = -255

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written with writeString, which accepts null, so absent values come back as
     * null; adding or reordering a field here needs the same change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(avatar)
        writeString(channelId)
        writeString(createTime)
        writeString(id)
        writeString(liveConfigId)
        writeString(nickName)
        writeString(ordinal)
        writeString(status)
        writeString(userKey)
        writeString(interactType)
        writeString(isMarked)
        writeString(applyOrder)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where the Android framework looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LiveInteractionBean> =
            object : Parcelable.Creator<LiveInteractionBean> {
                override fun createFromParcel(parcel: Parcel): LiveInteractionBean = with(parcel) {
                    LiveInteractionBean(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString()
                    )
                }

                override fun newArray(size: Int): Array<LiveInteractionBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
