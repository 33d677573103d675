/*
 * Converts an untyped result pair into a typed user result, copying code and message and keeping
 * data only when it is a UserInfoBean.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean

class SettingPresenterGetLatestWechatUserExecuteDefault6(
	private val actionString: ((String, BaseResult<UserInfoBean>) -> Unit)?
) :
	(Pair<String, BaseResult<Any>>) -> BaseResult<UserInfoBean> {
	override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<UserInfoBean> {
		val result = BaseResult<UserInfoBean>()
		result.code = it.second.code
		result.message = it.second.message
		val obj = it.second.data
		// A list or raw string from parsing leaves data unset instead of failing a cast.
		if (obj is UserInfoBean) {
			result.data = obj
		}
		// actionString sees the pair's first string with the typed result before it is returned.
		actionString?.invoke(it.first, result)
		return result
	}
}
