/*
 * A data class of seven nullable strings, all null by default, with value equality and copy().
 */
package com.melrenia.des.common.model

data class MchPayApp(
    var appid: String? = null,
    var noncestr: String? = null,
    var package_: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    var sign: String? = null,
    var timestamp: String? = null
)
