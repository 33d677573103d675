/*
 * Groups three nullable lists of InteretingBean under separate keys.
 */
package com.brivonia.wzhxl.model

class ParentInteretingBean {
    var userTag: List<InteretingBean>? = null
    var like: List<InteretingBean>? = null
    var target: List<InteretingBean>? = null
}
