/*
 * Holds an avatar and a nickname with three Boolean flags that all start false.
 */
package com.brivonia.wzhxl.model

class TreeUserBean {
    var avatar: String? = null
    var nickname: String? = null
    var isChoose: Boolean = false
    var isChange: Boolean = false
    var isChangeLast: Boolean = false
}
