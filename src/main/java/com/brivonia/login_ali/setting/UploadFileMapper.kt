/*
 * Converts the parser's pair into a string-typed BaseResult. It copies code and message, and keeps
 * data only when data is a String. It reports the pair's first element and the new result to
 * actionString before returning the result.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult

class UploadFileMapper(
    private val actionString: ((String, BaseResult<String>) -> Unit)?,
) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {

    override fun invoke(data: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>().apply {
            code = data.second.code
            message = data.second.message
            if (data.second.data is String)
                this.data = data.second.data as String
        }
        actionString?.invoke(data.first, result)
        return result
    }

}
