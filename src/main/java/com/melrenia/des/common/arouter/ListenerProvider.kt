/*
 * Declares an ARouter service that takes a Long duration to schedule reporting.
 */
package com.melrenia.des.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface ListenerProvider : IProvider {

    //定时上报数据
    fun scheduleListener(durations: Long)
}
