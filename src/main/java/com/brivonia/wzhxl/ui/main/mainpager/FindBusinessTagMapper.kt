package com.brivonia.wzhxl.ui.main.mainpager

import callback.ResultCallback
import com.brivonia.wzhxl.model.ParentInteretingBean
import com.melrenia.des.base.BaseResult

class FindBusinessTagMapper(
    private val actionString: ResultCallback?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<ParentInteretingBean> {
    override fun invoke(response: Pair<String, BaseResult<Any>>): BaseResult<ParentInteretingBean> {
        val bean = BaseResult<ParentInteretingBean>()
        bean.setCode(response.second.getCode())
        bean.setMessage(response.second.getMessage())
        // Only a single bean is carried over; list or string data leaves the mapped data unset.
        if (response.second.getData() is ParentInteretingBean) {
            bean.setData(response.second.getData() as ParentInteretingBean)
        }
        // The callback sees the raw string and the mapped result before they move downstream.
        actionString?.invoke(response.first, bean)
        return bean
    }
}
