/*
 * Copies the first period's id into the route params and returns the detail result given at
 * construction.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.MeditationDetailBean
import com.melrenia.des.common.model.PeriodMeditionBean

/**
 * 处理第一条数据
 */
internal class ToActivityPlayPeriodMapper(private val arouter: ARouterBean?, private val meditationDetail: BaseResult<MeditationDetailBean>) : Function1<BaseResult<List<PeriodMeditionBean>>, BaseResult<MeditationDetailBean>> {
    override fun invoke(it: BaseResult<List<PeriodMeditionBean>>): BaseResult<MeditationDetailBean> {
        // With null or empty data, periodId is set to null; a null arouter, extra or params skips
        // the write.
        arouter?.extra?.params?.periodId = it.data?.firstOrNull()?.periodId
        return meditationDetail
    }
}
