/*
 * Narrows the BaseResult<Any> in a parsed pair to BaseResult<MeditationDetailBean>; data is copied
 * only when it already is a MeditationDetailBean.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MeditationDetailBean

val ClipByRouterConverter = { it: Pair<String, BaseResult<Any>> ->
    val target = BaseResult<MeditationDetailBean>()
    target.code = it.second.code
    target.message = it.second.message
    val kTarget = it.second.data
    if (kTarget is MeditationDetailBean)
        target.data = kTarget
    target
}
