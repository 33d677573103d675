/*
 * Plain mutable holder for share parameters, with no parceling or logic; every field is nullable
 * and starts as null, so callers must check each one before use.
 */
package com.melrenia.des.common.model

class JsCallShareBean {
    var title: String? = null
    var desc: String? = null
    var imgUrl: String? = null
    var link: String? = null
    var shareIcon: Int? = null
    //高清图片地址
	var hdImageUrl: String? = null
    /**
     * 分享渠道
     */
    var actionType: List<Int>? = null
    var path: String? = null
    var scene: String? = null
    var type: String? = null
    var url: String? = null
    var style: String? = null
    var withShareTicket: Boolean? = null

    /*
      * miniProgramType int 小程序版本
      */
    var miniProgramType: Int? = null
    var userName: String? = null
}
