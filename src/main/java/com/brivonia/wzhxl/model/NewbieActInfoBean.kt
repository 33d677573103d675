/*
 * Mutable holder of nullable activity flags, day and reward counts, display texts and a nested
 * UserAudioNewbieActInfoBean, all starting null except one flag.
 */
package com.brivonia.wzhxl.model

class NewbieActInfoBean {
    var canAccess: Boolean? = null
    var canJoin: Boolean? = null
    var activityDays: Int? = null
    var experienceDays: Int? = null
    var rewardsTimes: Int? = null
    var status: String? = null


    var tipText: String?=null
    var butText: String?=null
    var sutText: String?=null
    var titleText: String?=null
    var typeState: Int? = null
    /**
     * This is the only non-null field here, and it starts true.
     */
    var newText: Boolean=true
    var isOnActivity: Boolean? = null
    var isOpen: Boolean? = null

    var userAudioNewbieActInfo: UserAudioNewbieActInfoBean? = null

}
