/*
 * Persists a record of nullable strings in ObjectBox, keyed by a boxId that the caller assigns.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class AliPushBean {
    @Id (assignable = true)
    var boxId: Long?=null
    var wwyy : String? =null
    var url : String? =null
    var _ALIYUN_NOTIFICATION_ID_: String? =null
    var sourceString : String? =null

}
