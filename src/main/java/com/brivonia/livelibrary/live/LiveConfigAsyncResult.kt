/*
 * Re-types the parsed half of a pair as a string result, copying its code and message unchanged.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

internal object LiveConfigAsyncResult :
    (Pair<String, BaseResult<Any>>) -> BaseResult<String> by {
        BaseResult<String>().apply {
            code = it.second.code
            message = it.second.message
            // Non-string data is dropped, so data stays unset.
            if (it.second.data is String) {
                data = it.second.data as String
            }
        }
    }
