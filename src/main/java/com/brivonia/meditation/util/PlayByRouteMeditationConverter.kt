/*
 * Narrows a parsed meditation response to a typed detail result by copying its code and message.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MeditationDetailBean

internal object PlayByRouteMeditationConverter: Function1<Pair<String, BaseResult<Any>>, BaseResult<MeditationDetailBean>> {
  override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<MeditationDetailBean> {
    val bean = BaseResult<MeditationDetailBean>()
    bean.code = it.second.code
    bean.message = it.second.message
    // Data that is a list, raw string or absent is not copied, so the new result keeps its default
    // data.
    if (it.second.data is MeditationDetailBean) { bean.data = it.second.data as MeditationDetailBean }
    return bean
  }
}
