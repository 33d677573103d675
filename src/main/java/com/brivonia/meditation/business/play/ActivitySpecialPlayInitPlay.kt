/*
 * Restores play-screen state for a topic: an unchanged topic only refreshes ManagePlay progress,
 * while a new one resets ManagePlay on the IO dispatcher, selects a period, moves the background
 * pager to position and resumes playback.
 */
package com.brivonia.meditation.business.play

import com.brivonia.meditation.business.play.manage.ManagePlay
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.utils.toBooleanNonNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 播放界面数据初始化，恢复播放
 * @param isSame 当前专题是否同一个
 * @param listPeriod 全部时段列表
 * @param position 播放位置
 */
internal suspend fun ActivitySpecialPlay.initPlayPeriods(
    isSame: Boolean,
    listPeriod: List<PeriodMeditionBean>,
    position: Int,
) {
    if (isSame) {
        ManagePlay.updateProgress()
    } else {
        withContext(Dispatchers.IO) {
            ManagePlay.reset()
        }
        //查找最后一个停留的时段
        val lastSelect =
            listPeriod.firstOrNull { it.lastPlay.toBooleanNonNull() } ?: listPeriod.lastOrNull()
        lastSelect?.let {
            it.isSelect = true
            specailPop.setDefaultSelect(lastSelect)
        }
        selectBgmPage(position)
        ManagePlay.resumePlay()
    }
}
