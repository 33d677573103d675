/*
 * Picks one period entry from a list result, writes it into the shared router bean through
 * setARouterBean, and returns the shared VIP result as it was.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.setARouterBean
import com.melrenia.des.utils.toBooleanNonNull

class PlayByRoutePeriodSelector(
    private val isSpecial: Boolean,
    private val aRouterBean: ARouterBean,
    private val result: BaseResult<VipUserBean>
) : (BaseResult<List<PeriodMeditionBean>>) -> BaseResult<VipUserBean> {
    override fun invoke(list: BaseResult<List<PeriodMeditionBean>>): BaseResult<VipUserBean> {
        // In special mode the first entry whose lastPlay is true wins, else the last; flags
        // [false, true, false] pick the second.
        val bean: PeriodMeditionBean? = if (isSpecial) {
            val find = list.data?.find {
                it.lastPlay.toBooleanNonNull()
            }
            // An empty or null list gives a null bean.
            find ?: list.data?.lastOrNull()
        } else {
            list.data?.lastOrNull()
        }
        setARouterBean(aRouterBean, bean)
        return result
    }
}
