/*
 * Holds a single nullable string, happenPay, which starts as null.
 */
package com.melrenia.des.common.model

class ArgRouterBean {
    var happenPay: String? = null
}
