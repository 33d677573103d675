package com.brivonia.wzhxl.module_chat.chat.talk

import com.brivonia.wzhxl.module_chat.chat.PresenterChat
import com.melrenia.des.common.model.LastWorkStateBean
import com.melrenia.des.utils.ManageWord
import kotlin.jvm.internal.Ref

private class WorkStateChoice(private val workStateBean: LastWorkStateBean?, private val activity: TChatActivity,
                              private val stringUid: Ref.ObjectRef<String>): (Int) -> Unit {
    override fun invoke(index: Int) {
        // Flagged and saved before branching, so the offline popup counts as shown for every
        // index.
        if (workStateBean != null) workStateBean.showOfflinePop = true
        ManageWord.update(workStateBean)
        // Index 1 scrolls to 1 at once. Any other index first updates the online status to "1",
        // and the fallback then scrolls to 0.
        if (index == 1) {
            activity.setScrollPosition(1)
            activity.updateMsgReceipt(stringUid.element)
        } else {
            val fallback = WorkStateFallbackAction(activity, stringUid)
            (activity.mPresenter as PresenterChat).updateOnlineStatus("1", fallback)
        }
    }
}
