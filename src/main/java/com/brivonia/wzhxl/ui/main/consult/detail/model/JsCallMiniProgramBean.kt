/*
 * Holds a nullable integer type, a path and a user name, all starting null.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.model

class JsCallMiniProgramBean {
    var miniProgramType: Int? = null
    var path: String? = null
    var userName: String? = null
}
