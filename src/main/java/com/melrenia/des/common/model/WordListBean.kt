/*
 * List item model that can be serialized and shown in a multi-type adapter.
 */
package com.melrenia.des.common.model

import java.io.Serializable
import com.chad.library.adapter.base.entity.MultiItemEntity

class WordListBean : MultiItemEntity, Serializable {
    var special: Int? = null
    var userKey: String? = null
    var agreetName: String? = null
    var message: String? = null
    var id: Int? = null
    var isSelect = false
    var agreetBean: AgreetBean? = null
    /**
     * Returns adapterType as the view type, so changing that field (default 50) changes how the
     * adapter classifies this item.
     */
    override fun getItemType(): Int = adapterType

    var adapterType = 50
}
