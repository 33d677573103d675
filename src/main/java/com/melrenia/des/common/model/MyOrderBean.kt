/*
 * Holds per-user counts as strings; eight default to "0", while couponNum, newCoupon and
 * msgUnReadCount start null.
 */
package com.melrenia.des.common.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming these fields.
 */
@Keep
data class MyOrderBean(
    var articleCollectNums: String? = "0",
    var courseOrderNums: String? = "0",
    var cpOrderNums: String? = "0",
    var qaTotalNums: String? = "0",
    var zixunGroupNums: String? = "0",
    var zixunOrderNums: String? = "0",
    var couponNums: String? = "0",
    var earnings: String? = "0",
    var couponNum: String? = null,
    var newCoupon: Boolean? = null,
    var msgUnReadCount: String?  = null
)
