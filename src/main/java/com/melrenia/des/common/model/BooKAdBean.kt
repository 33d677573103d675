/*
 * Pairs version and update-flag strings with a nullable list of AdBean.
 */
package com.melrenia.des.common.model

class BooKAdBean {
    var versionCode: String? = null
    var needUpdate: String? = null
    var adList : List<AdBean>?= null


}
