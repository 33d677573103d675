/*
 * Holds one hot recommendation entry on top of RecommendBaseItemBean, with nullable picture, text
 * and link fields and an optional ARouterBean route.
 */
package com.brivonia.wzhxl.model

import com.melrenia.des.common.model.ARouterBean

class HotRecommendItemBean : RecommendBaseItemBean() {

    var id: String? = null
    var picture: String? = null
    var bannerPicture : String? = null
    var title: String? = null
    var headLineStatus : String? = null
    var intro : String? = null
    var jumpUrl : String? = null

    var route: ARouterBean?= null
}
