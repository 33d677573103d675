/*
 * Unwraps a BaseResult and passes only its possibly null data to the supplied callback, dropping
 * code and message.
 */
package com.brivonia.wzhxl.utils

import com.brivonia.wzhxl.model.ActivityInfoBean
import com.melrenia.des.base.BaseResult

class ConfigDataCallback(private val configdata: (ActivityInfoBean?) -> Unit) : Function1<BaseResult<ActivityInfoBean>, Unit> {
    override fun invoke(result: BaseResult<ActivityInfoBean>) {
        configdata.invoke(result.data)
    }
}
