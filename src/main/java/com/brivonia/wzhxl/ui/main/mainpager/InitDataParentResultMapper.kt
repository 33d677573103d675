/*
 * Narrows a parsed pair to a typed single-bean result. Data is copied only when it is one
 * ParentInteretingBean, so lists or raw text leave it unset.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.ParentInteretingBean
import com.melrenia.des.base.BaseResult

val InitDataParentResultMapper: (Pair<String, BaseResult<Any?>>) -> BaseResult<ParentInteretingBean> = {
    val result = BaseResult<ParentInteretingBean>()
    result.code = it.second.code
    result.message = it.second.message
    if (it.second.data is ParentInteretingBean) {
        result.data = it.second.data as ParentInteretingBean
    }
    result
}
