/*
 * Serializable holder of one optional string per app market name.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class MarketBean : Serializable {
    // 华为
    var huawei: String? = null
    var vivo: String? = null
    var xiaomi: String? = null
    var honor: String? = null
    var oppo: String? = null
    var other: String? = null
}
