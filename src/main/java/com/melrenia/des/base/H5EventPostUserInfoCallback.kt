/*
 * Starts MQTT through initMqtt when user info arrives, but only if the user has a mobile number or
 * an email.
 */
package com.melrenia.des.base

import com.melrenia.des.common.http.initMqtt
import com.melrenia.des.common.model.UserInfoBean

object H5EventPostUserInfoCallback : (UserInfoBean?) -> Unit {
    override fun invoke(it: UserInfoBean?) {
        // A null bean makes both checks see null, which counts as empty, so MQTT is not started.
        if (!it?.mobile.isNullOrEmpty() || !it?.email.isNullOrEmpty()) {
            initMqtt(true, H5EventPostMobileCallback)
        }
    }
}
