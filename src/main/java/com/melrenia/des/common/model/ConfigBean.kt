/*
 * Stores app configuration flags, certificates, users and a version code as an ObjectBox entity
 * that also implements Parcelable. writeToParcel writes one int, and Creator reads it back and
 * then returns a new instance, so every property comes out of a parcel as null.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class ConfigBean :Parcelable{
    var activeMiniProgram: String? = null
    @Id
    var boxId: Long? = null
    var certs: List<CertBean>? = null
    var emailLogin: Boolean? = null
    var emailRegister: Boolean? = null
    var id: Long? = null
    var openGuideVote: Boolean? = null
    var playNew: Boolean? = null
    var shareDomain: String? = null
    var sslCheck: Boolean? = null
    var userGroupId: String? = null
    var users: List<CAUserBean>? = null
    var versionCode: Int? = null
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<ConfigBean> {
        override fun createFromParcel(parcel: Parcel): ConfigBean {
            parcel.readInt()
            return ConfigBean()
        }

        override fun newArray(size: Int): Array<ConfigBean?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigBean> = Creator()
    }
}
