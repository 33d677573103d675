/*
 * Type, first button and tip start null, while the second button text and the title have fixed
 * Chinese defaults.
 */
package com.brivonia.wzhxl.model

class PracticeDialogBean {
    var type: String? = null
    var bottonOne: String? = null
    var bottonTwo: String = "退出练习"
    var tip: String? = null
    var title: String = "温馨提示"
}
