/*
 * Result callback that ignores the BaseResult it receives and does nothing.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult

object LikeEmptyAction:(BaseResult<String>) -> Unit{
    override fun invoke(p1: BaseResult<String>) {
    }

}
