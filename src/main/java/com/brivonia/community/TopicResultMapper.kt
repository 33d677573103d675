/*
 * Converts a parsed topic pair into a BaseResult of TopicBean lists by copying code and message;
 * data is kept only when it is a mutable list, so raw strings leave it unset.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

internal object TopicResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<List<TopicBean>> {

    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<List<TopicBean>> {
        val result = BaseResult<List<TopicBean>>()
        result.code = pair.second.code
        result.message = pair.second.message
        val data = pair.second.data
        if (data is MutableList<*>) {
            result.data = data as MutableList<TopicBean>
        }
        return result
    }
}
