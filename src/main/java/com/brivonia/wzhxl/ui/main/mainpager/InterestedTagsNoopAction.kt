/*
 * Result handler whose invoke does nothing with the result it receives.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult

object InterestedTagsNoopAction : Function1<BaseResult<Boolean>, Unit> {
    override fun invoke(result: BaseResult<Boolean>) {
    }
}
