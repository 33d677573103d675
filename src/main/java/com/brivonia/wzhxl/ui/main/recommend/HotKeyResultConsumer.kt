/*
 * Success callback for a HotKeyBean list result; it reads nothing from the result and changes no
 * state or view.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.HotKeyBean
import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

object HotKeyResultConsumer : Consumer<BaseResult<List<HotKeyBean>>> {
    
    override fun accept(result: BaseResult<List<HotKeyBean>>) {
        // The result is ignored.
    }
}
