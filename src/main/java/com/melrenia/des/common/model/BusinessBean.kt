/*
 * Plain mutable holder of nullable text, a path, an Int imgRes, a thumbImage string and
 * ConsultantDetailMsgBean data.
 */
package com.melrenia.des.common.model

class BusinessBean {
    var title: String? = null
    var description: String? = null
    var path: String? = null
    var imgRes: Int? = null
    var subDescription: String? = null
    var consultantData: ConsultantDetailMsgBean ?=null
    var thumbImage: String ?= null
}
