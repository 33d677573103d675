/*
 * Converts a parsed (raw string, loose result) pair into a BaseResult<Boolean> by copying the code
 * and message and keeping the data only when it is a Boolean.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult

class InterestedTagsResultMapper(

    private val actionString: Function2<String, BaseResult<Boolean>, Unit>?

) : Function1<Pair<String, BaseResult<Any>>, BaseResult<Boolean>> {

    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<Boolean> {

        val result = BaseResult<Boolean>()

        result.code = pair.second.code

        result.message = pair.second.message

        // Any other data, such as a list or a raw string from the parser, leaves data unset.
        if (pair.second.data is Boolean) {

            result.data = pair.second.data as Boolean

        }

        // actionString sees the raw string and the new result before the result is returned.
        actionString?.invoke(pair.first, result)

        return result

    }

}
