/*
 * Groups a named page's blocks with its custom config string and flow settings.
 */
package com.brivonia.wzhxl.model

class HomePageConfigBean {
    var name: String? = null
    var pageBlockList: List<HomeConfigBean>? = null
        private set
    var customConfig: String? = null
    var flow: CustomConfigBean? = null
}
