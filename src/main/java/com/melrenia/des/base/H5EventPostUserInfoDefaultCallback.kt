/*
 * Starts MQTT through initMqtt whenever user info arrives, without looking at the bean, even when
 * it is null.
 */
package com.melrenia.des.base

import com.melrenia.des.common.http.initMqtt
import com.melrenia.des.common.model.UserInfoBean

object H5EventPostUserInfoDefaultCallback : (UserInfoBean?) -> Unit {

    override fun invoke(it: UserInfoBean?) {
            initMqtt(true, H5EventPostDefaultCallback)
    }
}
