/*
 * Maps four JSON strings from a message payload.
 */
package com.melrenia.des.common.model

import com.google.gson.annotations.SerializedName

class MsgUnReadBean {
    var action: String? = null
    var imMsg: String? = null
    var notify: String? = null
    /**
     * The JSON key is "sevice", so parsing depends on this exact spelling.
     */
    @SerializedName("sevice")
    var service: String? = null
}
