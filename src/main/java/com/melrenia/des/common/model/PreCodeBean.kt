/*
 * Says whether a pre-code is needed and, if one is, carries the CaptChaInfoBean to show.
 */
package com.melrenia.des.common.model

class PreCodeBean {
    var needPreCode: Boolean? = null
    var captchaInfo: CaptChaInfoBean? = null


}
