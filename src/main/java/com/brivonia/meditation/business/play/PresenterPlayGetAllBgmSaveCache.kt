/*
 * Replaces the cached BgmBean set with a new list, then forwards that same list to onSuccess.
 */
package com.brivonia.meditation.business.play

import app.box.BoxManager
import com.melrenia.des.common.model.BgmBean

internal class PresenterPlayGetAllBgmSaveCache(private val onSuccess: (List<BgmBean>?) -> Unit) : (List<BgmBean>?) -> Unit {
    override fun invoke(list: List<BgmBean>?) {
        //保存到数据库中去
        BoxManager.getBgmBox()?.removeAll()
        // Clearing first leaves the cache holding only this list, not a merge with older entries.
        BoxManager.getBgmBox()?.put(list)
        onSuccess.invoke(list)
    }
}
