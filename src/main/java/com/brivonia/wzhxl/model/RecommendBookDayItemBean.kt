/*
 * Adds name, id, count and picture strings to the base item fields; the item type stays
 * itemAdatperType, -255 unless set.
 */
package com.brivonia.wzhxl.model

class RecommendBookDayItemBean : RecommendBaseItemBean() {
    var name: String? = null
    var id: String? = null
    var businessType: String? = null
    var totalPlayNum: String? = null
    var shelfPicture: String? = null
    var buyNum: String? = null
}
