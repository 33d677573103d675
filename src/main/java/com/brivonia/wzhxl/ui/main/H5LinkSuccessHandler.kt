package com.brivonia.wzhxl.ui.main

import com.melrenia.des.base.BaseResult

/**
 * 功能：处理 geth5link 接口的成功响应
 */
class H5LinkSuccessHandler(private val onSuccess: (String?) -> Unit) : (BaseResult<String>) -> Unit {

    /**
     * data can be null when the mapper dropped data that was not a String.
     */
    override fun invoke(result: BaseResult<String>) {
        onSuccess(result.data)
    }
}
