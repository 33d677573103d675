/*
 * Re-types the parsed half of a pair as a bean-list result, copying its code and message
 * unchanged.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveInteractionBean

internal object LiveConfigListResult :
    (Pair<String, BaseResult<Any>>) -> BaseResult<List<LiveInteractionBean>> by {
        BaseResult<List<LiveInteractionBean>>().apply {
            code = it.second.code
            message = it.second.message
            // Non-list data, such as a raw string from the parser, is left unset here.
            if (it.second.data is MutableList<*>) {
                data = it.second.data as MutableList<LiveInteractionBean>
            }
        }
    }
