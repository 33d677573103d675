/*
 * Opens a meditation route either as a clip popup or by going straight to its page, and builds
 * that popup on request. To build the popup, it fetches the meditation detail for the route bean's
 * businessId on an IO thread and parses the JSON by hand into a loosely typed result. Errors are
 * then reported on the main thread against the top activity. The result is then narrowed to a
 * detail bean and merged into the route bean. When that bean has a non-empty extra path, a
 * TicketClipPop is attached to the caller's priority bean and its queue value is adjusted. Nothing
 * is requested until the returned Observable is subscribed.
 */
package com.brivonia.meditation

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.meditation.util.dispatchAppPage
import com.brivonia.meditation.util.fillParamsFromDetail
import com.brivonia.meditation.util.showClipPop
import com.brivonia.meditation.view.pop.TicketClipPop
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.arouter.MedicationProvider
import com.melrenia.des.common.http.meditationService
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.MeditationDetailBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import app.update.UpdateView
import org.json.JSONObject

/**
 * Registered under this route path so callers reach it through the router's provider lookup
 * instead of constructing it.
 */
@Route(path = "/meditation/Open")
class MedicatonProviderImpl: com.melrenia.des.common.arouter.MedicationProvider {


    override fun init(context: Context?) {

    }

    override fun showMedication(
        context: Context,
        aRouterBean: ARouterBean,
        popPriorityBean: PopPriorityBean?
    ) {
        // A priority bean means the caller is running a popup queue, so the clip popup is
        // scheduled with the value 1000. Without one, the target page opens at once.
        if (popPriorityBean != null) {
            showClipPop(context, aRouterBean, 1000, popPriorityBean)
        } else {
            dispatchAppPage(context, aRouterBean)
        }
        LogUtils.logd("RouterReceiver 开始了 ${aRouterBean.toJson()}")
    }

    override fun getMedicationPop(
        context: Context,
        arouter: ARouterBean,
        popPriorityBean: PopPriorityBean
    ): Observable<PopPriorityBean> {
        // result.data is arouter itself, so anything fillParamsFromDetail sets on arouter is also
        // seen through result.data later on.
        val result: BaseResult<ARouterBean> = BaseResult()
        result.data = arouter

        var atView: UpdateView? = null
        val params = HashMap<String,String>()
        params["meditationId"] = arouter.businessId.getEmpty()
        return meditationService.getMeditationDetail(params)
            .subscribeOn(Schedulers.io()).map { t: String ->
                try {
                    val parsed = BaseResult<Any>()
                    // A body that is empty or does not start with a brace skips parsing and yields
                    // a result with no code, message or data.
                    if (t.isNotEmpty() && t.startsWith("{")) {
                        val json = JSONObject(t)
                        if (json.has("code")) {
                            parsed.code = json.getString("code")
                        }
                        if (json.has("message")) {
                            parsed.message = json.getString("message")
                        }
                        // An array-shaped data becomes a list, or an empty ArrayList when parsing
                        // gives nothing. Any other data becomes a detail bean, or stays the raw
                        // string if that parse returns null.
                        if (json.has("data")) {
                            val data = json.getString("data")
                            val dataClass: Class<*> = MeditationDetailBean::class.java
                            if (dataClass == String::class.java) {
                                parsed.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                // 数组数据解析为列表，空列表时给空集合
                                val list = data.jsonToArrayList(MeditationDetailBean::class.java)
                                if (!list.isNullOrEmpty()) {
                                    parsed.data = list
                                } else {
                                    parsed.data = ArrayList<MeditationDetailBean>()
                                }
                            } else {
                                // 对象解析失败时保留原始字符串
                                parsed.data = data.fromJson(MeditationDetailBean::class.java) ?: data
                            }
                        }
                    }
                    Pair(t.getEmpty(), parsed)
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    Pair(t.getEmpty(), BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread()).doOnNext { t ->
                var view: UpdateView? = atView
                // atView stays null here, so the view is the top activity, and only when it is
                // alive and implements UpdateView. Otherwise errorHandle gets null.
                if (view == null) {
                    val activity = AppManager.topActivity()
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is UpdateView) {
                        view = activity
                    }
                }
                PresenterUtils.errorHandle(t.second, mvpView = view)
            }
            .map { t ->
                BaseResult<MeditationDetailBean>().also {
                    it.code = t.second.code
                    it.message = t.second.message
                    // Only object-shaped data survives this step, and lists and raw strings leave
                    // data null. For example, data "[]" becomes an empty ArrayList above and then
                    // null here.
                    if (t.second.data is MeditationDetailBean) {
                        it.data = t.second.data as MeditationDetailBean
                    }
                }
            }.doOnError { t: Throwable -> PresenterUtils.onError(t) }.map { t: BaseResult<MeditationDetailBean> ->
                arouter.fillParamsFromDetail(t)
                // The popup is built only when the route has a non-empty extra path. Otherwise the
                // priority bean comes back untouched.
                result.data?.extra?.path?.let {
                    if (it.isNotEmpty()) {
                        // TicketClipPop needs an Activity, and tapping it routes to result.data.
                        // For other contexts, pop keeps whatever it held before.
                        if (context is Activity) {
                            popPriorityBean?.pop = TicketClipPop(context,result.data){
                                byARouter(context, result.data)
                            }
                        }
                        // A queue value of 150 leaves the popup alone. A value of 50 dismisses it,
                        // and because it is then not showing, the check below raises the value to
                        // 100.
                        if (popPriorityBean?.priorityQueue.toIntOrZero() > 100) {
                            //添加到队列
                        } else {
                            //展示窗口
                            popPriorityBean?.pop?.dismiss()
                        }

                        if(!popPriorityBean?.pop?.isShowing.toBooleanNonNull()){
                            popPriorityBean?.priorityQueue = 100
                        }

                    }
                }
                // The caller gets back the same priority bean it passed in, now possibly holding
                // the popup and a new queue value.
                popPriorityBean
            }



    }


}
