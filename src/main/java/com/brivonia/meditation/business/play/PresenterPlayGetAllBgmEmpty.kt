/*
 * Supplies a BgmBean list result callback that deliberately does nothing when invoked.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BgmBean

/**
 * 空函数
 * */
object PresenterPlayGetAllBgmEmpty : (BaseResult<List<BgmBean>?>) -> Unit {
    override fun invoke(data: BaseResult<List<BgmBean>?>) {
    }
}
