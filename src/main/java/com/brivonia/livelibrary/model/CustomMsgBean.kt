/*
 * Mutable holder for a custom message's text, type code and sending user.
 */
package com.brivonia.livelibrary.model

import io.rong.imlib.model.UserInfo

class CustomMsgBean {
    var content: String? = null
    var type: Int? = null
    var user: UserInfo? = null
}
