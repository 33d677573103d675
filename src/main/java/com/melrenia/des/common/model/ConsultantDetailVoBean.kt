/*
 * All-nullable holder for consultant detail fields, including a fee string and a type list.
 */
package com.melrenia.des.common.model

class ConsultantDetailVoBean {
    var name: String? = null
    var personPhoto: String? = null
    var address: String? = null
    var remark: String? = null
    var consultingFee: String? = null
    var typeList: List<String>? = null

    constructor() {}
}
