/*
 * Registered with ARouter at "/main/wzh", this class implements WzhProvider so other modules can
 * reach app features through the router. Most methods forward directly to FarmHelper (task start,
 * finish, running state, play time), ExtendAppWidget (widget checks and installs),
 * PraticeChatData, PracticeRecordData or GlobalLogHelper. checkWidgetAdd is the one with its own
 * logic: it checks a per-key flag in the ObjectBox H5 data box and opens a web widget dialog
 * through the top activity only while that flag is not "1". init and onDestroy have empty bodies.
 */
package com.brivonia.wzhxl.basemain

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.ui.practice.chat.PraticeChatData
import com.brivonia.wzhxl.ui.practice.vip.PracticeRecordData
import com.brivonia.wzhxl.utils.CoursePlayLinkBuilder
import com.brivonia.wzhxl.utils.ExtendAppWidget
import com.brivonia.wzhxl.utils.FarmHelper
import com.brivonia.wzhxl.utils.GlobalLogHelper
import com.melrenia.des.common.arouter.WzhProvider
import com.melrenia.des.common.model.H5DataBean
import com.melrenia.des.common.model.H5DataBean_
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PraticeUpLoadBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.jumpUrlWeb

import app.box.BoxManager

import io.objectbox.query.QueryBuilder

@Route(path = "/main/wzh")
class WzhProviderImpl : WzhProvider {
    override fun startTask(currentTask: String) {
        // Starts FarmHelper.fetchActivityTask with an empty callback; currentTask is not passed
        // on.
        FarmHelper.fetchActivityTask {}
    }

    /**
     * Uses the given context when it is a FragmentActivity, otherwise AppManager's top activity;
     * if neither is a FragmentActivity, nothing is played.
     */
    override fun playJsCall(jsCallPlayBean: JsCallPlayBean, activity: Context) {
        if (activity is FragmentActivity) {
            CoursePlayLinkBuilder.syncWithVoiceManage(jsCallPlayBean, activity)
        } else {
            val lastActivity = AppManager.topActivity()
            if (lastActivity is FragmentActivity) {
                CoursePlayLinkBuilder.syncWithVoiceManage(jsCallPlayBean, lastActivity)
            }
        }
    }

    override fun hasWidget(name: String): Boolean {
        return ExtendAppWidget.isInstallAppWidget(name)
    }

    override fun reportTaskParams(taskType: JsCallParamsBean) {
        FarmHelper.showFarmNotify(taskType)
    }

    override fun recordPlayTime(taskType: String, playTime: Long, isStop: Boolean): Long {
        return FarmHelper.updatePlayTime(taskType, playTime, isStop)
    }

    override fun finishTask(currentTask: String) {
        FarmHelper.completeTask(currentTask)
    }

    override fun isTaskRunning(taskType: String): Boolean {
        return FarmHelper.containsTask(taskType)
    }

    override fun pauseTask(currentTask: String) {
        // Calls FarmHelper.fetchTaskList(true) with an empty callback; currentTask is not passed
        // on.
        FarmHelper.fetchTaskList(true) {

        }
    }

    /**
     * Always returns the launcher icon resource id, so the nullable result is never null here.
     */
    override fun getTaskStatus(): Int? {
        return R.mipmap.ic_launcher
    }

    /**
     * A null or empty teamId returns false without reloading; any non-empty teamId reloads the
     * user config first and then returns true.
     */
    override fun isUploading(): Boolean {
        if (PraticeChatData.teamId?.isNotEmpty() == true) {
            PraticeChatData.loadUserConfig()
            return true
        }
        return false
    }

    override fun checkWidgetAdd(key: String, type: String, isPass: Boolean) {
        // Runs only when exactly one activity is tracked by AppManager or the caller sets isPass;
        // otherwise the call does nothing.
        val docSize = AppManager.getActivityNum()
        if (docSize == 1 || isPass) {
            // Only the two guide dialogs are skipped when their widget is already installed
            val value = when (type) {
                "openLibraryGuideConfirmDialog" -> {
                    ExtendAppWidget.isInstallBook()
                }

                "openMeditationGuideConfirmDialog" -> {
                    ExtendAppWidget.isInstallMedi()
                }

                else -> {
                    // Any other type counts as not installed, so it always goes on to the flag
                    // check.
                    false
                }
            }
            if (value) {
                return
            }
            // If the box is null, every step of the chain yields null, the flag reads as unset and
            // the dialog still opens, though nothing is stored.
            val box = BoxManager.getH5DataBox()
            val queryBuilder =
                box?.query()?.equal(H5DataBean_.key, key, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            val first = queryBuilder?.build()?.findFirst()
            // The value "1" marks the dialog as shown for this key, and it is written before the
            // jump. For example, a first call with key "a" finds no row, stores "1" and opens the
            // dialog; a second call finds "1" and skips it.
            if (first?.value != "1") {
                val h5DataBean = H5DataBean()
                h5DataBean.key = key
                h5DataBean.value = "1"
                box?.put(h5DataBean)
                "#/widget?command=simpleWidgetDialog&commandType=1&method=$type".jumpUrlWeb(
                    AppManager.topActivity(),
                    null,
                    null,
                    null,
                    1,
                    true
                )
            }

        }
    }

    override fun initWidgetLibrary(context: Context) {
        // Only the meditation widget is refreshed here.
        ExtendAppWidget.updateWidgetMedi(context)
    }

    override fun getPracticeUploads(): MutableMap<String, PraticeUpLoadBean> {
        return PracticeRecordData.uploadBeans;
    }

    override fun miLog(tag: String, content: String?) {
        GlobalLogHelper.milog(tag, content)
    }

    override fun installAppWidget(
        widgetName: String,
        activity: Activity,
        source: String,
        isToWeb: Boolean
    ): Boolean {
        return ExtendAppWidget.installAppWidget(widgetName, activity, source, isToWeb);
    }

    override fun init(context: Context) {

    }

    override fun onDestroy() {

    }
}
