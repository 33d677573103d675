package com.brivonia.wzhxl.model

import d5.g_2

/**
 * Both fields are nullable and independent, so either may be absent.
 */
class NetHomeBean {
    /**
     * Star projection: readers only see the type parameter's upper bound.
     */
    var pubulish: g_2<*>? = null
    var homePageConfigBean: HomeConfigBean? = null
}
