/*
 * ObjectBox entity keeping a cert string with its saveTime, channel, type, and the aaid, vaid and
 * oaid strings.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class CertBean {
    @Id
    var boxId: Long? = null
    var cert: String? = null
    var saveTime: Long? = null
    var channel: String? = null
    var type: String? = null
    var aaid: String? = null
    var vaid: String? = null
    var oaid: String? = null
}
