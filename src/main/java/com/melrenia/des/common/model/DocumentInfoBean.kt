/*
 * Holder for a single nullable meditation type code.
 */
package com.melrenia.des.common.model

class DocumentInfoBean {
    var meditationType: Int? = null
    constructor() {}
}
