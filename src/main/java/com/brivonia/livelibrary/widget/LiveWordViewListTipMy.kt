/*
 * Supplies a new, empty, mutable list of messages on each call.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.common.model.MsgInfoBean

object LiveWordViewListTipMy: () -> List<MsgInfoBean> {
    override fun invoke(): List<MsgInfoBean> {
        return mutableListOf();
    }

}
