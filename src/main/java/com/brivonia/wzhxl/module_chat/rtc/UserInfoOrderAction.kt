/*
 * Success callback for the user-info request. It puts the order number on the bean, lets a
 * non-empty updateOrderNo replace it and fills a missing businessType from the live config. It
 * then opens the video through PresenterApplication.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toNumber

/**
 * 用户信息请求成功回调处理
 */
class UserInfoOrderAction(
    private val orderNo: String,
    private val liveConfigBean: LiveConfigBean?
) : Function1<OrderInfoBean?, Unit> {

    override fun invoke(bean: OrderInfoBean?) {
        LogUtils.logd(PresenterApplication.TAG + "  onCalling 5  getUserInfoByOrderNo 成功")
        bean?.orderNo = orderNo
        // Example: orderNo "A1" and updateOrderNo "B2" leave the bean with "B2". A null bean skips
        // both fixes and still reaches openVideo.
        if (!bean?.updateOrderNo.isNullOrEmpty() && bean != null) {
            bean.orderNo = bean.updateOrderNo
        }
        if (bean?.businessType == null && bean != null) {
            bean.businessType = liveConfigBean?.businessType.toNumber(8)
        }
        PresenterApplication.openVideo(bean, liveConfigBean)
    }
}
