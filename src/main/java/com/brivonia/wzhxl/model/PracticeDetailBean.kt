/*
 * Serializable, so an instance can pass through Java serialization. Every field is nullable and
 * starts null.
 */
package com.brivonia.wzhxl.model

import java.io.Serializable

class PracticeDetailBean : Serializable {

    var id: String? = null
    var courseId: String? = null
    var type: Int? = null
    var path: String? = null
    var pathCoolDown: String? = null
    var videoId: String? = null
    /**
     * A single id and a String of ids are kept side by side. Nothing here ties the two together or
     * sets a separator.
     */
    var relaxVideoId: String? = null
    var relaxVideoIds: String? = null
    var videoConfig: String? = null
    var interactionConfig: String? = null
    var guideConfig: String? = null
    var displayInterval: Int? = null
    var materialId: String? = null
    var relaxVideoIdMaterialId: String? = null
}
