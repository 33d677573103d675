/*
 * Given a list of periods, calls meditationService.periodList with the shared map's current
 * contents and runs the reply through parsing, error, loading and mapping steps. Work is
 * subscribed on the io scheduler and observed on the main thread. A success code hands the BGM
 * data to a PeriodListSuccess built from the incoming periods and onSuccess. The map is held
 * through a Ref, so the request uses whatever the map holds when invoke runs.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.meditationService
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.toastException
import kotlin.jvm.internal.Ref
import app.scheduler.MainThreadSchedulers
import app.update.UpdateView
import schedulers.RxSchedulers

internal class PeriodListLoader(
    private val map: Ref.ObjectRef<HashMap<String, String>>,
    private val onSuccess: (List<PeriodMeditionBean>, MutableList<BgmBean>?) -> Unit
) : (List<PeriodMeditionBean>) -> Unit {
    override fun invoke(it: List<PeriodMeditionBean>) {
        // map.element is read at this point, not at construction.
        meditationService.periodList(map.element)
            .subscribeOn(RxSchedulers.io())
            .map(PeriodParserInline)
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnNext(
                PeriodResultErrorHandler(
                    isShowState = false,
                    isOnlyLoading = false,
                    isToast = true,
                    mvpView = null
                )
            )
            .doOnSubscribe(
                PeriodLoadingStarter(
                    isShowState = false,
                    isOnlyLoading = false,
                    mvpView = null
                )
            )
            .doOnError(
                PeriodErrorReporter(
                    isShowState = false,
                    isOnlyLoading = false,
                    mvpView = null,
                    errorAction = null
                )
            )
            .onErrorResumeNext(PeriodListErrorResume(mvpView = null))
            .map(PeriodMapResult(actionString = null))
            .doOnNext { result ->
                val isHasNet = false
                val isShowState = false
                val isOnlyLoading = false
                val mvpView: UpdateView? = null
                val isToast = true
                val errorAction: ((BaseResult<MutableList<BgmBean>>) -> Unit)? = null
                // `it` is the outer invoke parameter, the incoming period list, because this
                // lambda names its own parameter result.
                val action: ((MutableList<BgmBean>?) -> Unit)? = PeriodListSuccess(it, onSuccess)
                // Only the exact string "1" counts as success; any other code, including null,
                // goes to errorHandle and then to errorAction.
                if (result.code == "1") {
                    if (!isHasNet && (isShowState || isOnlyLoading)) {
                        mvpView?.dismissLoading()
                    }
                    // Data that is not a MutableList, such as null, reaches action as null rather
                    // than failing the cast.
                    if (result.data is MutableList<*>) {
                        action?.invoke(result.data as MutableList<BgmBean>)
                    } else {
                        action?.invoke(null)
                    }

                } else {
                    PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
                    errorAction?.invoke(result)
                }
            }
            .subscribe({

            }, {
                val isOnlyLoading = false
                val mvpView: UpdateView? = null
                if (isOnlyLoading) {
                    mvpView?.dismissLoading()
                }
                // Here `it` is the stream's Throwable, shown as a toast with a fixed message.
                it.toastException("网络请求出错")
            })
    }
}
