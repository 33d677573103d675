/*
 * Holds captcha image data and dimensions, tolerant and randomX as nullable strings, plus an
 * optional ExpandInfoBean list.
 */
package com.melrenia.des.common.model

class CaptChaInfoBean {
    var type: String? = null
    var bgImageWidth: String? = null
    var bgImageHeight: String? = null
    var sliderImageWidth: String? = null
    var sliderImageHeight: String? = null
    var backgroundImage: String? = null
    var sliderImage: String? = null
    var tolerant: String? = null
    var expand: List<ExpandInfoBean>? = null
    var randomX: String? = null
}
