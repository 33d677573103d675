/*
 * Builds a fresh BaseResult<String> from the pair's second element, keeping code and message; a
 * list or bean in data leaves the new data unset.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import com.melrenia.des.base.BaseResult

internal object ResultToStringMapperAlt:
    Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {

    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<String>{
        return  BaseResult<String>().also {
            it.code = pair.second.code
            it.message = pair.second.message
            if(pair.second.data is String){ //取的数据必须是 String，否则返回空
                it.data =  (pair.second.data) as String
            }
        }
    }
}
