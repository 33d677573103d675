/*
 * Holds height, width, x and y as strings, plus a tip.
 */
package com.melrenia.des.common.model

class ExpandInfoBean {
    var height: String? = null
    var width: String? = null
    var x: String? = null
    var y: String? = null
    var tip: String? = null
    constructor()
}
