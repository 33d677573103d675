/*
 * Describes a course for display. Nearly every value, counts and prices included, is kept as a
 * nullable String, so callers parse numbers themselves. Only isFreePrice is a Boolean, and
 * features and latestStage nest other beans.
 */
package com.brivonia.wzhxl.model

//课程
class CourseItemBean {
    var id: String? = null
    var name: String? = null
    var introduction: String? = null
    var periodNum: String? = null//节数
    var price: String? = null//售卖
    var textNumb: String? = null
    var textNumbTwo: String? = null
    var ranking: String? = null
    var rankingString: String? = null
    var buyNum: String? = null
    var originalPrice: String? = null
    var listView: String? = null
    var businessType: String? = null
    /**
     * The is prefix gives this property the Kotlin getter isFreePrice and the setter setFreePrice.
     */
    var isFreePrice = false
    var secondaryHighlightTagId: String? = null
    var secondaryHighlightTagName: String? = null
    var totalPlayNum: String? = null
    var buyed: String? = null
    var haveFreePeriods: String? = null
    var haveFreePeriodsString: String? = null
    var recommendReason: String? = null
    var courseTeacher: String? = null
    var features: List<MarketConfigFeatureBean>? = null
    var latestStage: StageBean? = null//节
    var courseType: String? = null
    var courseTypeString: String? = null
}
