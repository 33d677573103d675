/*
 * Holds a nullable AdBean list alongside update and version strings.
 */
package com.brivonia.wzhxl.model

class BooKAdBean {
    var adList: List<AdBean>? = null
    var needUpdate: String? = null
    var versionCode: String? = null

}
