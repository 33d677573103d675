/*
 * Two nullable strings, alloc and code, each null until assigned.
 */
package com.brivonia.wzhxl.model

//裂变信息
class FissionInfoBean {
    var alloc: String? = null
    var code: String? = null
}
