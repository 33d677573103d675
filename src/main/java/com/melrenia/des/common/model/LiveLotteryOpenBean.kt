/*
 * Stores, through ObjectBox, a user key linked to live and lottery config ids and an end time.
 */
package com.melrenia.des.common.model

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Keep
@Entity
class LiveLotteryOpenBean {
    @Id
    var boxId: Long? = null
    var liveConfigId: String? = null
    var lotteryConfigId: String? = null
    var userkey: String? = null
    var endTimeLong: Long? = null
}
