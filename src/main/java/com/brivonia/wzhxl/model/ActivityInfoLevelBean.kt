/*
 * Holds one pet level's point and energy values, image URLs and level name, all as nullable
 * strings.
 */
package com.brivonia.wzhxl.model

class ActivityInfoLevelBean {
    var point: String? = null

    var energy: String? = null
    var thumbnail: String? = null
    var profilePic: String? = null
    var level: String? = null

}
