/*
 * Result callback with an empty body, for places that need a handler but have nothing to do with
 * the result.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BooKAdBean

internal object BooKAdNoOpAction : (BaseResult<BooKAdBean>) -> Unit {
    override fun invoke(result: BaseResult<BooKAdBean>) {
        // 不处理默认回调
    }
}
