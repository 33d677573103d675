package com.brivonia.wzhxl.model

/**
 * The practice (dp) membership detail of the current user; status 2 means member.
 */
class PraticeUserDetailBean {
    var status: String? = null
}
