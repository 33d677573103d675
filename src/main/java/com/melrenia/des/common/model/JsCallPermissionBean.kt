/*
 * Describes one permission entry that can be shown as a multi-type adapter item.
 */
package com.melrenia.des.common.model

import java.io.Serializable
import com.chad.library.adapter.base.entity.MultiItemEntity

class JsCallPermissionBean : Serializable, MultiItemEntity {
    var name: String? = null
    var tip: String? = null
    var action: String? = null
    var isPermission: Int? = 0
    var type: String? = null
    /**
     * Java serialization skips this field, so it is null after deserializing.
     */
    @Transient
    var permissionName: List<String>? = null
    var permissName: String? = null
    override fun getItemType(): Int {
        return -255
    }
}
