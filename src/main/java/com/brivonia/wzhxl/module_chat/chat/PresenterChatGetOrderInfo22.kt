/*
 * Merges six results into the order result in place and returns that same object: videos, teacher
 * config, both online statuses, one shared work status and the day schedule. It differs from
 * PresenterChatGetOrderInfo21 by adding the teacher config and by copying a single work status
 * onto both status objects.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.rtc.PresenterApplication
import com.brivonia.wzhxl.module_chat.util.parseVideoTimes
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.DayBean
import com.melrenia.des.common.model.OnlineStatusBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.OrderVideoBean
import com.melrenia.des.common.model.TeacherConfigBean
import com.melrenia.des.common.model.TeacherWorkStatusBean

internal class PresenterChatGetOrderInfo22(private val orderInfo: BaseResult<OrderInfoBean>?) : (BaseResult<OnlineStatusBean>, BaseResult<OnlineStatusBean>,
        BaseResult<List<OrderVideoBean>>, BaseResult<TeacherWorkStatusBean>, BaseResult<DayBean>,
        BaseResult<TeacherConfigBean>) -> BaseResult<OrderInfoBean>? {
    override fun invoke(
        onlinestate: BaseResult<OnlineStatusBean>,
        onlineOwn: BaseResult<OnlineStatusBean>,
        orderVideoList: BaseResult<List<OrderVideoBean>>,
        checkLogin: BaseResult<TeacherWorkStatusBean>,
        arrange: BaseResult<DayBean>,
        teacherConfigBean: BaseResult<TeacherConfigBean>
    ): BaseResult<OrderInfoBean>? {
        parseVideoTimes(orderVideoList)
        orderInfo?.data?.videos = orderVideoList.data?.toMutableList()
        orderInfo?.data?.teacherConfigBean = teacherConfigBean.data
        orderInfo?.data?.onLineStateOther=onlinestate.data
        orderInfo?.data?.onLineStateOwn=onlineOwn.data
        // The status objects must be assigned first, because the work status is written onto
        // whichever objects are attached at this point. When checkLogin has no data, both work
        // statuses become null.
        orderInfo?.data?.onLineStateOwn?.workStatus = checkLogin.data?.workStatus
        orderInfo?.data?.onLineStateOther?.workStatus = checkLogin.data?.workStatus
        PresenterApplication.parseDaySchedule(arrange,orderInfo?.data)
        orderInfo?.data?.mDayBean=arrange.data
        return orderInfo
    }
}
