/*
 * No-op callback that ignores any result, null included.
 */
package com.brivonia.login_ali.msg

import com.melrenia.des.base.BaseResult

class PresenterMsgDeleteInlinedDefault8 : Function1<BaseResult<String?>?, Unit> {
	override fun invoke(it: BaseResult<String?>?) {}
}
