/*
 * Keeps an in-memory map of the signed-in user's point tasks, keyed by task type, and drives their
 * progress and a completion banner. fetchTaskList asks the server for the activity info and the
 * task list together, and updatePointTaskList rebuilds taskMap from the list while syncing the
 * local ObjectBox records. updatePlayTime adds up watched time for a tracked type and hands off to
 * completeTask once the total reaches 300000 ms. completeTask either reports the finish to the
 * server or refreshes the list. showFarmNotify marks a task finished, slides in a banner as an
 * overlay window or inside the top activity's decor view, and then drops the task from taskMap.
 * taskMap, floatView and animatorSet are shared singleton state that these methods replace and
 * clear.
 */
package com.brivonia.wzhxl.utils

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.DialogFarmNotifyBinding
import com.brivonia.wzhxl.databinding.FloatFarmNotifyBinding
import com.brivonia.wzhxl.model.ActivityInfoBean
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.box.ActivityConfigBean
import com.melrenia.des.common.model.box.TaskListBean
import com.melrenia.des.common.model.box.UserTaskBean
import com.melrenia.des.common.model.box.UserTaskBean_
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.*
import com.melrenia.des.utils.PresenterUtils.asyncError
import com.melrenia.des.utils.PresenterUtils.asyncListError
import com.melrenia.des.widget.LinearGradientForegroundSpan
import app.box.BoxManager
import app.datetime.isSameDay
import app.datetime.parseToMillis
import io.objectbox.query.QueryBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

object FarmHelper {
    /**
     * Prefix for every log line in this object; other code can read it, but only this object can
     * change it.
     */
    var tag: String = "FarmHelper"
        private set
    /**
     * Holds the banner animation that is running, so that a new banner or cancelAnimator can stop
     * it.
     */
    private var animatorSet: AnimatorSet? = null

    //记录界面任务完成
    private var taskMap: MutableMap<String, TaskListBean>? = null
    var currentTaskType: String? = null

    /**
     * 清空任务记录
     */
    fun clearTaskMap() {
        // Does nothing if taskMap has not been created yet; fetchTaskList fills it again later.
        taskMap?.clear()
    }

    /**
     * 取消提醒动画
     */
    fun cancelAnimator() {
        // Cancelling fires the onCancel listener that showFarmNotify adds, and that listener takes
        // down the banner while it is still attached.
        animatorSet?.cancel()
    }

    /**
     * Acts only when the type is in taskMap and its userTask is started and not yet finished.
     * Types "3", "4", "5" and "10" call finishPointTask and then refresh the list. Any other type
     * checks the first locally stored activity config and refreshes the list when that config's id
     * is non-empty.
     */
    fun completeTask(currentType: String) {
        LogUtils.logd("$tag toCompleteTask currentType=$currentType")
        val userTask: UserTaskBean? =
            taskMap?.get(currentType)?.userTask
        // A task that was never started, or is already finished, is left alone, so repeated calls
        // after completion send nothing.
        if (userTask != null && userTask.startStatus.toBooleanNonNull() && !userTask.finishStatus.toBooleanNonNull()) {
            when (currentType) {
                "3", "4", "5", "10" -> {
                    //调用浏览完成接口
                    LogUtils.logd("$tag toCompleteTask finishTask=$currentType")
                    // The request body is the task's id and type, each passed through getEmpty().
                    userService.finishPointTask(
                        hashMapOf(
                            "taskId" to userTask.taskId.getEmpty(),
                            "taskType" to userTask.taskType.getEmpty()
                        )
                    ).subscribeOn(Schedulers.io())
                        .asyncError<Any>()
                        .subscribe({
                            LogUtils.logd("$tag toCompleteTask finished currentType=$currentType")
                            //更新任务状态
                            fetchTaskList(false) { }
                        }, { e ->
                            e.printStackTrace()
                        })
                }
                else -> {
                    // Counts the passes that found an empty activity id; only the log lines read
                    // it.
                    var retryNum = 0
                    val list = BoxManager.getActivityConfigBox()?.all
                    // With no activity config stored locally, these task types do nothing at all.
                    if (!list.isNullOrEmpty()) {
                        val activityConfig = list.firstOrNull()
                        // Emits the first config's id, wraps it in a BaseResult after 50 ms, and
                        // checks it on the io scheduler after another 50 ms.
                        Observable.just(activityConfig?.id.getEmpty())
                            .delay(50, TimeUnit.MILLISECONDS)
                            .flatMap { activityId ->
                                Observable.just(activityId)
                            }
                            .map { activityId ->
                                LogUtils.logd("$tag toCompleteTask activityId=$activityId taskId=${userTask.taskId} currentType=$currentType retryNum=$retryNum")
                                BaseResult<String>().apply {
                                    data = activityId
                                }
                            }
                            .observeOn(Schedulers.io())
                            .map { result ->
                                LogUtils.logd("$tag toCompleteTask taskType=${userTask.taskType} retryNum=$retryNum")
                                result
                            }
                            .delay(50, TimeUnit.MILLISECONDS)
                            .doOnNext { result ->
                                if (result.data.isNullOrEmpty()) {
                                    // An empty id only bumps the counter and logs; no request is
                                    // sent.
                                    retryNum += 1
                                    LogUtils.logd("$tag error retryNum=$retryNum currentType=$currentType taskId=${userTask.taskId}")
                                } else {
                                    //请求任务列表
                                    fetchTaskList(false) { }
                                }
                            }
                            .subscribe({
                            }, { e ->
                                e.printStackTrace()
                            })
                    }
                }
            }
        }
    }

    /**
     * 更新播放时间
     */
    fun updatePlayTime(
        taskType: String,
        playTime: Long,
        isStop: Boolean
    ): Long {
        // Stays -1 when the type is untracked, not started, already finished or already at 300000
        // ms, or when this call completes the task. Otherwise the method returns the next interval
        // in ms.
        var last: Long = -1
        val userTask = taskMap?.get(taskType)?.userTask
        // 300000 ms is the total watch time that completes types tracked this way.
        if (userTask?.startStatus.toBooleanNonNull() && !userTask?.finishStatus.toBooleanNonNull() && userTask?.totalTime.toLongOrZero() < 300000L) {
            // startTimeRecord is null on the first call and after a stop. In that case no time is
            // added and 10000 is returned.
            if (userTask?.startTimeRecord != null) {
                // Time since the previous mark. For example, marks at 1000 and 11000 add 10000,
                // and a zero or negative gap adds nothing.
                val ms = playTime - userTask?.startTimeRecord.toLongOrZero()
                if (ms > 0) {
                    userTask?.totalTime =
                        userTask?.totalTime.toLongOrZero() + ms
                }
                var next: Long = 10000
                val remaining = 300000L - userTask?.totalTime.toLongOrZero()
                // Near the end the interval shrinks to the exact remainder. A total of 285000
                // leaves 15000, which is under 20000, so next is 15000. A total of 270000 leaves
                // 30000, so next stays 10000.
                if (remaining < 20000) {
                    next = remaining
                }
                // On reaching the threshold the task is completed and the new total is not saved
                // to the box. Below it, the total is persisted and next is returned.
                if (userTask?.totalTime.toLongOrZero() >= 300000L) {
                    LogUtils.logd("$tag toCompleteTask 计时完成" + taskMap?.get(taskType)?.name)
                    completeTask(taskType)
                } else {
                    BoxManager.getUserTaskBox()?.put(userTask)
                    last = next
                }
                LogUtils.logd(
                    "$tag ${taskMap?.get(taskType)?.name} 本次播放时间为" + ms + " 总时为" + userTask?.totalTime + " " + userTask?.finishStatus + " "
                )
            } else {
                last = 10000
            }
            // A stop closes the timing segment, so paused time is not counted. Any other call
            // makes playTime the start of the next segment.
            if (isStop) {
                userTask?.startTimeRecord = null
            } else {
                userTask?.startTimeRecord = playTime
            }
        }
        LogUtils.logd("$tag ${taskMap?.get(taskType)?.name}  总时为${userTask?.totalTime} startTimeRecord=${userTask?.startTimeRecord} last=${last} isStop=${isStop}")
        return last
    }

    /**
     * Needs at least one locally stored activity config; without one it returns and onSuccess is
     * never called. It requests the task list, ignores the result, and passes the stored first
     * config to onSuccess.
     */
    fun fetchActivityTask(onSuccess: (item: ActivityConfigBean) -> Unit) {
        val list = BoxManager.getActivityConfigBox()?.all
        if (list.isNullOrEmpty()) {
            return
        }
        val configData = list.firstOrNull()
        fetchActivityTaskList(BaseResult<ActivityConfigBean>().apply {
            if (configData != null) {
                this.data = configData
            }
        }).subscribe({
            // data was set from configData above.
            onSuccess.invoke(it.data!!)
        }, { e ->
            e.printStackTrace()
        })
    }

    /**
     * Reports whether the type is currently tracked as a started, unfinished task from today.
     */
    fun containsTask(currentType: String): Boolean {
        return taskMap?.containsKey(currentType).toBooleanNonNull()
    }

    /**
     * zip waits for both requests, and its combiner rebuilds taskMap before the result is
     * delivered on the main thread. On success configdata gets the activity info and the config is
     * refreshed. On failure configdata is not called, and the config refresh runs only when the
     * user is logged in. isUpdateWidget is only logged.
     */
    fun fetchTaskList(
        isUpdateWidget: Boolean,
        configdata: (item: ActivityInfoBean?) -> Unit
    ) {
        val map = HashMap<String, String>()
        Observable.zip(
            userService.getUserActivityInfo(map).asyncError<ActivityInfoBean>(),
            userService.getPointTaskList(HashMap()).asyncListError<TaskListBean, List<TaskListBean>>(),
            { info: BaseResult<ActivityInfoBean>, taskData: BaseResult<List<TaskListBean>> ->
                LogUtils.logd("$tag fetchTaskList finish taskMap=${taskMap?.size} isUpdateWidget=$isUpdateWidget")
                //更新任务状态
                updatePointTaskList(taskData)
                // The task list is consumed by updatePointTaskList above, so only the activity
                // info goes downstream.
                info
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtils.logd("$tag fetchTaskList finish1")
                configdata.invoke(it.data)
                fetchActivityTask { }
            }, { et ->
                LogUtils.logd("$tag fetchTaskList finish2")
                LogUtils.logd("$tag ${et}")
                if (isLogin()) {
                    fetchActivityTask { }
                }
            })
    }

    /**
     * Does nothing unless the user is logged in. It deletes all of the current user's stored
     * UserTaskBean rows, matching userKey case-insensitively, then refills taskMap with tasks that
     * have a userTask and are started, unfinished and started today.
     */
    fun updatePointTaskList(taskData: BaseResult<List<TaskListBean>>?) {
        if (isLogin()) {
            LogUtils.logd("$tag getPointTaskList taskMap=${taskMap?.size}")
            val data = taskData?.data
            // This query runs before the delete, so the rows stay in memory and their totalTime
            // can still be copied back below.
            val userTaskList = BoxManager.getUserTaskBox()?.query()?.equal(
                UserTaskBean_.userKey, UserInfoCache.getCachedUser()?.userKey.getEmpty(),
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )?.build()?.find()
            BoxManager.getUserTaskBox()?.remove(userTaskList)

            taskMap?.clear()
            if (taskMap == null) {
                // A LinkedHashMap keeps the server's order; a later task of the same type replaces
                // an earlier one.
                taskMap = LinkedHashMap<String, TaskListBean>()
            }
            data?.forEach {
                if (it.userTask != null) {
                    // Filling in a missing userKey lets the saved row match this user's query on
                    // the next refresh.
                    if (it.userTask?.userKey.getEmpty().isEmpty()) {
                        it.userTask?.userKey = UserInfoCache.getCachedUser()?.userKey
                    }
                    val userTaskCaches = it.userTask!!
                    val onlyTask =
                        !userTaskCaches.finishStatus.toBooleanNonNull() && userTaskCaches.startStatus.toBooleanNonNull()
                    // startTime is parsed with an English month-name pattern and compared with the
                    // current day, so tasks started on another day are not tracked.
                    val isTodayTask = userTaskCaches.startTime.parseToMillis(
                        SimpleDateFormat(
                            "MMM d, yyyy h:mm:ss a",
                            Locale.ENGLISH
                        )
                    ).isSameDay(System.currentTimeMillis())
                    if (onlyTask && isTodayTask) {
                        //未完成
                        taskMap?.put(it.taskType.getEmpty(), it)
                        val userTask =
                            userTaskList?.find { task -> task.taskId == userTaskCaches.taskId && userTaskCaches.id == task.id }
                        when (it.taskType) {
                            "3", "4", "5" -> {
                                // Carries the watched time across refreshes. With no matching
                                // local row, totalTime becomes null and counting starts over.
                                userTaskCaches.totalTime = userTask?.totalTime
                                //更新本地数据库
                                BoxManager.getUserTaskBox()?.put(userTaskCaches)
                            }
                            else -> {
                            }
                        }
                    }
                }

            }

            LogUtils.logd("$tag getPointTaskList 2 taskMap=${taskMap?.size}")
        }
    }

    @SuppressLint("InflateParams")
    fun showFarmNotify(taskTypeBean: JsCallParamsBean) {
        // Defaults to true and is switched off for good by the close button below.
        if (spf.getBoolean("spf_farm_notify", true)) {
            val taskType = taskTypeBean.taskType
            val currentTask = taskMap?.get(taskType)
            // The task is marked finished locally before the banner appears, and it is persisted
            // when a userTask exists.
            currentTask?.userTask?.finishStatus = "1"
            if (currentTask?.userTask != null) {
                BoxManager.getUserTaskBox()?.put(currentTask.userTask)
            }
            UpLogHelper.logMineIndex("petdone_notify_show", "完成任务提醒_展示")
            // With overlay permission the banner goes into a system window; without it, the banner
            // goes into the top activity's decor view.
            val isFloat = FloatWindowManager.getInstance().hasOverlayPermission(BaseApplication.app)
            // The previous banner and its animation are removed first, so that only one floatView
            // exists at a time.
            removeFloatView(floatView, isFloat)
            cancelAnimator()
            val view =
                LayoutInflater.from(BaseApplication.app).inflate(R.layout.float_farm_notify, null)
                    .apply {
                        floatView = this
                    }
            val binding = FloatFarmNotifyBinding.bind(view)
            binding.tvFarmGet.gradientRound(
                Color.parseColor("#67EB9C"),
                Color.parseColor("#00C29B")
            )
            // A title in the params wins. Otherwise the task name gets "已完成" appended, and types 6
            // and 14 replace the whole text with fixed wording.
            var title = buildString {
                if (taskTypeBean.title.isNullOrEmpty()) {
                    append(currentTask?.name)
                    append("已完成")
                    if (taskType == "6") {
                        replace(0, length, "发布内容/留言已完成")
                    } else if (taskType == "14") {
                        replace(0, length, "从桌面组件访问已完成")
                    }
                } else {
                    append(taskTypeBean.title.getEmpty())
                }
            }
            binding.tvFarmTitle.text = title
            var subtitle = buildString {
                if (taskTypeBean.subtitle.isNullOrEmpty()) {
                    append("快来领取金币奖励吧")
                } else {
                    append(taskTypeBean.subtitle.getEmpty())
                }
            }
            binding.tvFarmSubtitle.text = subtitle
            var buttonTitle = buildString {
                if (taskTypeBean.buttonTitle.isNullOrEmpty()) {
                    append("立即领取")
                } else {
                    append(taskTypeBean.buttonTitle.getEmpty())
                }
            }
            binding.tvFarmGet.text = buttonTitle
            //0 领取 1跳转 2浏览
            when (taskTypeBean.style) {
                "0" -> {
                    buttonTitle = if (taskTypeBean.buttonTitle.isNullOrEmpty()) {
                        "立即领取"
                    } else {
                        taskTypeBean.buttonTitle.getEmpty()
                    }
                    binding.tvFarmGet.text = buttonTitle
                }
                "1" -> {
                    binding.tvFarmGet.text = taskTypeBean.buttonTitle.getEmpty()
                    // For styles "1" and "2" the button is shown only when the params carry a
                    // button title.
                    binding.tvFarmGet.viewShow(!taskTypeBean.buttonTitle.isNullOrEmpty())
                }
                "2" -> {
                    binding.tvFarmGet.text = taskTypeBean.buttonTitle.getEmpty()
                    binding.tvFarmGet.viewShow(!taskTypeBean.buttonTitle.isNullOrEmpty())
                }
                else -> {

                }
            }
            // Measures at full screen width with unbounded height so the banner's height is known
            // before layout. That height sets both the hidden start offset and the overlay window
            // height.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(BaseApplication.app.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val height = floatView?.measuredHeight.toIntOrZero().toFloat()
            val active_duration = 3000L
            val dismissDuration = 300L
            val move_duration = 500L
            // The banner starts one full height above the top and slides down to 50dp. For
            // example, a height of 200 px with 50dp at 150 px moves it from -200 to 150 in a
            // window 350 px tall.
            val start = -height
            val dp = BaseApplication.app.dip(50).toFloat()

            animatorSet = AnimatorSet()
            var target: View? = view
            // In overlay mode the view fills the window, so the inner conFarm is animated instead
            // of the whole view.
            if (isFloat) {
                target = binding.conFarm
            }
            val animatorNotify = ObjectAnimator.ofFloat(
                target, "translationY", start,
                dp
            )
            val animorAlpha = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)
            val animorDismiss = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f)
            val animorRemove =
                ObjectAnimator.ofFloat(target, "translationY", dp, start)


            animorAlpha.duration = dismissDuration
            animorDismiss.duration = dismissDuration
            animatorNotify.duration = move_duration
            animorRemove.duration = move_duration
            // Because it is chained with before(), animorRemove waits for the 500 ms slide-in,
            // then 3000 ms more, then slides out over 500 ms.
            animorRemove.startDelay = active_duration
            LogUtils.logd(
                "$tag animorNotify  $height "
            )
            animatorNotify.interpolator = AccelerateDecelerateInterpolator()
            animorRemove.interpolator = AccelerateInterpolator()
            if (isFloat) {
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.packageName = BaseApplication.app.packageName
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = (height + dp).toInt()
                // The window never takes focus, and touches outside it reach the apps underneath.
                layoutParams.flags =
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                // TYPE_APPLICATION_OVERLAY is the overlay type to use from Android O onward.
                layoutParams.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
                }
                layoutParams.format = PixelFormat.RGBA_8888
                layoutParams.gravity = Gravity.TOP

                windowManager.addView(view, layoutParams)
                // The view is taken down once animorRemove's slide-out finishes.
                animorRemove.addListener(onEnd = {
                    if (view.isAttachedToWindow) {
                        // Cancelling the set runs its onCancel listener, which removes the banner;
                        // the removeFloatView call after it then finds floatView cleared.
                        animatorSet?.cancel()
                        removeFloatView(floatView, isFloat)
                    }
                })
            } else {
                // Falls back to the next activity when the top one is finishing or destroyed. If
                // neither is available, nothing is attached, although the animation still runs.
                var mActivity = AppManager.topActivity()
                if (mActivity != null && (mActivity.isFinishing || mActivity.isDestroyed)) {
                    mActivity = AppManager.getNextActivity(mActivity)
                }
                mActivity?.run {
                    val decorView = window.decorView
                    val layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    if (decorView is ViewGroup) {
                        decorView.addView(view, layoutParams)
                    }
                }
                animorRemove.addListener(onEnd = {
                    if (view.isAttachedToWindow) {
                        removeFloatView(floatView, isFloat)
                        cancelAnimator()
                    }
                })
            }

            // Whichever of these listeners runs first removes the banner; later calls find it
            // detached and do nothing.
            animatorSet?.addListener(onEnd = {
                if (view.isAttachedToWindow) {
                    removeFloatView(
                        floatView, isFloat
                    )
                    cancelAnimator()
                }
            })
            animatorSet?.addListener(onCancel = {
                if (view.isAttachedToWindow) {
                    removeFloatView(floatView, isFloat)
                }
            })
            // Reset when the set starts; the swipe handler uses it to tell whether the banner has
            // been up for more than 1000 ms.
            var mStartTime = System.currentTimeMillis()
            animatorSet?.addListener(onStart = {
                mStartTime = System.currentTimeMillis()
            })
            // The slide-in and fade-in run together, and the delayed slide-out follows them.
            animatorSet?.play(animatorNotify)?.with(animorAlpha)?.before(animorRemove)
            animatorSet?.start()
            val detector =
                GestureDetector(
                    BaseApplication.app, object : GestureDetector.SimpleOnGestureListener() {
                        /**
                         * 在屏幕上拖动时回调，满足条件时收起提醒。
                         */
                        override fun onScroll(
                            e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
                        ): Boolean {
                            // A negative distanceY is a downward drag. It cancels the set and,
                            // after 1000 ms on screen, also plays the slide-out.
                            if (distanceY < 0) {
                                animatorSet?.cancel()
                                if (System.currentTimeMillis().minus(mStartTime) > 1000) {
                                    animorRemove.start()
                                }
                                return true
                            }
                            return false
                        }
                    })
            binding.conFarm.setOnTouchListener { _, event ->
                detector.onTouchEvent(event)
                // Returning false keeps the click listeners working.
                return@setOnTouchListener false
            }
            val bgRadius = binding.conFarm.context.dip(8)
            val topRightRadius = binding.conFarm.context.dip(8)
            binding.tvFarmNotify.cornerColor(
                colorRes(
                    binding.conFarm,
                    R.color.alpha_60_white
                ), topLeftRadius = bgRadius, topRightRadius = topRightRadius
            )
            binding.fraFarmNotify.setOnClickListener { view ->
                UpLogHelper.logMineIndex("petdone_notify_close", "完成任务提醒_不再提示_点击")
                // commit writes the opt-out synchronously, so every later showFarmNotify returns
                // at its first check.
                spf.putBoolean("spf_farm_notify", false).commit()
                val activity = AppManager.topActivity()
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    // Shows a confirmation popup whose checkbox changes its text colour with the
                    // checked state and then closes the popup.
                    val pop = createPop(activity, R.layout.dialog_farm_notify, false) { view, window ->
                        val cbLookTvNotice = view?.findViewById<android.widget.CheckBox>(R.id.cb_look_tv_notice)
                            ?: return@createPop
                        cbLookTvNotice.isChecked = false
                        cbLookTvNotice.setTextColor(ContextCompat.getColor(activity, R.color.alpha_40_black))
                        cbLookTvNotice.setOnClickListener {
                            cbLookTvNotice.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    if (cbLookTvNotice.isChecked) R.color.pink else R.color.alpha_40_black
                                )
                            )
                            window.dismiss()
                        }
                    }
                    pop.animationStyle = R.style.center_in
                    pop.showAtLocationBg(gravity = Gravity.CENTER, alpha = 1f)
                }
            }

            binding.conFarm.setOnClickListener { v ->
                when (taskTypeBean.style) {
                    "0" -> {
                        //领取
                        if (currentTask != null) {
                            UpLogHelper.logMineIndex("petdone_notify_receive", "完成任务提醒_去领取_点击")
                            // Claiming the reward refreshes the task list when it succeeds; the
                            // banner swaps its button for gradient "领取成功" text.
                            receiveReward(currentTask)
                            val message = buildSpannedString {
                                inSpans(
                                    LinearGradientForegroundSpan(
                                        Color.parseColor("#FF67EB9C"),
                                        Color.parseColor("#FF00C29B"),
                                        binding.tvFarmGet.lineHeight.toFloat()
                                    )
                                ) {
                                    append("领取成功")
                                }
                            }
                            binding.tvFarmSuccess.text = message
                            binding.tvFarmSuccess.viewVisible()
                            binding.tvFarmGet.viewGone()
                        }
                    }
                    "1" -> {
                        //跳转
                        taskTypeBean.jumpUrl?.jumpUrlWeb(v.context)
                    }
                    "2" -> {
                        //浏览

                    }
                    else -> {

                    }
                }
            }


            // The task stops being tracked right after the banner is shown, so it is neither timed
            // nor announced again until a refresh adds it back.
            taskMap?.remove(taskType)

            LogUtils.logd(
                "$tag animorNotify  ${currentTask?.name} title=${title}  ${currentTask?.taskType}==${taskType}"
            )

            // The refresh starts while the banner is still animating.
            FarmHelper.fetchTaskList(true) { }
        }
    }

    /**
     * Builds claim-style params for a tracked type and shows the banner. An untracked type still
     * shows a banner, with a null taskId.
     */
    fun showFarmNotifyByType(taskType: String) {
        val currentTask = taskMap?.get(taskType)
        val bean = JsCallParamsBean()
        bean.style = "0"
        bean.taskType = taskType
        bean.taskId = currentTask?.taskId
        FarmHelper.showFarmNotify(bean)
    }

    /**
     * For overlays the view is removed from the window manager at once, and an error is shown
     * through toastException. The view is then detached from any parent group, and the shared
     * floatView is cleared whichever view was passed in.
     */
    private fun removeFloatView(
        floatView: View?,
        isFloat: Boolean
    ) {
        // Does nothing when the view is null or already detached.
        if (floatView != null && floatView.isAttachedToWindow) {
            if (isFloat) {
                try {
                    windowManager.removeViewImmediate(floatView)
                } catch (e: Exception) {
                    toastException(e, "农庄删除view出错")
                }
            }
            floatView.parent?.apply {
                if (this is ViewGroup) {
                    this.removeView(floatView)
                }
            }
            FarmHelper.floatView = null
        }
    }

    /**
     * Created on first use from the application context and shared by the overlay add and remove
     * calls.
     */
    val windowManager: WindowManager by lazy {
        BaseApplication.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
    private var floatView: View? = null

    /**
     * Requires taskId and taskType to be non-null, because the !! operators throw otherwise. A
     * successful claim refreshes the task list, and a failed one is only printed and logged.
     */
    private fun receiveReward(currentTask: TaskListBean) {
        //调用领取接口
        userService.receivePointReward(
            hashMapOf(
                "taskId" to currentTask.taskId!!,
                "taskType" to currentTask.taskType!!
            )
        ).asyncError<Any>()
            .subscribe({
                //更新任务状态
                fetchTaskList(false) { }
            }, { e ->
                e.printStackTrace()
                LogUtils.logd("$tag ${e}")
            })
    }

    /**
     * The task list result is discarded and the given config is emitted in its place; request
     * errors still reach the subscriber.
     */
    private fun fetchActivityTaskList(configdata: BaseResult<ActivityConfigBean>): Observable<BaseResult<ActivityConfigBean>> {
        return userService.getPointTaskList(HashMap())
            .asyncListError<TaskListBean, List<TaskListBean>>()
            .subscribeOn(Schedulers.io())
            .map {
                configdata
            }
    }

    /**
     * Passes only the first config of a non-empty response to onSuccess; an empty response or an
     * error calls nothing.
     */
    fun fetchActivityConfig(onSuccess: ((item: ActivityConfigBean) -> Unit)) {
        userService.getActivityConfig(HashMap())
            .asyncListError<ActivityConfigBean, List<ActivityConfigBean>>()
            .subscribe({ t ->
                if (!t?.data.isNullOrEmpty()) {
                    val data = t?.data?.get(0)
                    if (data != null) {
                        onSuccess.invoke(data)
                    }
                }
            }, { })
    }

}
