/*
 * Combines an order result with room data and a current-time result, mutating and returning the
 * same orderInfo object. In talk mode it first sets the application's splash flag by comparing the
 * order's user with the cached user. It then applies the updated order number, attaches room data
 * and business type, and derives remainPmTimes. Last, it syncs the time using the value in
 * currentTimeLocal at the moment invoke runs, so a value the caller sets later still counts.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.util.applyUpdatedOrderNo
import com.brivonia.wzhxl.module_chat.util.syncOrderCurrentTime
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.OrderInfoRoomBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.isTalk
import com.melrenia.des.utils.toIntOrZero
import kotlin.jvm.internal.Ref

/**
 * 合并订单信息与房间信息，计算 remainPmTimes（不小于 0），并应用 currentTime。
 */
internal class OrderInfoMergeCallback(
    private val orderInfoRoom: BaseResult<OrderInfoRoomBean>?,
    private val currentTimeLocal: Ref.LongRef
) : (BaseResult<OrderInfoBean>, BaseResult<String>) -> BaseResult<OrderInfoBean> {
    override fun invoke(
        orderInfo: BaseResult<OrderInfoBean>,
        currentTimetime: BaseResult<String>
    ): BaseResult<OrderInfoBean> {
        if (isTalk()) {
            val info: UserInfoBean? = UserInfoCache.getCachedUser()
            // The flag is true only when both userKey and mobile differ from the cached user; a
            // match on either sets it false.
            if (orderInfo.data?.zxUser?.userKey != info?.userKey && orderInfo.data?.zxUser?.mobile != info?.mobile) {
                BaseApplication.getInstance().isSplashShown = true
            } else {
                BaseApplication.getInstance().isSplashShown = false
            }
            orderInfo.data?.teacherConfig
        }

        applyUpdatedOrderNo(orderInfo.data)
        orderInfo.data?.orderInfoRoomBean = orderInfoRoom?.data
        orderInfo.data?.businessType = orderInfoRoom?.data?.businessType
        // Example: freePmTimes "3" and dayConsumePmTimes "5" give -2, which the next check clamps
        // to 0.
        orderInfo.data?.teacherConfig?.remainPmTimes = toIntOrZero(orderInfo.data?.teacherConfig?.freePmTimes) - toIntOrZero(orderInfo.data?.teacherConfig?.dayConsumePmTimes)

        if (toIntOrZero(orderInfo.data?.teacherConfig?.remainPmTimes) < 0) {
            orderInfo.data?.teacherConfig?.remainPmTimes = 0
        }
        syncOrderCurrentTime(currentTimetime.data, orderInfo.data, currentTimeLocal.element)
        return orderInfo
    }
}
