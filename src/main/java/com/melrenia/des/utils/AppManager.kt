/*
 * Keeps an ordered record of live activities, filled by the lifecycle callbacks that
 * registerActivityListener installs: each creation appends an activity and each destruction
 * removes it, so the last entry is the top. A second list of WebActivityBean records links a URL
 * path to an activity, using that activity's toString() as its identity; the path-based finish
 * methods use it to choose which activity to close. Most finish methods only call
 * Activity.finish() and leave removal to the destroy callback. The start and stop callbacks also
 * keep BaseApplication's activityCount up to date.
 */
package com.melrenia.des.utils

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import java.util.Collections
import java.util.LinkedList

object AppManager {

    /**
     * In creation order; index 0 is the oldest activity and the last index is the top.
     */
    private val mActivitys: MutableList<Activity> by lazy { Collections.synchronizedList(LinkedList()) }

    /**
     * Each record's mActivity is matched against Activity.toString() of the entries in mActivitys.
     */
    val mWebActivitys: MutableList<WebActivityBean> by lazy {
        Collections.synchronizedList(
            LinkedList()
        )
    }

    fun addWebActivity(webActivityBean: WebActivityBean) {
        mWebActivitys.add(webActivityBean)
    }


    fun appExit() {
        try {
            finishAllActivity()
        } catch (ignored: Exception) {
        }
    }


    /**
     * Needs an exact class match, so subclasses do not count, and returns the oldest matching
     * activity.
     */
    fun findActivity(cls: Class<*>): Activity? {
        mActivitys?.let {
            for (activity in it) {
                if (activity.javaClass == cls) {
                    return activity
                }
            }
        }
        return null
    }

    /**
     * Uses the first web record whose mUrlPath equals path; if none matches, act stays empty and
     * nothing is finished.
     */
    fun finishActivitiesForTop(path: String?) {
        var act: CharSequence? = ""
        for (bean in mWebActivitys) {
            if (bean.mUrlPath == path) {
                act = bean.mActivity
                break
            }
        }
        if (null != act && act.isNotEmpty()) {
            //不删除最底层的activity
            for (i in mActivitys.size - 2 downTo 0) {
                val activity = mActivitys[i]
                if (i == 0 || activity == null) continue
                if (activity.toString() == act.toString()) {
                    activity.finish()
                    break
                } else {
                    activity.finish()
                }
            }
        }
    }

    /**
     * 移除指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        // Only calls finish; the entry leaves the list later, through onActivityDestroyed.
        if (mActivitys?.isNotEmpty() == true && activity != null) {
            activity.finish()
        }
    }

    fun finishActivityEx(activityEx: Activity?) {
        try {
            for (activity in mActivitys) {
                // Compares by reference, so every tracked activity except activityEx is finished.
                if (activity != activityEx) {
                    finishActivity(activity)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    fun finishAllActivity() {
        mActivitys?.let {
            for (activity in it) {
                activity.finish()
            }
            // The list is cleared at once, so later destroy callbacks find nothing to pop.
            it.clear()
        }
    }

    fun finishCurrentActivity() {
        if (mActivitys?.isNotEmpty() == true) {
            finishActivity(mActivitys[mActivitys.size - 1])
        }
    }

    /**
     *
     *关闭url页面
     */
    fun finishWebActivitieByPath(url: String?) {
        // Returns the most recently added matching record. If the URL's fragment has a path, the
        // fragment paths must be equal: target fragment "/order/list" matches a record fragment of
        // "/order/list?id=1", because the query is not part of the path. Without a fragment path,
        // the record's path must be non-empty and not "/".
        val lastOrNull = mWebActivitys.lastOrNull {
            val parse = Uri.parse(url?.let { routeUrl -> ARouterUtil.run { routeUrl.toFullUrl() } }.empty)
            if (parse.path != it.mUrlPath) {
                return@lastOrNull false
            }
            // 比较 fragment 中的路由路径
            val fragmentPath = Uri.parse(parse.fragment ?: "").path
            val webFragmentPath = Uri.parse(Uri.parse(it.url).fragment ?: "").path
            if (!fragmentPath.isNullOrEmpty()) {
                fragmentPath == webFragmentPath
            } else {
                !(it.mUrlPath.isNullOrEmpty() || it.mUrlPath == "/")
            }
        }

        if (lastOrNull != null) {
            mActivitys?.let { activitiesList ->
                activitiesList.lastOrNull { it.toString() == lastOrNull.mActivity }?.let {
                    it.finish()
                }
            }
        }
    }

    fun getActivityNum(): Int {
        return mActivitys.size
    }

    /**
     * Returns the entry just below the given activity; the bottom one returns itself, and an
     * untracked one gives null.
     */
    fun getNextActivity(activity: Activity): Activity? {
        val indexOf = mActivitys.indexOf(activity)
        if (indexOf >= 0) {
            if (indexOf == 0) {
                return activity
            }
            return mActivitys[indexOf - 1]
        } else {
            return null
        }
    }

    fun getTopActivityName(): String? {
        // Holding the list lock makes reading the size and getting the entry one step; an empty
        // list gives getOrNull(-1), which is null.
        return synchronized(mActivitys) {
            mActivitys.getOrNull(mActivitys.size - 1)?.javaClass?.name
        }
    }

    fun getWebActivity(): MutableList<WebActivityBean> {
        return mWebActivitys
    }

    fun hasActivity(mainName: String): Boolean {
        // True only when at least two tracked activities share this localClassName.
        return mActivitys.filter {
            it.localClassName == mainName
        }.size > 1
    }

    fun popActivity(activity: Activity?) {
        LogUtils.logd("popActivity ${activity?.localClassName}")
        activity?.let {
            mActivitys?.remove(activity)
            // Also drops the first web record tied to this activity's toString() identity.
            removeWebActivity(it.toString())
        }
    }

    /**
     * 将当前Activity推入栈中
     */
    fun pushActivity(activity: Activity?) {
        activity?.let {
            mActivitys?.add(activity)
        }
    }

    /**
     * Tracking works only after this is called with the Application; each call adds another set of
     * callbacks.
     */
    fun registerActivityListener(context: Application) {
        context.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                LogUtils.logd("AppManager  onActivityCreated ${activity.localClassName}")
                AppManager.pushActivity(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (mActivitys == null || mActivitys.isEmpty()) {
                    return
                }
                if (mActivitys.contains(activity)) {
                    AppManager.popActivity(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {
                LogUtils.logd("AppManager  onActivityPaused ${activity.localClassName}")
            }

            override fun onActivityStarted(activity: Activity) {
                LogUtils.logd("AppManager BaseApplication mActivityCount=${BaseApplication.getApplication().activityCount} onActivityStarted ${activity.localClassName}")
                // Rises on start and falls on stop, so it counts activities that have started and
                // not yet stopped.
                BaseApplication.getApplication().activityCount++
                LogUtils.logd("AppManager BaseApplication mActivityCount=${BaseApplication.getApplication().activityCount} onActivityStarted 2 ${activity.localClassName} getActivityNum=${getActivityNum()}")
            }

            override fun onActivityStopped(activity: Activity) {
                LogUtils.logd("AppManager  BaseApplication mActivityCount=${BaseApplication.getApplication().activityCount}  onActivityStopped ${activity.localClassName}")
                BaseApplication.getApplication().activityCount--
                LogUtils.logd("AppManager  BaseApplication mActivityCount=${BaseApplication.getApplication().activityCount}  onActivityStopped 2 ${activity.localClassName}")
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

        })
    }

    fun removeWebActivity(act: String) {
        mWebActivitys.remove(mWebActivitys.find { webBean ->
            webBean.mActivity == act
        })
    }

    fun returnToActivity(cls: Class<*>) {
        // Finishes activities from the top down until one has cls's class name, and that one
        // stays; with [A,B,C] and cls A, C and B are finished, and with no match all are finished.
        for (i in mActivitys.size - 1 downTo 0) {
            val activity = mActivitys[i] ?: continue
            if (activity.javaClass.name == cls.name) {
                break
            } else {
                activity.finish()
            }
        }
    }

    /**
     * 获取栈顶Activity(堆栈中最后一个压入的)
     */
    fun topActivity(): Activity? {
        return synchronized(mActivitys) {
            mActivitys.getOrNull(mActivitys.size - 1)
        }
    }

    fun finishActivity(cls: Class<*>) {
        if (mActivitys?.isNotEmpty() == true) {
            // Finishes every activity whose class is exactly cls.
            for (activity in mActivitys) {
                if (activity.javaClass == cls) finishActivity(activity)
            }
        }
    }

}
