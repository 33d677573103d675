/*
 * Pop-up data with links, image, time window and config text, plus two transient objects that code
 * fills, since Gson's defaults skip transient fields.
 */
package com.melrenia.des.common.model

import com.melrenia.des.common.uplog.UpPropertyBean

class PopBean {

    var popUrl: String? = null
    var linkUrl: String? = null
    var imgUrl: String? = null

    var endTime: String? = null
    var startTime: String? = null
    var id: String? = null
    var displayType: Int? = null
    var name: String? = null
    var content: String? = null
    var marketConfig: String? = null

    var routeInfo : String ?= null

    @Transient
    var marketConfigPopBean: MarketConfigPopBean? = null

    @Transient
    var upProp : UpPropertyBean?= null

}
