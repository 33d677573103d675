/*
 * Singleton result callback that accepts a BaseResult and does nothing with it.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult

object UpLoadFileNoopHandler : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        // 默认不处理数据回调
    }
}
