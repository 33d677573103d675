/*
 * Reconciles fetched order info with cached and current order state, then arms hang-up timers. It
 * picks an order from the valid ones at a calibrated time and evicts a cached copy whose end is
 * earlier than the picked order's. When the current order gains a later end with the same start,
 * it resets application-level order flags and posts handler messages. findNextTimeAvailable runs
 * only when every guard passes, while every path ends by calling scheduleHangupTimers.
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.os.Handler
import app.box.BoxManager
import com.brivonia.wzhxl.module_chat.chat.talk.TChatActivity
import com.brivonia.wzhxl.module_chat.util.calibrateCurrentTime
import com.brivonia.wzhxl.module_chat.util.findNextTimeAvailable
import com.brivonia.wzhxl.module_chat.util.getVaildOrders
import com.brivonia.wzhxl.module_chat.util.getCurrentServiceOrder
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.ManageOrder
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toLongOrZero

internal suspend fun processOrderInfoSuccess(
    orderInfoBean: OrderInfoBean?,
    hander: Handler?
) {
    val currentTime = calibrateCurrentTime(orderInfoBean)
    val validOrders = getVaildOrders(orderInfoBean)
    // With no valid orders only a log is written, and currentVaildOrder keeps whatever value it
    // already had.
    if (validOrders.isNullOrEmpty()) {
        UpLogHelper.appLogWithDefaults("没有有效订单", "70018")
    } else {
        val currentOrderVideo = getCurrentServiceOrder(validOrders, currentTime)
        // orderNo becomes null when getCurrentServiceOrder yields null, which later makes the
        // currentVaildOrder guard return early.
        orderInfoBean?.orderNo = currentOrderVideo?.orderNo
        var curFindOrders = ManageOrder.findOrders(currentOrderVideo?.orderNo)
        // Same start with a strictly earlier cached end, e.g. cached 1000 versus picked 2000,
        // evicts the cached order; nulling it skips the second removal below.
        if ((curFindOrders != null) && (curFindOrders.startTimeLong == currentOrderVideo?.startTimeLong) && (curFindOrders.endTimeLong.toLongOrZero() < currentOrderVideo?.endTimeLong.toLongOrZero())){
            // 此情况出现表示更新了订单，就是续费了，需要清除缓存
            LogUtils.logd("ManageOrder remove ${BoxManager.getOrderVideoBox()?.remove(curFindOrders)}")
            curFindOrders = null
        }

        // True only when a previous current order exists with the same start and a strictly
        // earlier end, so it must run before currentVaildOrder is reassigned below.
        if (((orderInfoBean?.currentVaildOrder == null) || (orderInfoBean?.currentVaildOrder?.startTimeLong != currentOrderVideo?.startTimeLong) || (orderInfoBean?.currentVaildOrder?.endTimeLong.toLongOrZero() >= currentOrderVideo?.endTimeLong.toLongOrZero())
        ).not()) {
            // 此情况出现表示更新了订单，就是续费了，需要清除缓存
            LogUtils.logd("${PresenterApplication.TAG} onOrderInfoSuccess 有新订单进来 ${orderInfoBean?.currentVaildOrder?.endTimeLong} < ${currentOrderVideo?.endTimeLong}")
            // These resets target PresenterApplication.orderInfo, which need not be the
            // orderInfoBean passed in.
            PresenterApplication.orderInfo?.isHasVideoPay = null
            PresenterApplication.orderInfo?.isClickClose = false
            PresenterApplication.orderInfo?.currentVaildOrder?.showLast30s = null
            if (curFindOrders != null){
                LogUtils.logd("ManageOrder remove ${BoxManager.getOrderVideoBox()?.remove(curFindOrders)}")
            }
            UpLogHelper.appLogWithDefaults("下单成功，有新订单下发，取消续费弹框", "70024","${currentOrderVideo?.endTime} 旧单^${orderInfoBean?.currentVaildOrder?.endTime}")
            // Posts 1024 after 1000*60*3 = 180000 ms and 1023 at once; nothing is sent when hander
            // is null.
            hander?.sendEmptyMessageDelayed(1024, 1000 * 60 * 3L)
            hander?.sendEmptyMessage(1023)
        }
        orderInfoBean?.currentVaildOrder = currentOrderVideo
    }

    // The three consult types read consultDaySchedule, all others daySchedule; the value only
    // feeds the emptiness guard below.
    var daySchedule = if (orderInfoBean?.orderBizType == TChatActivity.bizTypeListen) {
        orderInfoBean?.mDayBean?.daySchedule
    } else if (orderInfoBean?.orderBizType == TChatActivity.bizTypeConsult ||
        orderInfoBean?.orderBizType == TChatActivity.bizTypeConsultB ||
        orderInfoBean?.orderBizType == TChatActivity.bizTypeConsultC
    ) {
        orderInfoBean?.mDayBean?.consultDaySchedule
    } else {
        orderInfoBean?.mDayBean?.daySchedule
    }

    // Each guard returns early but still schedules the timers, so only findNextTimeAvailable is
    // skipped.
    if (currentTeacherForTalk().not()) {
        PresenterApplication.scheduleHangupTimers(orderInfoBean, hander)
        return
    }
    if (orderInfoBean?.currentVaildOrder == null) {
        PresenterApplication.scheduleHangupTimers(orderInfoBean, hander)
        return
    }
    if (daySchedule.isNullOrEmpty()) {
        PresenterApplication.scheduleHangupTimers(orderInfoBean, hander)
        return
    }
    // Listen orders also need canOrder to convert to true; on refusal the raw value is logged.
    if (orderInfoBean?.orderBizType == TChatActivity.bizTypeListen && orderInfoBean?.userConfig?.canOrder.toBooleanNonNull().not()) {
        UpLogHelper.appLogWithDefaults(
            "后台不可约userConfig?.canOrder ${orderInfoBean?.userConfig?.canOrder}",
            "70050"
        )
        PresenterApplication.scheduleHangupTimers(orderInfoBean, hander)
        return
    }

    findNextTimeAvailable(orderInfoBean)
    PresenterApplication.scheduleHangupTimers(orderInfoBean, hander)
}
