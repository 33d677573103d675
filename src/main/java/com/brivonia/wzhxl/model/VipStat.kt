/*
 * Holds five nullable strings; expireTime is text, not a parsed time.
 */
package com.brivonia.wzhxl.model

class VipStat {
    var status: String? = null
    var title: String? = null
    var subtitle: String? = null
    var expireTime: String? = null
    var buttonText: String? = null
}
