/*
 * Keep-annotated so shrinkers retain it; holds a nullable coupon status.
 */
package com.melrenia.des.common.model

import androidx.annotation.Keep

@Keep
data class CouponBean(
    var status:String?=null,
)
