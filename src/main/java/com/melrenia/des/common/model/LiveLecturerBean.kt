/*
 * Carries a live lecturer's identity and media state and sends it through a Parcel. The stream
 * holds five strings, then six booleans stored as ints, then lecturerTypeCopy; createFromParcel
 * reads the same sequence back into the constructor by position.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LiveLecturerBean(var lecturerId: String? = null,
                            var lecturerName: String? = null,
                            var lecturerAvatar: String? = null,
                            var lecturerType: String? = null,
                            var userKey: String? = null,
                            var isMuteVideo: Boolean = true, // 老师是否禁视屏
                            var isMuteAudio: Boolean = true, // 老师是否禁音频
                            var isPreView: Boolean = false, // 老师预览
                            var isOnline: Boolean = false, // 老师是否在线
                            var isSigle: Boolean = false,
                            var isAudioOnly: Boolean = false,
                            var lecturerTypeCopy: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(lecturerId)
        writeString(lecturerName)
        writeString(lecturerAvatar)
        writeString(lecturerType)
        writeString(userKey)
        // Each boolean goes out as 1 for true and 0 for false, in constructor order; a lecturer
        // left with the default muted video writes 1 here.
        writeInt(if (isMuteVideo) 1 else 0)
        writeInt(if (isMuteAudio) 1 else 0)
        writeInt(if (isPreView) 1 else 0)
        writeInt(if (isOnline) 1 else 0)
        writeInt(if (isSigle) 1 else 0)
        writeInt(if (isAudioOnly) 1 else 0)
        writeString(lecturerTypeCopy)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveLecturerBean> =
            object : Parcelable.Creator<LiveLecturerBean> {
                override fun createFromParcel(parcel: Parcel): LiveLecturerBean = with(parcel) {
                    // Any nonzero int reads back as true, so 1 restores true and 0 restores false.
                    // Since all six flags are ints, a misordered read would not fail but would
                    // silently move a value, for example isOnline into isPreView.
                    LiveLecturerBean(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0,
                        readString()

                    )
                }

                // Returns an array of the requested size holding only nulls, for the framework to
                // fill.
                override fun newArray(size: Int): Array<LiveLecturerBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
