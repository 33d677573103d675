/*
 * Declares the task and widget service. It covers recording play time; starting, pausing and
 * finishing tasks, and checking whether one runs, each keyed by task type; practice upload state;
 * widget setup and install; H5 play calls; and logging. onDestroy ends its use.
 */
package com.melrenia.des.common.arouter

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PraticeUpLoadBean

/**
 *相关wih模块对外接口
 */
interface WzhProvider : IProvider {
    /**
     * Takes the task type, a Long play time and a finish flag, and returns a Long.
     */
    fun recordPlayTime(taskType: String, playTime: Long, isFinish: Boolean): Long
    fun getTaskStatus(): Int?
    fun startTask(taskType: String)
    fun pauseTask(taskType: String)
    fun finishTask(taskType: String)
    fun isTaskRunning(taskType: String): Boolean
    fun getPracticeUploads(): MutableMap<String, PraticeUpLoadBean>
    fun isUploading(): Boolean
    fun initWidgetLibrary(context: Context)
    fun playJsCall(playBean: JsCallPlayBean, context: Context)
    fun reportTaskParams(params: JsCallParamsBean)
    fun checkWidgetAdd(key: String = "simple-widget-library-played", type: String = "openLibraryGuideConfirmDialog", isActive: Boolean = false)
    /**
     * Returns a Boolean; from and isAdd have defaults, so callers may pass just widgetId and
     * activity.
     */
    fun installAppWidget(widgetId: String, activity: Activity, from: String = "openLibraryGuideConfirmDialog", isAdd: Boolean = false): Boolean
    fun hasWidget(widgetId: String): Boolean
    fun miLog(event: String, weight: String? = null)
    fun onDestroy()
}
