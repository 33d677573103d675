/*
 * Holds the ids returned after a successful payment and parcels them as three strings in
 * constructor order. writeToParcel writes only these three fields, and nothing from CallJsBean.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable

data class JsCallPlayPaySuccessBean(
    var businessId: String? = null,   //业务id
    var businessType: String? = null, //业务类型
    var orderId: String? = null,      //订单id
) : CallJsBean(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessId)
        parcel.writeString(businessType)
        parcel.writeString(orderId)
    }

    companion object CREATOR : Parcelable.Creator<JsCallPlayPaySuccessBean> {
        override fun createFromParcel(parcel: Parcel): JsCallPlayPaySuccessBean {
            // Reads the three strings in the same order that writeToParcel wrote them.
            return JsCallPlayPaySuccessBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<JsCallPlayPaySuccessBean?> {
            return arrayOfNulls(size)
        }
    }

}
