/*
 * Built from id and name; tagDesc defaults to null and isSelect starts false.
 */
package com.brivonia.wzhxl.model

class  InteretingBean(var id: Int?, var name: String?, var tagDesc: String? = null) {

    var level: String? = null

    var type: String? = null

    var isSelect: Boolean = false
}
