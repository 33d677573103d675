/*
 * Callback that accepts a period bean and does nothing with it.
 */
package com.brivonia.meditation.util

import com.melrenia.des.common.model.PeriodMeditionBean

internal object ToDownloadPeriodIgnore : (PeriodMeditionBean) -> Unit {
    override fun invoke(bean: PeriodMeditionBean) {
    }
}
