/*
 * Holds one nullable Int per notification category, each null until assigned.
 */
package com.melrenia.des.common.model

class NotifySettingBean {
    var BENEFITS:Int? = null
    var BUTTERFLY_TASK:Int? = null
    var COMMUNITY_INTERACTION:Int? = null
    var CONSULT_SERVICE:Int? = null
    var INTEREST_CONTENT:Int? = null
    var LEARNING:Int? = null
    var PERSONALIZED_RECOMMEND:Int? = null
}
