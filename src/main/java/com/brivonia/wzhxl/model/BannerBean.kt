/*
 * Holds one banner; numeric ids and types default to 0, and jumpUrl and picture stay null when
 * absent.
 */
package com.brivonia.wzhxl.model

class BannerBean {
    var businessId:Int = 0
    var businessType:Int = 0
    var id: Int = 0
    var jumpUrl: String? = null
    var ordinal: Int = 0
    var pageBlockId: Int = 0
    var pageConfigId: Int = 0
    var picture: String? = null
    var sourceType: Int = 0
}
