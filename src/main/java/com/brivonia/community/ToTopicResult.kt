/*
 * Narrows a parsed pair to a BaseResult holding a TopicChildBean list, the input that
 * FirstTopicMerger takes, copying code and message.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

object ToTopicResult :
    (Pair<String, BaseResult<Any?>>) -> BaseResult<List<TopicChildBean>>{
    override fun invoke(pair: Pair<String, BaseResult<Any?>>): BaseResult<List<TopicChildBean>> {
        val result = BaseResult<List<TopicChildBean>>()
        result.code = pair.second.code
        result.message = pair.second.message
        //转换
        if (pair.second.data is MutableList<*>)
            result.data = pair.second.data as MutableList<TopicChildBean>
        return result
    }
}
