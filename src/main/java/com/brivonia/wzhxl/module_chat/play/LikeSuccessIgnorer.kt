/*
 * Success callback that accepts the mapped like result and does nothing with it.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PracticeSubVideoBean

internal object LikeSuccessIgnorer : (BaseResult<List<PracticeSubVideoBean>>) -> Unit {
    override fun invoke(result: BaseResult<List<PracticeSubVideoBean>>) = Unit
}
