/*
 * Last step of the pop chain: it logs the chosen bean, stores it on the activity, then asks the
 * activity to show it.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.toJson

internal class PriorityPopShower(
    private val mainActivity: ComposeMainActivity,
) : Function1<PopPriorityBean?, Unit> {
    override fun invoke(theOne: PopPriorityBean?) {
        LogUtils.logd("getPop getClipboardFirstString theOne=${toJson(theOne)}")
        // A null bean makes the !! throw before anything is stored or shown.
        mainActivity.setOnPopPriorityBean(theOne!!)
        mainActivity.showPriorityPop()
    }
}
