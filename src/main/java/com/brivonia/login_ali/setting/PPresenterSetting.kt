package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.Constants
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.http.userService
import com.melrenia.des.utils.toastException
import d5.g_2

class PPresenterSetting(view: RegisterView) : WanPresenter<RegisterView>(view) {
    fun loginout(onSuccess: (t: Any) -> Unit){
        // The disconnect request carries the platform code as the client type.
        val set = hashMapOf("eventType" to "disconnect")
        set["mqttClientType"] = Constants.platformCode
        // 注销
        mvpView?.showLoading("")
        var ob1 = mqttService?.getCourseList(set)?.Q("")
        var ob2 = userService.logout(HashMap<String, Any>()).Q("")
        // zipResults ignores both responses, so onSuccess always receives an empty BaseResult.
        g_2.k0(ob1, ob2, ::zipResults)
            .X(n5.a_2.d())
            .M(f5.a_2.a())
            .s {
                onSuccess(it)
            }
            .u {
                // Hides the loading indicator shown above.
                hideLoading()
            }
            .U({

            }, {
                toastException(it)
            })
    }

    private fun zipResults(t1: String, t2: String): BaseResult<Any> {
        return BaseResult()
    }

    private fun hideLoading() {
        mvpView?.dismissLoading()
    }

}
