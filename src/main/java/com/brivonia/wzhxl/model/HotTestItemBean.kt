/*
 * Holds the display data of one hot test listing. Most fields are nullable strings, so callers
 * must parse prices, counts and ranking themselves.
 */
package com.brivonia.wzhxl.model

class HotTestItemBean {

    var name: String? = null
    var describe: String? = null
    var sellingPrice: String? = null
    var textNumb: String? = null
    var price: String? = null
    var originalPrice: String? = null
    var reportSize: String? = null
    var testTotal: String? = null
    /**
     * Defaults to false, unlike the nullable fields around it.
     */
    var isFreePrice: Boolean = false
    var secondaryHighlightTagName: String? = null
    var listPicture: String? = null

    var questionNum: String? = null

    var scalePoolId: String? = null

    var ranking: String? = null

    /**
     * Null when absent; each entry is a name and description pair.
     */
    var features: List<MarketConfigFeatureBean>? = null

    var rankingString: String? = null

}
