/*
 * Holds one nullable KJXL_COURSE flag with no default, so callers must pass it.
 */
package com.melrenia.des.common.model

data class ChannelFocuBean(var KJXL_COURSE: Boolean? )
