/*
 * Applied to a detail response, it fills the shared router bean from it and returns the shared VIP
 * result it was built with.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.MeditationDetailBean
import com.melrenia.des.common.model.VipUserBean

class PlayByRouteDetailHandler(
    private val aRouterBean: ARouterBean,
    private val result: BaseResult<VipUserBean>
) : (BaseResult<MeditationDetailBean>) -> BaseResult<VipUserBean> {
    override fun invoke(detailBean: BaseResult<MeditationDetailBean>): BaseResult<VipUserBean> {
        aRouterBean.fillParamsFromDetail(detailBean)
        val data = detailBean.data
        // Only displayType 1 replaces result.data with a status "1" bean; null data or any other
        // type leaves it unchanged.
        if (data?.displayType == 1) {
            result.data = VipUserBean().apply {
                status = "1"
            }
        }
        return result
    }
}
