/*
 * Holds a nullable Observable of any type beside a nullable HomeConfigBean.
 */
package com.brivonia.wzhxl.model

import io.reactivex.Observable

class NetHomeBean {
    var pubulish: Observable<*>? = null
    var homePageConfigBean: HomeConfigBean? = null
}
