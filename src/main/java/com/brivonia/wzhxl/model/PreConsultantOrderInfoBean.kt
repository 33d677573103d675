/*
 * Wraps a nullable list of PreConsultantBean entries, so a null list and an empty list stay
 * distinct.
 */
package com.brivonia.wzhxl.model

class PreConsultantOrderInfoBean {
    var list: List<PreConsultantBean>? = null
}
