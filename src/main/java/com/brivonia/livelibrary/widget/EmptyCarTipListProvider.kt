/*
 * Supplies a new, empty, mutable MsgInfoBean list each time it is invoked.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.common.model.MsgInfoBean

internal object EmptyCarTipListProvider : () -> MutableList<MsgInfoBean> {
	override fun invoke(): MutableList<MsgInfoBean> = mutableListOf()
}
