/*
 * Holds a nullable integer price and a nullable show flag, both starting null.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.model

class PreConsultantBean {
    var price: Int? = null
    var isShow: Boolean? = null
}
