/*
 * Zip function that merges only the video list and server time into the OrderInfoBean captured at
 * construction, mutating and returning that same instance.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.brivonia.wzhxl.module_chat.util.parseVideoTimes
import com.brivonia.wzhxl.module_chat.util.syncOrderCurrentTime
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.OrderVideoBean
import kotlin.jvm.internal.Ref

class GetOrdersVideoCombiner(
    private val orderInfoBean: OrderInfoBean?,
    private val currentTimeLocal: Ref.LongRef
) : (BaseResult<List<OrderVideoBean>>, BaseResult<String>) -> OrderInfoBean {
    override fun invoke(
        videoList: BaseResult<List<OrderVideoBean>>, currentTimetime: BaseResult<String>
    ): OrderInfoBean {
        parseVideoTimes(videoList)
        orderInfoBean?.videos = videoList.data?.toMutableList()
        syncOrderCurrentTime(currentTimetime.data, orderInfoBean, currentTimeLocal.element)
        // Requires a non-null orderInfoBean: with null, the updates above are skipped and this
        // line throws NullPointerException.
        return orderInfoBean!!
    }
}
