/*
 * Callback that pins a message at the top of the live word view, skipping it when the view is
 * absent.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.MsgInfoBean

class UpdateMsgTopHandler(private val activity: LiveActivity) : Function1<MsgInfoBean, Unit> {
    override fun invoke(p1: MsgInfoBean) {
        activity.binding?.liveWordView?.addMsgTop(activity, p1)
    }
}
