/*
 * ObjectBox entity storing one activity configuration as three nullable strings, keyed by boxId.
 */
package com.melrenia.des.common.model.box

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class ActivityConfigBean {
    @Id
    var boxId: Long? = null

    // {id, interactiveInfo, appOpen}
    var id: String? = null
    var appOpen: String? = null
    var interactiveInfo: String? = null

}
