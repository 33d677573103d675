/*
 * Converts an untyped result pair into a typed version result, copying code and message and
 * keeping data only when it is an APPVersionBean.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean

class SettingPresenterGetAppVersionExecuteDefault6(
	private val actionString: ((String, BaseResult<APPVersionBean>) -> Unit)?
) :
	(Pair<String, BaseResult<Any>>) -> BaseResult<APPVersionBean> {
	override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<APPVersionBean> {
		val result = BaseResult<APPVersionBean>()
		result.code = it.second.code
		result.message = it.second.message
		val obj = it.second.data
		// Any other data, such as a list or raw text, leaves data unset rather than failing a
		// cast.
		if (obj is APPVersionBean) {
			result.data = obj
		}
		// actionString sees the pair's first string with the typed result before it is returned.
		actionString?.invoke(it.first, result)
		return result
	}
}
