/*
 * No-op callback that accepts any MsgBean result, null included, and does nothing with it.
 */
package com.brivonia.login_ali.msg

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgBean

class PresenterMsgGetListInlinedDefault8 : Function1<BaseResult<out MsgBean>?, Unit> {
	override fun invoke(it: BaseResult<out MsgBean>?) {}
}
