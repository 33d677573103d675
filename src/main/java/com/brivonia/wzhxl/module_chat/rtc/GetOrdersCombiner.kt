/*
 * Zip function that merges four responses (day schedule, video list, user info, server time) into
 * the OrderInfoBean captured at construction, mutating it in place and returning it, or null if
 * none was given. The clock value is read from the shared LongRef when the zip fires.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.brivonia.wzhxl.module_chat.util.applyUpdatedOrderNo
import com.brivonia.wzhxl.module_chat.util.parseVideoTimes
import com.brivonia.wzhxl.module_chat.util.syncOrderCurrentTime
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.DayBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.OrderVideoBean
import kotlin.jvm.internal.Ref

class GetOrdersCombiner(
    private val orderInfoBean: OrderInfoBean?,
    private val currentTimeLocal: Ref.LongRef
) : (BaseResult<DayBean>, BaseResult<List<OrderVideoBean>>, BaseResult<OrderInfoBean>, BaseResult<String>) -> OrderInfoBean? {
    override fun invoke(
        arrange: BaseResult<DayBean>,
        videoList: BaseResult<List<OrderVideoBean>>,
        userinfo: BaseResult<OrderInfoBean>,
        currentTimetime: BaseResult<String>
    ): OrderInfoBean? {
        parseVideoTimes(videoList)
        orderInfoBean?.videos = videoList.data?.toMutableList()
        PresenterApplication.parseDaySchedule(arrange, userinfo.data)
        orderInfoBean?.mDayBean = arrange.data
        orderInfoBean?.updateOrderNo = userinfo.data?.updateOrderNo
        // Runs after updateOrderNo is assigned, so it sees the order carrying the new number.
        applyUpdatedOrderNo(orderInfoBean)
        // A missing teacherConfig in user info keeps the existing one instead of clearing it.
        if (userinfo.data?.teacherConfig != null) {
            orderInfoBean?.teacherConfig = userinfo.data?.teacherConfig
        }
        // currentTimeLocal.element is read now, so a value written into the LongRef after
        // construction is used.
        syncOrderCurrentTime(currentTimetime.data, orderInfoBean, currentTimeLocal.element)
        return orderInfoBean
    }
}
