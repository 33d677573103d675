/*
 * Merges four results into the order result: the other party's online status, the own online
 * status, the video list and the day schedule. It writes them into orderInfo.data in place and
 * returns that same object. When orderInfo or its data is null, the field writes are skipped, but
 * parseVideoTimes and parseDaySchedule still run.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.rtc.PresenterApplication
import com.brivonia.wzhxl.module_chat.util.parseVideoTimes
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.DayBean
import com.melrenia.des.common.model.OnlineStatusBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.OrderVideoBean

internal class PresenterChatGetOrderInfo21(private val orderInfo: BaseResult<OrderInfoBean>?) : (BaseResult<OnlineStatusBean>, BaseResult<OnlineStatusBean>,
        BaseResult<List<OrderVideoBean>>, BaseResult<DayBean>) -> BaseResult<OrderInfoBean>? {
    override fun invoke(
        onlinestate: BaseResult<OnlineStatusBean>,
        onlineOwn: BaseResult<OnlineStatusBean>,
        videoList: BaseResult<List<OrderVideoBean>>,
        arrange: BaseResult<DayBean>
    ): BaseResult<OrderInfoBean>? {
        orderInfo?.data?.onLineStateOther=onlinestate.data
        orderInfo?.data?.onLineStateOwn=onlineOwn.data
        parseVideoTimes(videoList)
        // The list is copied only after parseVideoTimes has run on the result, so the copy
        // reflects that call.
        orderInfo?.data?.videos=videoList.data?.toMutableList()
        PresenterApplication.parseDaySchedule(arrange,orderInfo?.data)
        orderInfo?.data?.mDayBean=arrange.data
        return orderInfo
    }
}
