/*
 * Pairs a required componentName with a HomeConfigBean that stays null unless passed.
 */
package com.brivonia.wzhxl.model

class MainPagerBean(
    var componentName: String,
    var configBean: HomeConfigBean? = null
)
