/*
 * Groups an id, a version, text content and several related URL strings, and every field may be
 * null.
 */
package com.melrenia.des.common.model

class PriveBean {
    var id : String ?= null
    var version : String ? = null
    var urlServe : String ? =null
    var urlPrvie : String ? = null
    var content : String ? = null
    var urlUserInfo : String ? = null
    var urlAccount : String ? = null//账号
    var urlOtherInfo : String ? = null//其他信息使用合规声明
}
