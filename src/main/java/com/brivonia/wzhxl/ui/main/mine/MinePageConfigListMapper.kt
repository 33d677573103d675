/*
 * Appends the data list of each page-config result to a list shared through a Ref, and returns
 * that same list instance.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.model.HomeMainPageBean
import com.melrenia.des.base.BaseResult
import kotlin.jvm.internal.Ref

internal class MinePageConfigListMapper(private val list: Ref.ObjectRef<MutableList<HomeMainPageBean>>) :
    (BaseResult<MutableList<HomeMainPageBean>>) -> MutableList<HomeMainPageBean> {
    override fun invoke(it: BaseResult<MutableList<HomeMainPageBean>>): MutableList<HomeMainPageBean> {
        // Null data leaves the list unchanged. Calls accumulate, so repeated items are kept.
        it.data?.let { list.element.addAll(it) }
        return list.element
    }
}
