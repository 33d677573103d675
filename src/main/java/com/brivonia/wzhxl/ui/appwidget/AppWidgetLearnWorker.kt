/*
 * Refreshes the learning widget's course data in the background. When the user is logged in, it
 * requests the course record and parses the raw JSON string into a BaseResult. If "data" holds a
 * JSON array, up to four courses replace the contents of the course box store and are handed to
 * ExtendAppWidget.updateLearnData. Any other shape calls updateLearnData without a list. Any error
 * becomes Result.failure(). When logged out, it only calls updateLearnData(applicationContext) and
 * succeeds.
 */
package com.brivonia.wzhxl.ui.appwidget

import android.content.Context
import android.util.Log
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.box.BoxManager
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.utils.ExtendAppWidget
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AppWidgetCourseBoxBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.Single
import org.json.JSONObject

class AppWidgetLearnWorker(context: Context, workerParams: WorkerParameters) :
    RxWorker(context, workerParams) {
    override fun createWork(): Single<Result> {
        Log.e("Worker", "createWork  ")
        // Login is checked once, when the work is created, so the logged-out path never makes a
        // network request.
        if (isLogin()) {
            return Http.courseService
                .getMineRecord(hashMapOf("excludeType" to "0,2,5,9", "includePresale" to "0", "requestSource" to "0"))
                .map { res ->
                    // Parse the raw response; "data" becomes a course list when it holds a JSON array
                    val result = BaseResult<Any>()
                    // An empty response leaves code, message and data at their defaults, so
                    // doOnSuccess takes the no-list branch.
                    if (res.isNotEmpty()) {
                        // Malformed JSON throws JSONException here, and onErrorReturnItem below
                        // turns it into Result.failure().
                        val json = JSONObject(res)
                        if (json.has("code")) {
                            result.code = json.getString("code")
                        }
                        if (json.has("message")) {
                            result.message = json.getString("message")
                        }
                        if (json.has("data")) {
                            val data = json.getString("data")
                            // The check only looks at the brackets. An object or scalar "data" is
                            // kept as its string form. Example: "[]" gives an empty ArrayList,
                            // which still counts as a list, so the box is emptied and the widget
                            // is updated with no courses.
                            if (data.startsWith("[") && data.endsWith("]")) {
                                val list = data.jsonToArrayList(AppWidgetCourseBoxBean::class.java)
                                if (!list.isNullOrEmpty()) {
                                    result.data = list
                                } else {
                                    result.data = ArrayList<AppWidgetCourseBoxBean>()
                                }
                            } else {
                                result.data = data
                            }
                        }
                    }
                    result
                }
                .doOnSuccess { res ->
                    LogUtils.logd("AppWidgetLearnWorker ${res.data}")
                    val list = res.data
                    if (list is MutableList<*>) {
                        // The old entries are removed before the put, so the box holds only the
                        // latest batch, capped at four by take(4).
                        BoxManager.getAppWidgetCourseBox()?.removeAll()
                        val listTemp =
                            (list as MutableList<AppWidgetCourseBoxBean>).take(4).toMutableList()
                        BoxManager.getAppWidgetCourseBox()?.put(listTemp)
                        // The in-memory listLearn is cleared before the new batch is handed to
                        // updateLearnData.
                        ExtendAppWidget.listLearn.clear()
                        ExtendAppWidget.updateLearnData(applicationContext, listTemp)
                    } else {
                        ExtendAppWidget.updateLearnData(applicationContext)
                    }
                }
                .map { Result.success() }
                .onErrorReturnItem(Result.failure())
        } else {
            // Single.just("") only carries the widget update through the same Single shape, and
            // this branch always succeeds.
            return Single.just("")
                .doOnSuccess {
                    ExtendAppWidget.updateLearnData(applicationContext)
                }
                .map { Result.success() }
        }

    }

}
