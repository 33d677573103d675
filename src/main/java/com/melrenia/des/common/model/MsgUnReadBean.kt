package com.melrenia.des.common.model

import l2.SerialName

class MsgUnReadBean {
    var action: String? = null
    var imMsg: String? = null
    var notify: String? = null
    @SerialName("sevice")
    var service: String? = null
}
