package com.melrenia.des.common.arouter

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.utils.PopPriorityBean

import io.reactivex.Observable

/**
 *相关wih模块对外接口
 */
interface MedicationProvider : IProvider {

    //服药弹窗
    fun showMedication(
        content: Context,
        aroter: ARouterBean,
        popPriorityBean: PopPriorityBean?
    )

    //获取服药弹窗
    fun getMedicationPop(
        context: Context,
        arouter: ARouterBean,
        popPriority: PopPriorityBean
    ): Observable<PopPriorityBean>
}
