/*
 * ObjectBox entity persisting one string key/value pair under a boxId.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class H5DataBean {

    @Id
    var boxId: Long? = null

    var key: String? = null
    var value: String? = null
}
