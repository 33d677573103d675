/*
 * Result callback that ignores any string result it receives.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult

object UpLoadNoopHandler : (BaseResult<String>) -> Unit {

    override fun invoke(result: BaseResult<String>) {
    }

}
