/*
 * Turns a raw learn response string into a BaseResult. Code and message are copied when present.
 * Data becomes a list of AppWidgetCourseBoxBean when its text is a JSON array, and otherwise stays
 * as the raw string. handleLearnResult relies on the list type to decide whether to replace the
 * stored courses.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AppWidgetCourseBoxBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal val parseLearnResult: (String) -> BaseResult<Any> = {
    with(PresenterUtils) {
        BaseResult<Any>().apply {
            // An empty string gives a BaseResult with default fields. Text that is not a valid
            // JSON object makes the JSONObject constructor throw a JSONException.
            if (it.isNotEmpty()) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    code = json.getString("code")
                }
                if (json.has("message")) {
                    message = json.getString("message")
                }
                if (json.has("data")) {
                    // getString on an array value returns its JSON text, so the bracket checks
                    // below can detect arrays.
                    val data = json.getString("data")
                    if (data.startsWith("[")) {
                        if (data.endsWith("]")) {
                            val list = jsonToArrayList(data, AppWidgetCourseBoxBean::class.java)
                            // A null or empty parse still yields an empty ArrayList, so callers
                            // see a list and clear the stored courses rather than keeping old
                            // ones.
                            if (list.isNullOrEmpty()) {
                                this.data = arrayListOf<AppWidgetCourseBoxBean>()
                            } else {
                                this.data = list
                            }
                        } else {
                            // Text that starts with a bracket but does not end with one is kept as
                            // a plain string.
                            this.data = data
                        }
                    } else {
                        this.data = data
                    }
                }
            }
        }
    }
}
