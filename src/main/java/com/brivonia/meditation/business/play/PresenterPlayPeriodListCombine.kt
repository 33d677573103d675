/*
 * Joins the held period list with an arriving BgmBean list and hands both to onSuccess as new
 * ArrayLists.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodMeditionBean

/**
 * 组装结果
 * */
internal class PresenterPlayPeriodListCombine(
        private val listPeriod:List<PeriodMeditionBean>?,
        private val onSuccess: (List<PeriodMeditionBean>, List<BgmBean>) -> Unit
) : (List<BgmBean>?) -> Unit {
    override fun invoke(listBgm: List<BgmBean>?) {
        val listPeriodResult = ArrayList<PeriodMeditionBean>()
        // Null or empty inputs become empty lists, so onSuccess never gets null; for example,
        // listPeriod null with two BgmBeans gives ([], [b1, b2]).
        if (!listPeriod.isNullOrEmpty()){
            listPeriodResult.addAll(listPeriod)
        }
        val listBgmResult = ArrayList<BgmBean>()
        if (!listBgm.isNullOrEmpty()){
            listBgmResult.addAll(listBgm)
        }
        onSuccess.invoke(listPeriodResult,listBgmResult)
    }

}
