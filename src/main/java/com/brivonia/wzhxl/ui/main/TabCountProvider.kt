/*
 * Gives the current tab count, reading mainList on each call so the count follows changes to the
 * list.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.runtime.State
import com.melrenia.des.common.model.HomeTabBean

// TabCountProvider.kt 文件
class TabCountProvider(private val mainList: State<List<HomeTabBean>>) : () -> Int {
    override fun invoke(): Int = mainList.value.size
}
