/*
 * Holds a string, two string lists, a long and a flag, all initially null.
 */
package com.melrenia.des.common.model

class LastWorkStateBean {
    var lastState: String? = null
    var listUserId: List<String>? = null
    var listOrderNo: List<String>? = null
    var lastSaveTime: Long? = null
    var isShowOfflinePop: Boolean? = null

}
