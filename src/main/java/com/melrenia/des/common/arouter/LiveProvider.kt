/*
 * Declares the live service: a started check, and a handler for JsCallBean events that arrive from
 * an H5 fragment.
 */
package com.melrenia.des.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.model.JsCallBean

interface LiveProvider : IProvider {
    //是否开启直播
    fun isLiveStarted(): Boolean

    //处理直播
    fun handleLiveCall(baseH5Fragment2: BaseH5Fragment2<*>, event: JsCallBean)
}
