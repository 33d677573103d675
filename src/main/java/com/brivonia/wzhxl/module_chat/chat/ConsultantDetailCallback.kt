/*
 * Opens a popup from the dialog_consult_sent layout. ConsultantPopupInit fills it, because its
 * generated binding matches that layout, using the consultant detail received here.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.ConsultantDetailMsgBean
import com.melrenia.des.utils.createPop

import com.brivonia.wzhxl.module_chat.R

class ConsultantDetailCallback(private val activity: BaseChatActivity):(ConsultantDetailMsgBean) -> Unit {
    override fun invoke(consultDetail: ConsultantDetailMsgBean) {
        activity.createPop(R.layout.dialog_consult_sent, true, ConsultantPopupInit(activity, consultDetail))
    }
}
