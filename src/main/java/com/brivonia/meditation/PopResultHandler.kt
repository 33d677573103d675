/*
 * Hands the chosen pop to the activity and then asks it to show. The bean is stored first so
 * showPriorityPop can see it, and it must not be null.
 */
package com.brivonia.meditation

import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.toJson

class PopResultHandler(private val mainActivity: MeMainActivity): Function1<PopPriorityBean?,Unit> {
    override fun invoke(theOne: PopPriorityBean?) {
        LogUtils.logd("getPop getClipboardFirstString theOne=" + toJson(theOne))
        mainActivity.setOnPopPriorityBean(theOne!!)
        mainActivity.showPriorityPop()
    }

}
