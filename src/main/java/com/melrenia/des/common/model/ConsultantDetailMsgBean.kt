/*
 * Flat holder of a consultant's address, fee, level, name, photo, type and URL; every property
 * starts null.
 */
package com.melrenia.des.common.model

class ConsultantDetailMsgBean {
    var address: String? = null
    var consultingFee: Int? = null
    var counselorLevel: String? = null
    var id: String? = null
    var name: String? = null
    var personPhoto: String? = null
    var remark: String? = null
    var typeName: String? = null
    var url: String? = null
}
