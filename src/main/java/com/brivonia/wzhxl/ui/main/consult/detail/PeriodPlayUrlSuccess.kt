/*
 * Applies a fetched period to the last played PeriodBean and returns it with the course detail;
 * every write to lastPlay is skipped when it is null.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.setInfo

/** Merges the fetched period into [lastPlay], resets its play time and shows it when [source] is 0. */
internal class PeriodPlayUrlSuccess(
    private val lastPlay: PeriodBean?,
    private val presenter: ConsultPresenter,
    private val isNewOne: Boolean,
    private val source: Int,
    private val retry: Int,
    private val detailBean: CourseDetailBean
) : (PeriodBean) -> Pair<CourseDetailBean, PeriodBean?> {
    override fun invoke(it: PeriodBean): Pair<CourseDetailBean, PeriodBean?> {
        setInfo(lastPlay, it)
        lastPlay?.period = it.period
        // Runs after period is copied, so reSetPlayTime sees the new period.
        presenter.reSetPlayTime(lastPlay, isNewOne)
        // A null or empty URL leaves the previous playUrl in place.
        if (!it.playUrl.isNullOrEmpty()) {
            lastPlay?.playUrl = it.playUrl
        }
        LogUtils.logd("getPeriodPlayUrl findPlayListisList onPlayMsgSuccess findLocalPeriodBean $source $retry $isNewOne")
        // Only source 0 updates the view; other sources just get the returned pair.
        if (source == 0) {
            presenter.mvpView?.showLastPlay(detailBean, lastPlay, presenter.byBuy)
        }
        return Pair(detailBean, lastPlay)
    }
}
