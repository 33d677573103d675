/*
 * Converts a parsed pair into BaseResult<VipUserBean> and copies code and message. Data is set
 * only when the parser produced a VipUserBean and otherwise stays at BaseResult's default.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean
import io.reactivex.functions.Function
import kotlin.Pair

object VipUserResultMapper : Function<Pair<String, BaseResult<Any>>, BaseResult<VipUserBean>> {
    
    override fun apply(it: Pair<String, BaseResult<Any>>): BaseResult<VipUserBean> {
        val result = BaseResult<VipUserBean>()
        result.code = it.second.code
        result.message = it.second.message
        // A list or raw string produced by the parser fails this type check, so data is left
        // untouched.
        if (it.second.data is VipUserBean) {
            result.data = it.second.data as VipUserBean
        }
        return result
    }
}
