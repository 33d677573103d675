/*
 * Copies code and message from the pair's result into a new typed result and keeps data only when
 * it is a StreamStateBean, so other data is dropped while the status fields carry over.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.model.StreamStateBean
import com.melrenia.des.base.BaseResult

/**
 * Pair<String, BaseResult<Any>> → BaseResult<StreamStateBean>
 */
internal object StreamStateConverter : Function1<Pair<String, BaseResult<Any>>, BaseResult<StreamStateBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<StreamStateBean> {
        return BaseResult<StreamStateBean>().apply {
            code = it.second.code
            message = it.second.message
            val data = it.second.data
            if (data is StreamStateBean) {
                this.data = data
            }
        }
    }
}
