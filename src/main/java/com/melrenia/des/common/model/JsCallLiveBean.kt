/*
 * Holds one nullable live configuration id, with data class value equality.
 */
package com.melrenia.des.common.model

data class JsCallLiveBean(
    var liveConfigId: String? = null
)
