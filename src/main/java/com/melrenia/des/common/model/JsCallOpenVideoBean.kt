/*
 * Holds query strings, a video id and a title for opening a video, and makes them Parcelable
 * through a nested Creator exposed as CREATOR.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable

class JsCallOpenVideoBean() : Parcelable {
    var mustQuery: String? = null//必要参数
    var optionQuery: String? = null//非必要参数
    var videoId: String? = null
    var title: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator:Parcelable.Creator<JsCallOpenVideoBean> {
        override fun createFromParcel(parcel: Parcel): JsCallOpenVideoBean {
            parcel.readInt()
            return JsCallOpenVideoBean()
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<JsCallOpenVideoBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsCallOpenVideoBean> = Creator()
    }
}
