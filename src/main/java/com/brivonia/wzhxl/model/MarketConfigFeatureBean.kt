/*
 * Holds a feature name and description, as listed in HotTestItemBean features.
 */
package com.brivonia.wzhxl.model

class MarketConfigFeatureBean {

    var name: String? = null
    var desc: String? = null


}
