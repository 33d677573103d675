package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.HotKeyBean

/**
 * Stateless no-op consumer for results needing no further handling.
 */
object HotKeysEmptyHandler : Function1<BaseResult<List<HotKeyBean>>, Unit> {
    override fun invoke(result: BaseResult<List<HotKeyBean>>) {
        // Nothing to do for an empty result
    }
}
