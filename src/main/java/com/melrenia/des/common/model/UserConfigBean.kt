/*
 * Serializable per-user settings tied to a teacher id, where every field is a nullable String,
 * flags included.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class UserConfigBean() : Serializable {
    var id: String? = null
    var isStick: String? = null
    var teacherId: String? = null
    var isDnd: String? = null
    var userId: String? = null
    var alias: String? = null
}
