/*
 * Data class of nullable configuration strings: two code URLs, field, name, playback settings and
 * a subscription id.
 */
package com.melrenia.des.common.model

data class FinishPublicConfig (
    var KJXL_QINZIKE_codeUrl:String?=null,
    var KJXL_ZAODU_codeUrl:String?=null,
    var field: String? = null,
    var havePlayback:String?=null,
    var name: String? = null,
    var playbackType: String? = null,
    var subscribeConfigId: String? = null,
    var varue: String? = null,
)
