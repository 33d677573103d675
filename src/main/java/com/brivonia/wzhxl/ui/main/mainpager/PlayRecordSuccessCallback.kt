/*
 * A shared function object that takes a string result and discards it.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult

internal object PlayRecordSuccessCallback : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        // 播放记录的结果无需处理
    }

}
