/*
 * Ignores the incoming result and reads every stored BgmBean from the local box, handing that list
 * to onSuccess.
 */
package com.brivonia.meditation.business.play

import app.box.BoxManager
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BgmBean

/**
 * 从数据库读取全部bgm
 * */
internal class PresenterPlayGetAllBgmFromCache(private val onSuccess: (List<BgmBean>?) -> Unit) : (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
        // A missing box yields null, which reaches onSuccess unchanged.
        val list = BoxManager.getBgmBox()?.all
        onSuccess.invoke(list)
    }
}
