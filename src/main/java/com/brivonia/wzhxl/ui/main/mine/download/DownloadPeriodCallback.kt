/*
 * Acts on a yes/no answer for one period: yes passes the item to
 * ManagePeroidDownload.downSelectOne, and no sets the period's isDownload to 3.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import com.brivonia.wzhxl.ui.main.consult.detail.service.CourseItemData
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload
import com.melrenia.des.common.model.PeriodBean

class DownloadPeriodCallback(val downBean: CourseItemData , val periodBean: PeriodBean) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it)
            ManagePeroidDownload.downSelectOne(downBean)
        else
            periodBean.isDownload = 3
    }
}
