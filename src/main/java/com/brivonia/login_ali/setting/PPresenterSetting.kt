/*
 * Logs the user out for the settings screen. It sends an MQTT disconnect and a user-service logout
 * at the same time and waits for both with zip. It then calls the caller's success callback on the
 * main thread and hides the loading view when the chain ends.
 */
package com.brivonia.login_ali.setting

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.Constants
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.http.userService
import com.melrenia.des.utils.toastException

class PPresenterSetting(view: RegisterView) : WanPresenter<RegisterView>(view) {
    fun loginout(onSuccess: (t: Any) -> Unit){
        val params = hashMapOf("eventType" to "disconnect")
        params["mqttClientType"] = Constants.platformCode()
        // 注销
        mvpView?.showLoading("")
        // Each source turns its errors into an empty string, and a null mqttService is replaced by
        // just(""). This lets zip pair one item from each, so onSuccess runs even when both calls
        // fail.
        var mqttDisconnect = mqttService?.getCourseList(params)?.onErrorReturnItem("") ?: Observable.just("")
        var logout = userService.logOut(HashMap<String, Any>()).onErrorReturnItem("")
        Observable.zip(mqttDisconnect, logout, ::zipResults)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                onSuccess(it)
            }
            .doOnTerminate {
                hideLoading()
            }
            .subscribe({

            }, {
                // Reached only by errors not turned into items above, such as one thrown by
                // onSuccess.
                toastException(it)
            })
    }

    /**
     * Ignores both results and returns an empty BaseResult, which is what onSuccess receives.
     */
    private fun zipResults(t1: String, t2: String): BaseResult<Any> {
        return BaseResult()
    }

    private fun hideLoading() {
        mvpView?.dismissLoading()
    }

}
