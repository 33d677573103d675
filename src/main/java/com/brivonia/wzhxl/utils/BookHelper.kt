/*
 * Tracks the newbie listening tasks: one record per unfinished recommended book, keyed by course
 * id, with the listening time accumulated from playback positions. updateTaskTime adds up play
 * time until a record reaches three minutes. It then calls finishTask, which reports the task to
 * the server. On a true result it posts a refresh event and calls initBooks(true, …). initBooks
 * reloads the activity info and the book list, rebuilds unFinishList while keeping progress, shows
 * a floating reward notice through showFloatNotify, and arms a timer that reloads again when the
 * listening period ends. All of this state lives in the singleton object.
 */
package com.brivonia.wzhxl.utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.FloatBookNotifyBinding
import com.brivonia.wzhxl.model.BookRecordBean
import com.brivonia.wzhxl.model.NewbieActInfoBean
import com.brivonia.wzhxl.module_chat.rtc.PresenterApplication
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.gradientRound
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewShow
import io.reactivex.Observable
import org.json.JSONObject
import app.datetime.parseToMillis
import com.melrenia.des.base.MvpView
import java.text.SimpleDateFormat
import java.util.Locale

object BookHelper {
    /**
     * Holds at most one pending reload, which calls initBooks when the listening period expires.
     * initBooks cancels it first, and cancelTimerAndClear cancels it too.
     */
    private var timer: CountDownTimer? = null

    /**
     * Insertion-ordered map from course id to the record of a book whose task is not yet finished.
     * A record is removed as soon as it is finished, so being present here is what lets
     * updateTaskTime keep counting.
     */
    val unFinishList: MutableMap<String, BookRecordBean> by lazy { linkedMapOf() }
    var TAG = "BookHelper"
        private set
    /**
     * Resolved lazily from the application context, so the first overlay add or remove is what
     * fetches it.
     */
    val windowManager: WindowManager by lazy { BaseApplication.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    /**
     * The reward notice now on screen, or null. removeFloatView resets it so setFloatVisible does
     * nothing once the notice is gone.
     */
    private var floatView: View? = null

    /**
     * 取消计时器并清空列表
     */
    private fun cancelTimerAndClear() {
        // Once both steps run, no reload is pending and updateTaskTime returns -1 for every course
        // until initBooks fills the map again.
        timer?.cancel()
        unFinishList.clear()
    }

    /**
     *  标记完成 导听
     *  courseId 课程id
     */
    fun markFinished(
        courseId: String
    ) {
        // Only changes local state: the record leaves the map and is flagged "1". An unknown id
        // does nothing, and no server call or timer change happens here.
        val bookRecordBean = unFinishList[courseId]
        if (bookRecordBean != null) {
            unFinishList.remove(courseId)
            bookRecordBean.isFinish = "1"
        }
    }

    /**
     * 上报耗时 统计任务时长
     *  courseId 课程id
     *  periodId 期数id
     *  playTime 播放时长
     *  isStop 是否停止统计
     *  返回下次上报的间隔，-1 表示无需上报
     */
    fun updateTaskTime(
        courseId: String?, periodId: Long?, playTime: Long, isStop: Boolean
    ): Long {
        // Gets the interval from the playback position the caller passes in. The previous call's
        // position is kept in startTimeRecord, and each call adds the gap since then to totalTime.
        // For a missing or finished record nothing changes and -1 is returned.
        val bookRecordBean = unFinishList[courseId]
        LogUtils.logd("$TAG updateTaskTime 是否是体验  ${bookRecordBean?.courseId}  ${bookRecordBean?.isFinish}")
        var next = -1L
        // 没在导听 已经初始化了的进行记时和上报
        if (bookRecordBean != null && !bookRecordBean.isFinish.toBooleanNonNull()) {
            // The period id is taken from the latest call, so finishTask reports the period that
            // was playing when the three minutes were reached.
            bookRecordBean.periodId = periodId.toString()
            // Default wait before the caller should report again. It is shortened only near the
            // end of the three minutes.
            var interval = 10 * 1000L
            if (bookRecordBean.startTimeRecord != null) {
                // Example: startTimeRecord 100000 and playTime 110000 give delta 10000, which is
                // added to totalTime. A seek backwards gives delta ≤ 0, and that gap is not
                // counted.
                val delta = playTime - bookRecordBean.startTimeRecord.toLongOrZero()
                if (delta > 0) {
                    bookRecordBean.totalTime = bookRecordBean.totalTime.toLongOrZero() + delta
                }
                LogUtils.logd("$TAG updateTaskTime totalTime=${bookRecordBean.totalTime}  ${bookRecordBean.courseId}  ${bookRecordBean.periodId}")
                // Remaining time to three minutes (180000 ms). Example: totalTime 165000 gives
                // will 15000, which is below 20000, so the caller is asked back in 15 s and lands
                // on the finish point.
                val will = 3 * 60 * 1000L - bookRecordBean.totalTime.toLongOrZero()
                if (will < 20 * 1000L) {
                    interval = will
                }
                // On reaching 180000 ms the record is flagged and removed before finishTask, so
                // later calls for this course return -1 and the task is not reported twice.
                if (bookRecordBean.totalTime.toLongOrZero() >= 3 * 60 * 1000L) {
                    bookRecordBean.isFinish = "1"
                    unFinishList.remove(courseId)
                    LogUtils.logd("$TAG updateTaskTime 完成任务 totalTime=${bookRecordBean.totalTime}  ${bookRecordBean.courseId}  ${bookRecordBean.periodId}")
                    finishTask(bookRecordBean)
                } else {
                    next = interval
                }
            } else {
                // First call after a start or stop: nothing is counted yet, and only the anchor
                // below is set.
                next = interval
            }
            // A stop clears the anchor so the paused time is not counted. The next call then acts
            // as a fresh start.
            if (isStop) {
                bookRecordBean.startTimeRecord = null
            } else {
                bookRecordBean.startTimeRecord = playTime
            }
        }
        return next
    }

    fun showFloatNotify(finishNum: Int, courseId: String?, periodId: String?) {
        // Overlay permission is checked once here. The same flag decides both how the view is
        // added and how the close and click handlers remove it.
        val canDrawOverlays =
            FloatWindowManager.getInstance().hasOverlayPermission(BaseApplication.getApplication())
        // Drops any notice already showing, so at most one is on screen.
        removeFloatView(floatView, canDrawOverlays)

        val context = BaseApplication.getApplication()
        val farmLayout: View? = LayoutInflater.from(context).inflate(R.layout.float_book_notify, null)
        floatView = farmLayout
        val bind = FloatBookNotifyBinding.bind(farmLayout!!)
        val bean = UpPropertyBean()
        bean.courseid = courseId
        bean.periodid = periodId.toLongOrZero()
        // Each finished task is shown as ￥2. For example, finishNum 3 displays ￥6. At five or more
        // the fixed ￥10 text and the annual card offer are shown, and type "2" is sent with the
        // log event.
        if (finishNum < 5) {
            bind.tvFarmTitle.text = "您已学满3分钟"
            bind.tvFarmSubtitle.text = "累计获得￥${finishNum * 2}奖励金"
            bind.tvFarmGet.text = "点击回活动"
            bean.type = "1"
        } else {
            bind.tvFarmTitle.text = "累计获得￥10奖励金"
            bind.tvFarmSubtitle.text = "解锁年卡，历史最低价"
            bind.tvFarmGet.text = "立即开通"
            bean.type = "2"
        }
        UpLogHelper.logMineIndex(
            "library_newbie_taskFinish_show", "新人体验卡_活动页_参与中_未购_获得奖励金_展示", bean
        )
        bind.tvFarmGet.gradientRound(
            Color.parseColor("#FFFCC065"), Color.parseColor("#FFFFD88A")
        )

        val height: Float
        // The measured height is used as the overlay window height. That height is then set
        // explicitly for the overlay path.
        farmLayout.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        height = farmLayout.measuredHeight.toFloat()
        LogUtils.logd("$TAG animorNotify  $height ")
        // With permission, the notice is added as a full-width window at the top of the screen.
        // Because it is not focusable and not touch-modal, touches outside it still reach the app
        // below.
        if (canDrawOverlays) {
            val lp = WindowManager.LayoutParams()
            lp.packageName = context.packageName
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = (0 + height).toInt()
            lp.flags =
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // On Android O and later only TYPE_APPLICATION_OVERLAY is allowed for app overlays.
            // Older versions use the system error type.
            lp.type =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else WindowManager.LayoutParams.TYPE_SYSTEM_ERROR
            lp.format = PixelFormat.RGBA_8888
            lp.gravity = Gravity.TOP
            windowManager.addView(farmLayout, lp)
        } else {
            // Without permission, the notice is attached to the decor view of the top activity. A
            // finishing or destroyed activity is skipped in favour of the next one. If there is no
            // activity, nothing is shown, but floatView is still set.
            var activity = AppManager.topActivity()
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                activity = AppManager.getNextActivity(activity)
            }
            if (activity != null) {
                activity.window.decorView.let {
                    if (it is ViewGroup) {
                        it.addView(
                            farmLayout, ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }
            }
        }


        // The close button only removes the notice, with no logging or navigation.
        bind.imgBookClose.setOnClickListener {
            removeFloatView(farmLayout, canDrawOverlays)
        }

        // A tap on the body logs the click, removes the notice, and opens the web page. Under five
        // finishes the page opens with the book list, otherwise with the payment view, matching
        // the text chosen above.
        bind.conFarm.setOnClickListener {
            UpLogHelper.logMineIndex(
                "library_newbie_taskFinish_click", "新人体验卡_活动页_参与中_未购_获得奖励金_点击", bean
            )
            removeFloatView(farmLayout, canDrawOverlays)
            if (finishNum < 5) {
                "#/libraryNe?openBookList=1".jumpUrlWeb()
            } else {
                "#/libraryNe?openPay=1".jumpUrlWeb()
            }
        }
    }

    /**
     * Acts only on an attached view. canDrawOverlays must be the flag that was used when the view
     * was added.
     */
    fun removeFloatView(view: View?, canDrawOverlays: Boolean) {
        if (view != null && view.isAttachedToWindow) {
            if (canDrawOverlays) {
                try {
                    // Immediate removal detaches the overlay synchronously. Any exception is shown
                    // as a toast instead of being thrown to the click handler.
                    windowManager.removeViewImmediate(view)
                } catch (e: Exception) {
                    e.toastException("农庄删除view出错")
                }
            }
            // Covers the decor-view path. After a window manager removal the view normally has no
            // parent, so this step does nothing then.
            view.parent?.let {
                if (it is ViewGroup) {
                    it.removeView(view)
                }
            }
            // floatView is reset whichever view was passed in, since callers only pass the current
            // notice.
            floatView = null
        }
    }

    fun setFloatVisible(isVisit: Boolean) {
        // Shows or hides the current notice without removing it. It does nothing when no notice
        // exists.
        floatView?.viewShow(isVisit)
    }

    fun finishTask(bookRecordBean: BookRecordBean) {
        // Reports the finished task to the server, with finishType fixed at "2". A null course or
        // period id is sent as an empty value.
        val map = hashMapOf(
            "courseId" to bookRecordBean.courseId.getEmpty(),
            "periodId" to bookRecordBean.periodId.getEmpty(),
            "finishType" to "2"
        )
        // Any network error becomes an empty string. The stream then goes on with an empty
        // BaseResult instead of failing, and the success branch below sees a non-true data value.
        Http.mainService.finishNewbieTask(map).subscribeOn(Schedulers.io()).onErrorReturnItem("")
            .map { json: String ->
                try {
                    val result = BaseResult<Any>()
                    // A body that is not a JSON object leaves the result empty.
                    if (json.isNotEmpty() && json.startsWith("{")) {
                        val jsonObject = JSONObject(json)
                        if (jsonObject.has("code")) {
                            result.code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            result.message = jsonObject.getString("message")
                        }
                        // A data array is parsed as a list. Any other data is parsed as a Boolean,
                        // and the raw string is kept if that parse fails.
                        if (jsonObject.has("data")) {
                            val data = jsonObject.getString("data")
                            val dataType: Class<*> = Boolean::class.java
                            if (dataType == String::class.java) {
                                result.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                val items = jsonToArrayList(data, Boolean::class.java)
                                if (!items.isNullOrEmpty()) {
                                    result.data = items
                                } else {
                                    result.data = ArrayList<Any>()
                                }
                            } else {
                                val parsed = fromJson(data, Boolean::class.java)
                                if (parsed != null) {
                                    result.data = parsed
                                } else {
                                    result.data = data
                                }
                            }
                        }
                    }
                    Pair(json.getEmpty(), result)
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    Pair(json.getEmpty(), BaseResult<Any>())
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = PresenterApplication.mvpView) }
            .map { pair ->
                val result = BaseResult<Boolean>()
                result.code = pair.second.code
                result.message = pair.second.message
                // Only a real Boolean is kept. A list or string leaves data unset, which counts as
                // not finished below.
                if (pair.second.data is Boolean) {
                    result.data = pair.second.data as Boolean
                }
                result
            }.doOnError { PresenterUtils.onError(it) }
            .subscribe({
                LogUtils.logd("$TAG updateTaskTime finishTask 完成任务 subData=${it?.data} code=${it?.code} message=${it?.message}")
                // Only a confirmed finish refreshes the book views. It then reloads with isFinish
                // true so the reward notice is shown for this course and period.
                if (it.data.toBooleanNonNull()) {
                    eventPost(MessageEvent.MSG_TO_REFRESH_BOOK_ONLY)
                    initBooks(true, bookRecordBean.courseId, bookRecordBean.periodId)
                }
            }, {})
    }

    // 获取活动信息及推荐列表初始化
    fun initBooks(
        isFinish: Boolean = false, courseId: String? = null, periodId: String? = null
    ) {
        // Loads the activity info and the recommended list together. The default arguments are for
        // a plain reload, where no notice is shown.
        LogUtils.logd("$TAG initBooks   ")
        // Cancelling first means a reload started by a finish does not leave an older expiry timer
        // running beside the new one.
        timer?.cancel()
        // As in finishTask, a failed info request turns into an empty result instead of an error.
        val info = Http.mainService.getNewbieAudioActInfo(hashMapOf()).subscribeOn(Schedulers.io()).onErrorReturnItem("")
            .map { json: String ->
                try {
                    val result = BaseResult<Any>()
                    if (json.isNotEmpty() && json.startsWith("{")) {
                        val jsonObject = JSONObject(json)
                        if (jsonObject.has("code")) {
                            result.code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            result.message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("data")) {
                            val data = jsonObject.getString("data")
                            val dataType: Class<*> = NewbieActInfoBean::class.java
                            if (dataType == String::class.java) {
                                result.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                val items = jsonToArrayList(data, NewbieActInfoBean::class.java)
                                if (!items.isNullOrEmpty()) {
                                    result.data = items
                                } else {
                                    result.data = ArrayList<Any>()
                                }
                            } else {
                                val parsed = fromJson(data, NewbieActInfoBean::class.java)
                                if (parsed != null) {
                                    result.data = parsed
                                } else {
                                    result.data = data
                                }
                            }
                        }
                    }
                    Pair(json.getEmpty(), result)
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    Pair(json.getEmpty(), BaseResult<Any>())
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { PresenterUtils.errorHandle(it.second, mvpView = PresenterApplication.mvpView) }
            .map { pair ->
                val result = BaseResult<NewbieActInfoBean>()
                result.code = pair.second.code
                result.message = pair.second.message
                if (pair.second.data is NewbieActInfoBean) {
                    result.data = pair.second.data as NewbieActInfoBean
                }
                result
            }.doOnError { PresenterUtils.onError(it) }

        // This request has no error fallback. If it fails, the zip ends in the empty error
        // handler, and unFinishList and the timer stay as they were before this call.
        val list = Http.mainService.getNewbieRecommendBooks(hashMapOf("sortType" to "2")).subscribeOn(Schedulers.io())
            .map { json: String ->
                val result = BaseResult<Any>()
                if (json.isNotEmpty()) {
                    val jsonObject = JSONObject(json)
                    if (jsonObject.has("code")) {
                        result.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("message")) {
                        result.message = jsonObject.getString("message")
                    }
                    if (jsonObject.has("data")) {
                        val data = jsonObject.getString("data")
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val items = jsonToArrayList(data, BookRecordBean::class.java)
                            if (!items.isNullOrEmpty()) {
                                result.data = items
                            } else {
                                result.data = ArrayList<Any>()
                            }
                        } else {
                            result.data = data
                        }
                    }
                }
                Pair(json, result)
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Errors for the list are reported against the top activity, when it is an
                // MvpView.
                val mvpView = AppManager.topActivity() as? MvpView
                PresenterUtils.errorHandle(it.second, mvpView = mvpView)
            }
            .map { pair ->
                val result = BaseResult<List<BookRecordBean>>()
                result.code = pair.second.code
                result.message = pair.second.message
                if (pair.second.data is MutableList<*>) {
                    @Suppress("UNCHECKED_CAST")
                    result.data = pair.second.data as MutableList<BookRecordBean>
                }
                result
            }.doOnError { PresenterUtils.onError(it) }

        // Both sources are observed on the main thread, so this combiner rebuilds unFinishList on
        // the main thread as well.
        Observable.zip(
            info, list
        ) { t1: BaseResult<NewbieActInfoBean>, t2: BaseResult<List<BookRecordBean>> ->
            val hashMap = linkedMapOf<String, BookRecordBean>()
            // Takes a snapshot of the old records before clearing, so progress can be copied onto
            // the fresh objects from the server.
            hashMap.putAll(unFinishList)
            unFinishList.clear()
            var finishNum = 0
            t2.data?.apply {
                if (isNotEmpty()) {
                    forEach {
                        if (it.isFinish.toBooleanNonNull()) {
                            finishNum++
                        } else {
                            // Carries the period, the start anchor and the accumulated time over.
                            // A book that is listening mid-way does not restart its three minutes
                            // after a reload.
                            if (hashMap.containsKey(it.courseId)) {
                                val bookRecordBean = hashMap[it.courseId]
                                it.periodId = bookRecordBean?.periodId
                                it.startTimeRecord = bookRecordBean?.startTimeRecord
                                it.totalTime = bookRecordBean?.totalTime
                            }
                            // Only unfinished books go back into the map. Books missing from the
                            // new list, or now marked finished, are dropped.
                            unFinishList[it.courseId.getEmpty()] = it
                        }
                    }
                    LogUtils.logd("$TAG getRecommendBooks 任务  ${unFinishList.size}  ")
                }
            }
            // The finish count shown to the user is the number of finished books in this list. It
            // replaces the value the server sent in the info.
            t1.data?.userAudioNewbieActInfo?.finishNum = finishNum.toString()
            t1
        }.subscribeOn(Schedulers.io())  //子线程执行
            .observeOn(AndroidSchedulers.mainThread()) //主线程接受
            .subscribe({
                val data = it?.data
                val currentTime = System.currentTimeMillis()
                // A closed or inaccessible activity stops all tracking.
                if (!data?.canAccess.toBooleanNonNull() || !data?.isOpen.toBooleanNonNull()) {
                    cancelTimerAndClear()
                } else if (data?.canJoin.toBooleanNonNull() || data?.userAudioNewbieActInfo?.isJoin.toBooleanNonNull()) {
                    // 已加入体验卡
                    if (data?.userAudioNewbieActInfo?.isJoin.toBooleanNonNull()) {
                        // The expiry time is parsed with a fixed English month format. The result
                        // minus the current time gives the milliseconds left in the activity.
                        val sdf = SimpleDateFormat("MMM d, yyyy h:m:s aa", Locale.ENGLISH)
                        val time =
                            data?.userAudioNewbieActInfo?.expiryTime.parseToMillis(sdf) - currentTime
                        // isOnActivity is set on the info object to whether the activity period is
                        // still running.
                        data?.isOnActivity = time > 0
                        //体验卡是否过期
                        if (time > 0) {
                            val sda = SimpleDateFormat("MMM d, yyyy h:m:s aa", Locale.ENGLISH)
                            val time =
                                data?.userAudioNewbieActInfo?.audioExpiryTime.parseToMillis(sda) - currentTime
                            // Status "1" or "2" stops tracking and returns before the notice or
                            // the timer is handled.
                            if (data?.status == "1" || data?.status == "2") {
                                cancelTimerAndClear()
                                return@subscribe
                            }
                            // 体验是否过期
                            if (time > 0) {
                                val num = data?.userAudioNewbieActInfo?.finishNum.toIntOrZero()
                                // The notice appears only on a reload caused by a finish. With num
                                // 5 it shows the ￥10 offer. With num above 5 it does not appear.
                                if (isFinish) {
                                    if (num <= 5) {
                                        showFloatNotify(num, courseId, periodId)
                                    }
                                }
                                // While fewer than five tasks are finished, one reload is
                                // scheduled for when the listening period ends. Interval equal to
                                // duration means onFinish is the only call that matters.
                                if (data?.userAudioNewbieActInfo?.finishNum.toIntOrZero() < 5) {
                                    timer = object : CountDownTimer(time, time) {
                                        override fun onTick(millisUntilFinished: Long) {}
                                        override fun onFinish() {
                                            initBooks()
                                        }
                                    }
                                    timer?.start()
                                }
                            } else {
                                cancelTimerAndClear()
                            }
                        } else {
                            cancelTimerAndClear()
                        }
                    } else {
                        cancelTimerAndClear()
                    }
                } else {
                    cancelTimerAndClear()
                }
            }, {

            })
    }


    // 是否未完成
    fun isUnfinished(courseId: String): Boolean {
        // A course counts as unfinished only when its record is in the map and not flagged.
        val get = unFinishList[courseId]
        return get != null && !get.isFinish.toBooleanNonNull()
    }

    /**
     * 清空字典记录
     */
    fun clearRecords() {
        // Unlike cancelTimerAndClear, this leaves the expiry timer running, so a pending reload
        // can fill the map again.
        unFinishList.clear()
    }
}
