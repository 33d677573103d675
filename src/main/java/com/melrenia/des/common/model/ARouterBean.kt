/*
 * A serializable routing payload with target type, URL, business identifiers, an extra block and a
 * source that defaults to 0.
 */
package com.melrenia.des.common.model

import java.io.Serializable

open class ARouterBean : Serializable {
    var businessId: String? = null
    var type: String? = null
    var eventkey: String? = null
    var eventname: String? = null
    var url: String? = null
    var businessType: Int? = null
    var extra: ARouterExtraBean? = null
    var soure: Int? = 0
    /**
     * Because this field is transient, Java serialization skips special, so a deserialized copy
     * has it null.
     */
    @Transient
    var special: Any? = null

}
