/*
 * Gson reads the JSON key status into the workStatus property.
 */
package com.melrenia.des.common.model

import com.google.gson.annotations.SerializedName

class TeacherStatusBean {
    @SerializedName("status")
    var workStatus: String? = null
}
