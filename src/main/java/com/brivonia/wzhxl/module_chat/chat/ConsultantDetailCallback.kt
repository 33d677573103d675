package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.ConsultantDetailMsgBean
import com.melrenia.des.utils.createPop

import com.brivonia.wzhxl.module_chat.R.layout as LayoutIds

/**
 * Shows the consultant send popup; ConsultantPopupInit binds it once its view exists.
 */
class ConsultantDetailCallback(private val activity: BaseChatActivity):(ConsultantDetailMsgBean) -> Unit {
    override fun invoke(consultDetail: ConsultantDetailMsgBean) {
        activity.createPop(LayoutIds.dialog_consult_sent, true, ConsultantPopupInit(activity, consultDetail))
    }
}
