package com.melrenia.des.common.model

import io.objectbox.annotation.Entity

@Entity
open class MsgSaveNumBean {
    var id: Long? = null
    var orderNo: String? = null
    var message: Int? = null
    var boxId: Long? = null
}
