/*
 * Mutable holder for one lottery record: config id, reward and winning states, current-user flag.
 */
package com.melrenia.des.common.model

class RecordListLotteryBean {
    var lotteryConfigId: String? = null

    /**
     * 奖励发放状态
     */
    var rewardState: String? = null

    /**
     * 中奖状态
     */
    var winningState: String? = null

    /**
     * 是否是当前用户
     */
    var currentUser: Boolean? = null

}
