/*
 * Identifies a practice sub-video by id and material, with an optional duration.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class PracticeSubVideoBean  : Serializable{
    var id: Int? = null
    var materialId: String? = null
    var duration: Long? = null
}
