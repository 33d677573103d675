/*
 * Mutable holder for a consultant studio's short name and type.
 */
package com.melrenia.des.common.model

class ConsultantDetailStudioBean {
    var shortName: String? = null
    var type: String? = null

    constructor() {}
}
