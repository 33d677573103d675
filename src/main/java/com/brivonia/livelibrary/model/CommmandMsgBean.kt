/*
 * Holds a command message's extra payload as a nullable MsgInfoExtraBean.
 */
package com.brivonia.livelibrary.model

import com.melrenia.des.common.model.MsgInfoExtraBean

class CommmandMsgBean {
    var extra: MsgInfoExtraBean? = null
}
