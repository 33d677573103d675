/*
 * Serializable body of a referenced message: content text, an extra string and an extra bean.
 */
package com.melrenia.des.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ReferContentItemBean:Serializable {
    var contentExtraBean: ReferContentExtraBean? = null
    var content: String? = null
    var extra: String? = null
}
