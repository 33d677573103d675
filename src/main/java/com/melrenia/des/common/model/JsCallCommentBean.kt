/*
 * Holds settings for a comment input, as strings and nullable ints, and moves them across a
 * Parcel. writeToParcel emits five strings, four nullable ints and nine strings, and the parcel
 * constructor reads them in that same order, so the two must change in step. Only primary
 * constructor parameters are parcelled; the six body properties are not.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable

data class JsCallCommentBean(
    var path: String? = null,
    var action: String? = null,
    var title: String? = null,
    var placeholder: String? = null,
    var answer: String? = null,
    var textCount: Int? = null,
    var pictureCount: Int? = null,
    var anonymity: Int? = null,
    var clear: Int? = null,
    var message: String? = null,
    var anonymityTitle: String? = null,
    var defaultContent: String? = null,
    var defaultPicture: String? = null,
    var defaultAnonymity: String? = null,
    var quote: String? = null,
    var defaultPublic: String? = null,
    var usePublic: String? = null,
    var publicLabel: String? = null,
) : Parcelable {
    /**
     * Declared outside the primary constructor, so these six are left out of equals, hashCode,
     * toString and copy, and are null after unparcelling.
     */
    var isNight: Boolean? = null
    var code: String? = null
    var exclusion: String? = null
    var textCountOverTip: String? = null
    var themeColor: String? = null
    var themeType: String? = null

    /**
     * Each nullable int is a flag read followed, when the flag is non-zero, by a value read: a
     * textCount of 5 arrives as 1 then 5, and a null as a lone 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(action)
        parcel.writeString(title)
        parcel.writeString(placeholder)
        parcel.writeString(answer)
        // The flag goes first so the reader can tell null from a real 0 value; dropping it would
        // shift every later read.
        if (textCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textCount!!)
        }
        if (pictureCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pictureCount!!)
        }
        if (anonymity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(anonymity!!)
        }
        if (clear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clear!!)
        }
        // The remaining strings follow the ints in the exact order the constructor reads them.
        parcel.writeString(message)
        parcel.writeString(anonymityTitle)
        parcel.writeString(defaultContent)
        parcel.writeString(defaultPicture)
        parcel.writeString(defaultAnonymity)
        parcel.writeString(quote)
        parcel.writeString(defaultPublic)
        parcel.writeString(usePublic)
        parcel.writeString(publicLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JsCallCommentBean> {
        override fun createFromParcel(parcel: Parcel): JsCallCommentBean {
            return JsCallCommentBean(parcel)
        }

        override fun newArray(size: Int): Array<JsCallCommentBean?> {
            return arrayOfNulls(size)
        }
    }
}
