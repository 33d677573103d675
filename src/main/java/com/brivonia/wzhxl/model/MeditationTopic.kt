/*
 * Holds a meditation topic list item with ids and display fields, plus progress and isLoading that
 * start at 0 and false.
 */
package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class MeditationTopic : MultiItemEntity {
    var id: Long? = null
    var periodId: Long? = null
    var name: String? = null
    var businessType: Int? = null
    var displayType: Int? = null
    var durationTip: String? = null
    var squarePicture: String? = null
    var progress:Int = 0
    var isLoading:Boolean = false

    override fun getItemType(): Int {
        // Returns -255, unlike the 123 used by the other meditation items.
        return -255
    }
}
