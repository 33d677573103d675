/*
 * Holds total and assessment message counts as nullable strings rather than numbers.
 */
package com.brivonia.wzhxl.model

class MsgNumBean {

    var totalNum: String? = null

    var assessmentNum:String? = null
}
