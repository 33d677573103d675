/*
 * Copies code and message from the parsed pair into a typed config result and keeps data only when
 * it is an MqttConfigBean; the pair's string is ignored.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MqttConfigBean

object LiveConfigResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<MqttConfigBean> {
    override operator fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<MqttConfigBean> {
        val result = BaseResult<MqttConfigBean>()
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is MqttConfigBean) {
            result.data = it.second.data as MqttConfigBean
        }
        return result
    }
}
