/*
 * Narrows a BaseResult<Any> from a string/result pair into a BaseResult<Boolean>, copying code and
 * message as they are. It hands the pair's string and the new result to actionString, when one is
 * set, before returning it.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

class LoginPresenterEmailCheckSendCodeInlinedExecuteDefault6(
    private val actionString: ((String, BaseResult<Boolean>) -> Unit)?
) : kotlin.jvm.functions.Function1<Pair<String, BaseResult<Any>>, BaseResult<Boolean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<Boolean> {
        val baseResult = BaseResult<Boolean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        if (null != it.second.data) {
            val data = it.second.data
            // Only an actual Boolean is copied; a String such as "true" is not, and data keeps
            // whatever a new BaseResult starts with.
            if (data is Boolean) {
                baseResult.data = data
            }
        }
        actionString?.invoke(
            it.first,
            baseResult
        )

        return baseResult

    }
}
