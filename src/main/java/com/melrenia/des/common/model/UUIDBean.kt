/*
 * Holds a uuid with a response code and message, plus a nullable new-user flag.
 */
package com.melrenia.des.common.model

class UUIDBean {
    var uuid: String? = null
    var code: String? = null
    var msg: String? = null
    var isNewUser: Boolean? = null
}
