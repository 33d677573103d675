/*
 * Data class wrapping one nullable dypnsAppSecret string, defaulting to null.
 */
package com.melrenia.des.common.model

data class ChannelConfigInfoBean(
        var dypnsAppSecret :String ?= null
)
