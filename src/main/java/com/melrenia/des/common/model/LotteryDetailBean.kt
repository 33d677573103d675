/*
 * Holds one lottery's details: its records, times as text and as Long, state, countdown and join
 * type.
 */
package com.melrenia.des.common.model

class LotteryDetailBean {
    var id: String? = null
    var recordList: List<RecordListLotteryBean>? = null
    var sendContent: String? = null
    var startTime: String? = null
    /**
     * Separate from endTime; nothing here keeps the two in sync.
     */
    var endTimeLong: Long? = null
    var endTime: String? = null
    var lotteryState: String? = null
    var openCountdown: String? = null
    var joinType: String? = null
    var currentDate: String? = null
    var remainTime: Long? = null
}
