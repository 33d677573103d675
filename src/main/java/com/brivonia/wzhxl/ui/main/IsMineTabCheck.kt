/*
 * Reports whether the wrapped tab is named "我的", by exact string match.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.common.model.HomeTabBean

// IsMineTabCheck.kt 文件
class IsMineTabCheck(private val bean: HomeTabBean) : () -> Boolean {
    override fun invoke(): Boolean = bean.name == "我的"
}
