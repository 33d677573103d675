/*
 * Stores an orderNo with an Int message value in ObjectBox, keyed by boxId rather than id.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
open class MsgSaveNumBean {
    var id: Long? = null
    var orderNo: String? = null
    var message: Int? = null
    @Id
    var boxId: Long? = null
}
