package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.HotKeyBean
import com.melrenia.des.base.BaseResult
import i5.d_2

/**
 * Success handler for hot-key results; no field of the result is read.
 */
object HotKeyResultConsumer : d_2<BaseResult<List<HotKeyBean>>> {
    
    override fun accept(result: BaseResult<List<HotKeyBean>>) {
        // The result is ignored.
    }
}
