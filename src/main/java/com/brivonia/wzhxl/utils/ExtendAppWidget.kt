/*
 * Keeps the app's home-screen widgets (library book, meditation, diary, farm and two
 * learning-record layouts) in step with locally stored rows and the login state. Each update
 * method reads the stored data, then builds a RemoteViews with text, a downsampled background with
 * rounded corners and a click PendingIntent. That intent carries a nested JSON payload to
 * LaunchAppWidget and is pushed through one shared AppWidgetManager, while cover images are loaded
 * later by Glide and handed to listener classes. WorkManager jobs are enqueued either as 15-minute
 * unique periodic work or as one-off runs, and login and logout rerun every widget update on a
 * background thread. upWidget compares the widgets currently placed with a comma list kept in
 * preferences and logs add and remove events.
 */
package com.brivonia.wzhxl.utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.annotation.Keep
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.box.BoxManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.appwidget.AppWidgetBook
import com.brivonia.wzhxl.ui.appwidget.AppWidgetBookWorker
import com.brivonia.wzhxl.ui.appwidget.AppWidgetDiary
import com.brivonia.wzhxl.ui.appwidget.AppWidgetDiaryWorker
import com.brivonia.wzhxl.ui.appwidget.AppWidgetFarm
import com.brivonia.wzhxl.ui.appwidget.AppWidgetFarmWorker
import com.brivonia.wzhxl.ui.appwidget.AppWidgetLearnL
import com.brivonia.wzhxl.ui.appwidget.AppWidgetLearnV
import com.brivonia.wzhxl.ui.appwidget.AppWidgetLearnWorker
import com.brivonia.wzhxl.ui.appwidget.AppWidgetMeditation
import com.brivonia.wzhxl.ui.appwidget.AppWidgetMeditationWorker
import com.brivonia.wzhxl.ui.appwidget.LearnRemoteService
import com.brivonia.wzhxl.ui.appwidget.LearnRemoteServiceV
import com.brivonia.wzhxl.ui.splash.LaunchAppWidget
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.ARouterExtraBean
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.common.model.AppWidgetCourseBoxBean
import com.melrenia.des.common.model.LibraryBookBean
import com.melrenia.des.common.model.LibraryBookBean_
import com.melrenia.des.common.model.MediWidgetBoxBean
import com.melrenia.des.common.model.MediWidgetBoxBean_
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.push.vivo.VivoPushRegister
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.BitmapUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.OkHttpDownFileUtil
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.melrenia.des.widget.dialog.ToastDialog
import io.objectbox.query.QueryBuilder
import jp.wasabeef.glide.transformations.BlurTransformation
import top.zibin.luban.Luban
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/**
 * 桌面小组件工具类
 */
@Keep //不混淆
object ExtendAppWidget {

    val ACTION_APPWIDGET_BOOK = "com.brivonia.wzhxl.appwidget.book" //听书桌面小组件
    val ACTION_APPWIDGET_DIARY = "com.brivonia.wzhxl.appwidget.diary" //幸福日记桌面小组件
    val ACTION_APPWIDGET_MEDI = "com.brivonia.wzhxl.appwidget.medi" //冥想馆桌面小组件
    val ACTION_APPWIDGET_LEARN = "com.brivonia.wzhxl.appwidget.learn" //学习记录桌面小组件

    /**
     * Unique work names, also added as tags, for the periodic jobs. enqueueUniquePeriodicWork keys
     * on these strings, so renaming one would leave any job already queued under the old name
     * running next to the new one.
     */
    val WORKER_BOOK = "BookWorker" //定时WorkerBook
    val WORKER_MEDITATION = "meditation" // 定时MeditationWorker
    val WORKER_LEARN = "learn" // 定时LearnWorker
    /**
     * Action of the success broadcast in installAppWidget; the intent is limited to this app's
     * package, so only receivers inside the app can get it.
     */
    val ACTION_CREATE_APPWIDGET = "com.brivonia.wzhxl.create.appwidget" //返回已创建桌面小组件

    val MAXBYTE: Long by lazy { 110000L }
    /**
     * Prefix for the log lines written by this object.
     */
    var TAG: String = "ExtendAppWidget Factory"

    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * getAppWidgetManager() function below, which would otherwise share the same signature. The
     * manager is built once from the application context, so it never holds on to an activity.
     */
    @get:JvmName("appWidgetManagerValue")
    private val appWidgetManager: AppWidgetManager by lazy {
        AppWidgetManager.getInstance(
            BaseApplication.getApplication()
        )
    }


    /**
     * Reads the appWidgetRadius dimension from the AppTheme_AppWidgetContainer style, in pixels.
     * Each widget divides this value for its own corners, for example 24 px gives 4 for learn
     * (/6), 8 for book and farm (/3), 6 for diary (/4) and 7 for meditation (24 / 3.2 = 7.5,
     * truncated).
     */
    private fun getAppwidgetRadius(context: Context): Int {
        val array = context.obtainStyledAttributes(
            R.style.AppTheme_AppWidgetContainer,
            intArrayOf(R.attr.appWidgetRadius)
        )
        // When the attribute is missing the result is -1, and every caller's integer division then
        // rounds it to 0, which gives square corners.
        val radius = array.getDimensionPixelSize(0, -1)
        // The TypedArray must be recycled once read; reading it after this line is not allowed,
        // which is why the value is copied out first.
        array.recycle()
        return radius
    }


    fun getAppWidgetManager() = appWidgetManager


    /**
     * 添加桌面小组件
     * java 需要添加的控件类名
     * isToWeb 添加失败时是否进入web引导界面
     */
    fun installAppWidget(
        java: String,
        consultDetailActivity: Activity?,
        source: String = "openLibraryGuideConfirmDialog",
        isToWeb: Boolean = false
    ): Boolean {
        // With no activity the method returns false before it tries a pin request or opens the web
        // tutorial.
        if (consultDetailActivity == null) {
            return false
        }
        // Stays false whenever a pin request is not made: when VivoPushRegister.isSupported() is
        // true, below API 26 (Android O), or when the launcher cannot pin.
        var isPinEnable = false

        // vivo 设备不请求固定小组件
        if (!VivoPushRegister.isSupported()) {
            // requestPinAppWidget and isRequestPinAppWidgetSupported exist only from API 26
            // (Android O).
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (getAppWidgetManager().isRequestPinAppWidgetSupported) {
                    // A fresh request code from 40000 to 69999 (the upper bound is exclusive) for
                    // each call, so two pin requests do not share one PendingIntent. It is also
                    // put in the extras Bundle under "random".
                    val random = Random.nextInt(40000, 70000)
                    val pinSuccessIntent = Intent(ACTION_CREATE_APPWIDGET).setPackage(BaseApplication.getApplication().packageName)
                    // FLAG_MUTABLE lets the system add the new widget id (EXTRA_APPWIDGET_ID) to
                    // this broadcast when the pin succeeds; an immutable intent could not take
                    // that fill-in.
                    val successCallback = PendingIntent.getBroadcast(
                        BaseApplication.getApplication(),
                        random,
                        pinSuccessIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                    // Built from a class-name string, so the caller must pass the provider's fully
                    // qualified class name, for example AppWidgetBook::class.java.name.
                    val componentName = ComponentName(
                        BaseApplication.getApplication(),
                        java
                    )
                    // True means the launcher accepted the request and showed its prompt, not that
                    // the user placed the widget. Placement is reported only through
                    // successCallback.
                    isPinEnable = getAppWidgetManager().requestPinAppWidget(
                        componentName,
                        Bundle().apply {
                            //传入Bundle对象，意味着将创建带有参数的小部件
                            putInt("random", random)
                        },
                        successCallback
                    )
                    LogUtils.logd("$TAG requestPinAppWidget  isPinEnable=$isPinEnable ")
                }

            }
        }

        // Fallback: when no pin prompt was shown and the caller asked for it, the widget tutorial
        // page is opened inside the app.
        if (!isPinEnable && isToWeb) {
            "#/widget?command=simpleWidgetDialog&commandType=1&method=openSimpleWidgetTutorial".jumpUrlWeb(
                consultDetailActivity,
                null,
                null,
                null,
                null,
                true
            )

        }

        return isPinEnable

    }


    /**
     * A provider counts as installed when the manager lists at least one widget id for it; an
     * empty array means none is placed.
     */
    fun isInstallAppWidget(java: String): Boolean {
        val componentName = ComponentName(
            BaseApplication.getApplication(),
            java
        )
        val idsBook = getAppWidgetManager().getAppWidgetIds(componentName)
        LogUtils.logd("$TAG idsBook=${idsBook.size}")
        return idsBook.isNotEmpty()
    }


    fun isInstallBook(): Boolean {
        return isInstallAppWidget(AppWidgetBook::class.java.name)
    }

    fun isInstallFarm(): Boolean {
        return isInstallAppWidget(AppWidgetFarm::class.java.name)
    }

    fun isInstallDiary(): Boolean {
        return isInstallAppWidget(AppWidgetDiary::class.java.name)
    }

    fun isInstallLearn(): Boolean {
        // The learning widget comes in two providers, L and V, and either one being placed counts.
        return isInstallAppWidget(AppWidgetLearnL::class.java.name) || isInstallAppWidget(AppWidgetLearnV::class.java.name)
    }


    fun isInstallMedi(): Boolean {
        return isInstallAppWidget(AppWidgetMeditation::class.java.name)
    }

    /**
     * Process-wide cache of learning rows. It is filled only by getLearnData and cleared only by
     * loginOut with isClear = true.
     */
    var listLearn: MutableList<AppWidgetCourseBoxBean> = arrayListOf()

    /**
     * 取学习记录，缓存为空时从本地库读取前4条
     */
    fun getLearnData(take: Int): List<AppWidgetCourseBoxBean> {
        // The cache is filled only while logged in and only when empty, so once it holds rows it
        // is not re-read from the box. After logout without clearing, it still returns the
        // previous rows.
        if (isLogin()) {
            if (listLearn.isEmpty()) {
                // At most the first 4 stored rows are cached, so any take above 4 still returns no
                // more than 4.
                val list = BoxManager.getAppWidgetCourseBox()?.all?.take(4)
                if (list != null) {
                    listLearn.addAll(list)
                }
            }
        }
        Log.e(TAG, "getLearnData list ${listLearn.size}  ")
        // Returns a new list; for example, with 4 cached rows and take = 2, the first 2 are
        // returned and the cache is left as it is.
        return listLearn.take(take).toMutableList()
    }

    /**
     * 已登录时请求学习记录
     */
    fun checkLearnData() {
        // Requests the learning record on the io scheduler only while logged in. The response
        // value is not used here; success only enqueues a one-time learn worker, and failures are
        // printed.
        if (isLogin()) {
            Http.courseService
                .getMineRecord(
                    hashMapOf(
                        "excludeType" to "0,2,5,9",
                        "includePresale" to "0",
                        "requestSource" to "0"
                    )
                ).subscribeOn(Schedulers.io())
                .map { it }
                .doOnSuccess { LogUtils.logd("$TAG checkLearnData success") }
                .subscribe({ checkWorkerLearnOnce(BaseApplication.getApplication()) },
                    { it.printStackTrace() })
        }
    }


    @Synchronized
    fun updateLearnData(applicationContext: Context, it: List<AppWidgetCourseBoxBean>? = null) {
        if (isInstallLearn()) {
            // Each placed variant gets its own component, layout and RemoteViewsService; V and L
            // are checked separately, so both are refreshed when both are placed.
            if (isInstallAppWidget(AppWidgetLearnV::class.java.name)) {
                updateWidgetLearn(
                    applicationContext,
                    ComponentName(
                        applicationContext,
                        AppWidgetLearnV::class.java
                    ), RemoteViews(
                        applicationContext.packageName,
                        R.layout.app_widget_learn_v
                    ),
                    it,
                    LearnRemoteServiceV::class.java
                )
            }
            if (isInstallAppWidget(AppWidgetLearnL::class.java.name)) {
                updateWidgetLearn(
                    applicationContext,
                    ComponentName(
                        applicationContext,
                        AppWidgetLearnL::class.java
                    ), RemoteViews(
                        applicationContext.packageName,
                        R.layout.app_widget_learn_l
                    ),
                    it,
                    LearnRemoteService::class.java
                )
            }
        }
    }

    /**
     * 更新列表数据
     * */
    @Synchronized
    private fun <T : RemoteViewsService> updateWidgetLearn(
        context: Context,
        componentName: ComponentName,
        remoteViews: RemoteViews,
        detailBean2: List<AppWidgetCourseBoxBean>? = null,
        type: Class<T>
    ) {
        // Every stored course row is read here, not only the first 4 cached in listLearn.
        val list = BoxManager.getAppWidgetCourseBox()?.all
        if (list?.isNotEmpty() == true) {
            // Covers are fetched on the io scheduler one row at a time, and the UI step runs on
            // the main thread only after toList has collected every row. The @Synchronized lock is
            // released when this method returns, before that step runs.
            io.reactivex.Observable.fromIterable(list).subscribeOn(Schedulers.io())
                .doOnNext { course ->
                    // 把封面缓存到本地
                    val imgUrl = course.listView
                    // The file name joins the service class with the url's hash, for example
                    // LearnRemoteServiceV_<hash>, so the L and V variants keep separate copies of
                    // the same cover.
                    try {
                        loadImg(
                            imgUrl,
                            course,
                            context.filesDir.absolutePath,
                            "${type.simpleName}_${imgUrl.hashCode()}",
                            context.cacheDir,
                            context
                        )
                    } catch (e: Exception) {
                        // A failing cover is only printed, so one bad url does not stop the other
                        // rows or the final update.
                        e.printStackTrace()
                    }
                }.toList().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ -> updateLeanrFinnly(remoteViews, context, type, componentName) },
                    { it.printStackTrace() })

        } else {
            // With no rows there is nothing to download, so the widget is finished at once on the
            // calling thread.
            updateLeanrFinnly(remoteViews, context, type, componentName)
        }
    }

    /**
     * 下载并压缩封面，已存在时直接使用本地文件
     */
    fun loadImg(
        imgurl: String?,
        course: AppWidgetCourseBoxBean,
        path: String,
        name: String,
        fileCacheDir: File,
        context: Context
    ) {
        // Only urls beginning with "http" are handled; local paths left by an earlier pass are
        // skipped.
        if (imgurl?.startsWith("http").toBooleanNonNull()) {
            val file = File(path, name)
            // A non-empty compressed file from an earlier pass is reused, and the row's listView
            // is switched to that local path. Checking the length as well as existence means an
            // empty file left by a failed compression is downloaded again.
            if (file.exists() && file.length() > 0L) {
                course.listView = file.absolutePath
                LogUtils.logd(" $TAG fromIterable listView exists $imgurl")
            } else {
                LogUtils.logd(" $TAG fromIterable listView load $imgurl")
                // The raw download goes to the cache directory under the same name, and the
                // compressed result goes to the files directory.
                val cacheFile = File(fileCacheDir, name)
                if (!cacheFile.exists()) {
                    cacheFile.createNewFile()
                }
                // Downloads synchronously on the current io thread, so the length check below sees
                // the finished file.
                OkHttpDownFileUtil.downurl(imgurl, cacheFile.absolutePath)
                if (cacheFile.length() > 0L) {
                    // The target file is created empty before compression. If Luban then fails it
                    // stays at zero length, and the check above will retry it next time.
                    file.createNewFile()
                    // ignoreBy(0) compresses images of any size, setFocusAlpha keeps transparency,
                    // and the rename listener makes the output use the same name the exists check
                    // looks for. On this pass the row keeps its url; a later pass finds the file
                    // and switches listView.
                    val list = Luban.with(context).setTargetDir(path).load(cacheFile).ignoreBy(0)
                        .setFocusAlpha(true).setRenameListener { name }.get()
                    if (!list.isNullOrEmpty()) {
                        LogUtils.logd(" $TAG fromIterable  filePath ${list.first().absolutePath}")
                    }
                }
            }
        }
    }


    /**
     *更新完数据或没有数据
     * */

    fun <T : RemoteViewsService> updateLeanrFinnly(
        remoteViews: RemoteViews,
        context: Context,
        type: Class<T>,
        componentName: ComponentName
    ) {
        //尝试更新列表数据
        val name = StringBuffer()
        // The click payload is nested: MsgInfoExtraBean is turned into JSON and stored in
        // MsgInfoBean.extra, and that is turned into JSON again and stored in aliPushBean.wwyy,
        // which pendingIntentActivity then encodes a third time.
        val aliPushBean = AliPushBean()
        val msgInfoBean = MsgInfoBean()
        msgInfoBean.msgClassify = "2"
        msgInfoBean.msgType = "1"
        val msgInfoExtraBean = MsgInfoExtraBean()
        msgInfoExtraBean.eventkey = "study_widget_click"
        msgInfoExtraBean.eventname = "学习页_桌面小组件点击"
        //更新提示语
        if (isLogin()) {
            //已登录 没数据显示学习提示语
            val listLearn = BoxManager.getAppWidgetCourseBox()?.all
            msgInfoExtraBean.url =
                ApiH5.HOST_H5 + "?#/learnIndex?fromSourceForWidget"
            msgInfoExtraBean.soure = 981
            // Logged in with rows: the empty panel is hidden and name stays empty, so the prompt
            // text below is not set.
            if (listLearn?.isNotEmpty() == true) {
                remoteViews.setViewVisibility(R.id.lin_learn_empty, View.GONE)
            } else {
                name.append("进入APP，\n开启你的学习之旅吧！")
            }


        } else {
            // Logged out: a login prompt is shown and needLogin is set in the route params,
            // whether or not rows are stored.
            name.append("未查询到学习记录\n请登陆APP查看")
            //未登录 没数据显示登陆提示语
            msgInfoExtraBean.url =
                ApiH5.HOST_H5 + "?#/learnIndex?fromSourceForWidget"
            msgInfoExtraBean.soure = 981
            msgInfoExtraBean.extra = ARouterExtraBean()
            msgInfoExtraBean.extra?.params = ARouterParamBean()
            msgInfoExtraBean.extra?.params?.apply {
                needLogin = true
            }
        }
        msgInfoBean.extra = msgInfoExtraBean.toJson()
        aliPushBean.wwyy = msgInfoBean.toJson()
        //更新状态标题
        if (name.isNotEmpty()) {
            // Runs only when a prompt was chosen above, i.e. logged out or logged in with no rows.
            remoteViews.setTextViewText(R.id.tv_learn_name_v, name.toString())
            remoteViews.setViewVisibility(R.id.lin_learn_empty, View.VISIBLE)
        }
        //注册返回点击小部件
        val pendingIntent = pendingIntentActivity(context, aliPushBean, 567899)
        remoteViews.setOnClickPendingIntent(R.id.fra_learn_click, pendingIntent)
        //grid_widget_learn列表
        val intentAdapter = Intent(context, type)
        remoteViews.setRemoteAdapter(R.id.grid_widget_learn, intentAdapter)
        //注册列表项点击意图
        val intentLaunchAppWidget = Intent()
        intentLaunchAppWidget.setClass(context, LaunchAppWidget::class.java)
        intentLaunchAppWidget.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        val pendingIntentLaunchAppWidget = PendingIntent.getActivity(
            context,
            299999,
            intentLaunchAppWidget,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setPendingIntentTemplate(R.id.grid_widget_learn, pendingIntentLaunchAppWidget)
        LogUtils.logd("$TAG updateWidgetLearn Factory name=$name ")
        Log.e("Factory", "name=$name  ")

        // tv_empty is shown by the host whenever the grid adapter reports no items.
        remoteViews.setEmptyView(R.id.grid_widget_learn, R.id.tv_empty)
        // The first push applies text, adapter and click targets; the decoded background follows
        // in a second push below.
        getAppWidgetManager().updateAppWidget(componentName, remoteViews)

        // Learning uses a sixth of the theme radius and rounds the top corners only.
        val dimensionPixelSize = getAppwidgetRadius(context) / 6

        // Decoded at a fixed inSampleSize of 6, with no size loop like the one in the book widget.
        val bitmapFactory = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_widget_learn_bg,
            BitmapFactory.Options().apply {
                inSampleSize = 6
            })
        // A null decode counts as 0 bytes, so no bitmap is set; ?: binds tighter than >, giving
        // (size ?: 0) > 0.
        if (bitmapFactory?.allocationByteCount ?: 0 > 0) {
            remoteViews.setImageViewBitmap(
                R.id.img_learn_bg_v, BitmapUtil.roundedCorners(
                    bitmapFactory,
                    dimensionPixelSize,
                    RoundedCornersTransformation.CornerType.TOP
                )
            )
        }

        getAppWidgetManager().updateAppWidget(componentName, remoteViews)
        Log.e("Factory", "updateAppWidget ${componentName.className} type=${type.name} ")
        // Makes the host reload the grid's items, so new rows or local cover paths show without
        // the widget being re-added.
        notifyLearn(context, componentName)
    }

    fun checkWorkerMeditation() {
        if (isInstallMedi()) {
            // Only placed widgets get periodic work; removing the widget does not cancel a job
            // already queued.
            val instance: WorkManager = WorkManager.getInstance(BaseApplication.getApplication())
            val workStatus =
                instance.getWorkInfosForUniqueWork(
                    WORKER_MEDITATION
                )
            // getWorkInfosForUniqueWork returns a ListenableFuture; the isCancelled and isDone
            // flags are that future's state, and the value is used only in this log line.
            LogUtils.logd("$TAG checkWorker MeditationWorker isCancelled=${workStatus.isCancelled} isDone=${workStatus.isDone}")
            Log.e("Worker", "checkWorkerMeditation createWork ")
            // 15 * 60 * 1000 = 900000 ms, i.e. 15 minutes, the shortest repeat interval
            // WorkManager allows.
            val workRequest =
                PeriodicWorkRequest.Builder(
                    AppWidgetMeditationWorker::class.java,
                    15 * 60 * 1000L,
                    TimeUnit.MILLISECONDS
                )
                    .setConstraints(
                        //必须上网才能工作 不然重新做
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .addTag(WORKER_MEDITATION)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10L,
                        TimeUnit.SECONDS
                    )//退避政策。 它用于决定在作业重试之间要等待多长时间
                    .build()
            // With KEEP, calling this again while the job exists leaves the existing schedule
            // untouched, so repeated calls from startWorkManager never stack duplicates.
            instance.enqueueUniquePeriodicWork(
                WORKER_MEDITATION,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )//参数2 存在时的策略：REPLACE先取消再添加 和 KEEP如果存在就不添加
        }

    }

    /**
     * Same scheduling as checkWorkerMeditation, for AppWidgetBookWorker under WORKER_BOOK.
     */
    fun checkWorkerBook() {
        if (isInstallBook()) {
            val instance: WorkManager = WorkManager.getInstance(BaseApplication.getApplication())
            val workStatus =
                instance.getWorkInfosForUniqueWork(
                    WORKER_BOOK
                )
            LogUtils.logd("$TAG checkWorker AppWidgetBook isCancelled=${workStatus.isCancelled} isDone=${workStatus.isDone}")
            Log.e("Worker", "checkWorkerBook createWork ")
            val workRequest =
                PeriodicWorkRequest.Builder(
                    AppWidgetBookWorker::class.java,
                    15 * 60 * 1000L,
                    TimeUnit.MILLISECONDS
                )
                    .setConstraints(
                        //必须上网才能工作 不然重新做
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .addTag(WORKER_BOOK)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10L,
                        TimeUnit.SECONDS
                    )//退避政策。 它用于决定在作业重试之间要等待多长时间
                    .build()
            instance.enqueueUniquePeriodicWork(
                WORKER_BOOK,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )//参数2 存在时的策略：REPLACE先取消再添加 和 KEEP如果存在就不添加
        }

    }

    /**
     * A one-off run without constraints or unique name, so each call queues another farm run even
     * if one is pending.
     */
    fun checkWorkerFarmOnce(context: Context?) {
        if (context != null) {
            LogUtils.logd("$TAG AppWidgetBook checkWorkerBookOnce ")
            val workRequest = OneTimeWorkRequest.from(
                AppWidgetFarmWorker::class.java
            )
            WorkManager.getInstance(context).enqueue(workRequest)
        }

    }

    /**
     * Same one-off enqueue as the farm version, for AppWidgetDiaryWorker; a null context does
     * nothing.
     */
    fun checkWorkerDiaryOnce(context: Context?) {
        context?.apply {
            val workRequest = OneTimeWorkRequest.from(
                AppWidgetDiaryWorker::class.java
            )
            WorkManager.getInstance(this).enqueue(workRequest)
        }
    }

    /**
     * 更新听书桌面小控件
     * */
    fun checkWorkerBookOnce(context: Context?) {
        // One-off book refresh; unlike checkWorkerBook it runs whether or not the widget is
        // placed, and it is not deduplicated.
        if (context != null) {
            LogUtils.logd("$TAG AppWidgetBook checkWorkerBookOnce ")
            val workRequest = OneTimeWorkRequest.from(
                AppWidgetBookWorker::class.java
            )
            WorkManager.getInstance(context).enqueue(workRequest)
        }

    }


    /**
     * Same scheduling as checkWorkerMeditation, for AppWidgetLearnWorker under WORKER_LEARN,
     * checked against both learning providers.
     */
    fun checkWorkerLearn() {
        if (isInstallLearn()) {
            val instance: WorkManager = WorkManager.getInstance(BaseApplication.getApplication())
            val workStatus =
                instance.getWorkInfosForUniqueWork(
                    WORKER_LEARN
                )
            LogUtils.logd("$TAG  checkWorker checkWorkerLearn isCancelled=${workStatus.isCancelled} isDone=${workStatus.isDone}")
            Log.e("Worker", "checkWorkerLearn createWork ")
            val workRequest =
                PeriodicWorkRequest.Builder(
                    AppWidgetLearnWorker::class.java,
                    15 * 60 * 1000L,
                    TimeUnit.MILLISECONDS
                )
                    .setConstraints(
                        //必须上网才能工作 不然重新做
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .addTag(WORKER_LEARN)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10L,
                        TimeUnit.SECONDS
                    )//退避政策。 它用于决定在作业重试之间要等待多长时间
                    .build()
            instance.enqueueUniquePeriodicWork(
                WORKER_LEARN,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )//参数2 存在时的策略：REPLACE先取消再添加 和 KEEP如果存在就不添加
        }

    }


    /**
     * 听书桌面小控件
     * */
    @Synchronized
    fun updateWidgetBook(context: Context) {
        // Builds the whole book widget in three steps: title with click payload, background, then
        // the cover. The views are pushed at the end without the cover, and the cover is applied
        // later by BookPhotoLoadListener.
        if (isInstallBook()) {

            val views = RemoteViews(context.packageName, R.layout.app_widget_book)
            val componentName = ComponentName(context, AppWidgetBook::class.java)
            //1、显示标题
            var photo: String? = null
            val name: StringBuffer = StringBuffer()
            val aliPushBean = AliPushBean()
            val msgInfoBean = MsgInfoBean()
            msgInfoBean.msgClassify = "2"
            msgInfoBean.msgType = "1"
            val msgInfoExtraBean = MsgInfoExtraBean()
            msgInfoExtraBean.eventkey = "course_player_widget_click"
            msgInfoExtraBean.eventname = "听书馆_桌面小组件点击"
            var bookBeanById: LibraryBookBean? = null;
            if (isLogin()) {
                // The first library row whose userkey equals the cached user's key, compared
                // case-insensitively; a null box or key yields null and takes the prompt branch.
                bookBeanById = BoxManager.getLibraryBookBox()?.query()
                    ?.equal(
                        LibraryBookBean_.userkey,
                        UserInfoCache.getCachedUser()?.userKey,
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )?.build()?.findFirst()
                // No stored book: a prompt text and the library H5 page as the click target.
                if (bookBeanById == null) {
                    name.append("进入听书馆，\n开启你的学习之旅吧！")
                    msgInfoExtraBean.url =
                        ApiH5.HOST_H5 + "#/library?fromSourceForWidget"
                    msgInfoExtraBean.soure = 981
                } else {
                    // Stored book: the click opens an in-app page route "playCourse" with the
                    // row's courseId and periodId instead of a url.
                    photo = bookBeanById.coverPicture
                    name.append(bookBeanById.name)
                    msgInfoExtraBean.type = "page"
                    msgInfoExtraBean.extra = ARouterExtraBean()
                    msgInfoExtraBean.extra?.params = ARouterParamBean()
                    msgInfoExtraBean.extra?.path = "app"
                    msgInfoExtraBean.extra?.params?.url = "playCourse"
                    msgInfoExtraBean.extra?.params?.courseId = bookBeanById.courseId
                    msgInfoExtraBean.extra?.params?.periodId = bookBeanById.periodId
                }

            } else {
                // Logged out: login prompt, library url and needLogin set in the route params.
                name.append("未查询到学习记录\n请登陆APP查看")
                msgInfoExtraBean.url = ApiH5.HOST_H5 + "#/library?fromSourceForWidget"
                msgInfoExtraBean.soure = 981
                msgInfoExtraBean.extra = ARouterExtraBean()
                msgInfoExtraBean.extra?.params = ARouterParamBean()

                msgInfoExtraBean.extra?.params?.apply {
                    needLogin = true
                }
            }
            msgInfoBean.extra = msgInfoExtraBean.toJson()
            aliPushBean.wwyy = msgInfoBean.toJson()
            android.util.Log.e("AppWidgetBook", "aliPushBean\$$aliPushBean  ")
            views.setTextViewText(R.id.tv_book_name, name.toString())
            //2、显示背景和头像
            android.util.Log.e("AppWidgetBook", "name\$$name photo $photo ")

            // Shared byte counter handed to BookPhotoLoadListener; it is raised only when the
            // shrink loop below ran, otherwise it stays 0.
            val bitmapFactorySize = Ref.IntRef()
            val dimensionPixelSize = getAppwidgetRadius(context)
            val options = BitmapFactory.Options().apply {
                inSampleSize = 3
            }
            var bitmapFactory = BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_widget_book_bg,
                options
            )
            // Raises inSampleSize one step at a time and decodes again until the bitmap is at most
            // 102400 bytes. For example, a 150000-byte decode at 3 is retried at 4, then 5, until
            // it fits; a null decode counts as 0 and stops the loop.
            if (bitmapFactory?.allocationByteCount ?: 0 > 102400) {
                while (bitmapFactory?.allocationByteCount ?: 0 > 102400) {
                    options.inSampleSize++
                    bitmapFactory = BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.ic_widget_book_bg,
                        options
                    )
                }

                if (bitmapFactory != null) {
                    bitmapFactorySize.element += bitmapFactory.allocationByteCount
                }
            }

            // The book background keeps the top corners rounded with a third of the theme radius.
            if (bitmapFactory?.allocationByteCount ?: 0 > 0) {
                views.setImageViewBitmap(
                    R.id.img_book_bg, BitmapUtil.roundedCorners(
                        bitmapFactory,
                        dimensionPixelSize / 3,
                        RoundedCornersTransformation.CornerType.TOP
                    )
                )
            }

            //3、点击调到对应书详情
            views.setOnClickPendingIntent(
                R.id.lin_book_click,
                pendingIntentActivity(
                    context,
                    aliPushBean,
                    Random.nextInt(
                        20000,
                        30000
                    )
                )
            )


            LogUtils.logd("$TAG updateWidgetBook  name=$name ")

            // With a cover url the photo view is shown and the placeholder view hidden; otherwise
            // the reverse.
            if (!photo.isNullOrEmpty()) {
                views.setViewVisibility(
                    R.id.img_book_photo, View.VISIBLE
                )

                views.setViewVisibility(
                    R.id.img_book_photo_no, View.GONE
                )
                val photoWidth = Ref.IntRef()
                // Target size is the dip result divided by 1.4 and truncated; for example 177 /
                // 1.4 = 126.4 gives 126.
                photoWidth.element = (dip(context, 59) / 1.4f).toInt()
                val photoHeight = Ref.IntRef()
                photoHeight.element = (dip(context, 79) / 1.4f).toInt()
                val dip8 = (dip(context, 8) / 1.4f).toInt()
                // submit() loads in the background, so the views pushed at the end of this method
                // do not yet hold the cover. Exceptions while building the request are dropped and
                // the widget keeps its placeholder.
                try {
                    Glide.with(context).asBitmap().placeholder(R.mipmap.ic_placeholder_small)
                        .load(photo)
                        .transform(CenterCrop(), RoundedCorners(dip8))
                        .override(photoWidth.element, photoHeight.element)
                        .addListener(BookPhotoLoadListener(bitmapFactorySize, photoWidth, photoHeight, views, componentName))
                        .apply(RequestOptions().error(R.mipmap.ic_placeholder_small))
                        .submit()


                } catch (e: Exception) {
                }
            } else {
                views.setViewVisibility(
                    R.id.img_book_photo, View.GONE
                )
                views.setViewVisibility(
                    R.id.img_book_photo_no, View.VISIBLE
                )
            }

            // 更新小部件
            getAppWidgetManager().updateAppWidget(componentName, views)
        }
    }


    /**
     * Every widget click goes through here: the payload travels as JSON under "key_push" to
     * LaunchAppWidget.
     */
    fun pendingIntentActivity(
        context: Context,
        aliPushBean: AliPushBean,
        requestCode: Int
    ): PendingIntent {
        val intent = Intent(
            context,
            LaunchAppWidget::class.java
        )
        intent.putExtra("key_push", aliPushBean.toJson())
        // NEW_TASK is required because the activity is started from outside any activity;
        // CLEAR_TOP brings an existing LaunchAppWidget to the front instead of stacking another.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        // With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request code and
        // intent keeps its identity but takes these new extras. The per-widget code ranges keep
        // widgets from overwriting each other.
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        LogUtils.logd("$TAG requestCode=${requestCode}")
        return pendingIntent
    }

    /**
     * 更新游戏桌面小控件
     * */
    @Synchronized
    fun updateWidgetFarm(context: Context) {
        // The farm widget starts with every optional panel hidden and a 12sp title, and then shows
        // only the panels that fit the login state and stored data.
        if (isInstallFarm()) {
            val views = RemoteViews(context.packageName, R.layout.app_widget_farm)
            val componentName = ComponentName(context, AppWidgetFarm::class.java)
            var photo: String? = null
            val aliPushBean = AliPushBean()
            val msgInfoBean = MsgInfoBean()
            msgInfoBean.msgClassify = "2"
            msgInfoBean.msgType = "1"
            val msgInfoExtraBean = MsgInfoExtraBean()
            msgInfoExtraBean.eventkey = "farm_widget_click"
            msgInfoExtraBean.eventname = "庄园_桌面小组件点击"
            msgInfoExtraBean.url =
                ApiH5.HOST_H5 + "#/petMain?screenMood=3&openTask=1&enter=appwidget&fromSourceForWidget"
            msgInfoExtraBean.soure = 982
            msgInfoExtraBean.extra = ARouterExtraBean()
            msgInfoExtraBean.extra?.params = ARouterParamBean()
            views.setViewVisibility(R.id.tv_farm_finish, View.GONE)
            views.setViewVisibility(R.id.fra_farm_level, View.GONE)
            views.setViewVisibility(R.id.lin_farm_gold, View.GONE)
            views.setViewVisibility(R.id.fra_farm_btn, View.GONE)
            views.setViewVisibility(R.id.tv_farm_tip, View.GONE)
            views.setTextViewTextSize(
                R.id.tv_title_farm,
                TypedValue.COMPLEX_UNIT_SP,
                12f
            )
            val bitmapFactorySize = Ref.IntRef()
            if (isLogin()) {
                // Only the first stored farm row is shown.
                val farmList = BoxManager.getFarmBox()?.all

                if (!farmList.isNullOrEmpty()) {
                    val farmBean = farmList.first()
                    photo = farmBean?.pitPiture
                    msgInfoExtraBean.url =
                        ApiH5.HOST_H5 + "#/petMain?screenMood=3&openTask=1&enter=appwidget&openTask=1&fromSourceForWidget"
                    views.setViewVisibility(R.id.fra_farm_level, View.VISIBLE)
                    views.setTextViewText(R.id.tv_farm_name, farmBean?.level.empty)
                    views.setProgressBar(
                        R.id.pro_farm_level,
                        100,
                        farmBean?.progress.toIntOrZero(),
                        false
                    )

                    val photoWidth = Ref.IntRef()
                    photoWidth.element = (dip(context, 59) / 1.4f).toInt()
                    val photoHeight = Ref.IntRef()
                    photoHeight.element = (dip(context, 79) / 1.4f).toInt()
                    try {
                        // The pit image arrives later through FarmPitLoadListener, with the same
                        // size formula as the book cover.
                        Glide.with(context).asBitmap().placeholder(R.mipmap.ic_placeholder_small)
                            .load(photo)
                            .override(photoWidth.element, photoHeight.element)
                            .addListener(FarmPitLoadListener(bitmapFactorySize, photoWidth, photoHeight, views, componentName))
                            .apply(RequestOptions().error(R.mipmap.ic_placeholder_small))
                            .submit()


                        // Default button text, replaced below only in the branch where the button
                        // is shown.
                        views.setTextViewText(R.id.tv_farm_btn_text, "请激活")
                        // Picks exactly one state: pending points or energy show the gold panel;
                        // else a finished row shows the finish label; else the task button is
                        // shown. These steps share the try with the Glide request, so an exception
                        // there also skips them.
                        if (farmBean?.point.toIntOrZero() > 0 || farmBean?.energy.toIntOrZero() > 0) {
                            views.setViewVisibility(R.id.lin_farm_gold, View.VISIBLE)
                            views.setTextViewText(R.id.tv_farm_gold, "+" + farmBean?.point)
                            views.setTextViewText(R.id.tv_farm_energy, "+" + farmBean?.energy)
                        } else if (farmBean?.isFinish.toBooleanNonNull()) {
                            views.setViewVisibility(R.id.tv_farm_finish, View.VISIBLE)
                        } else {
                            views.setViewVisibility(R.id.fra_farm_btn, View.VISIBLE)
                            views.setTextViewText(R.id.tv_farm_btn_text, "做任务领金币")
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    // Logged in but no farm row: the panels stay hidden and the title grows to
                    // 14sp.
                    views.setViewVisibility(R.id.fra_farm_level, View.GONE)
                    views.setViewVisibility(R.id.lin_farm_gold, View.GONE)
                    views.setTextViewText(R.id.tv_farm_btn_text, "请激活")
                    views.setTextViewTextSize(
                        R.id.tv_title_farm,
                        TypedValue.COMPLEX_UNIT_SP,
                        14f
                    )
                }

            } else {
                // Logged out: the click carries needLogin and the button asks the user to log in.
                msgInfoExtraBean.extra?.params?.apply {
                    needLogin = true
                }
                views.setViewVisibility(R.id.fra_farm_btn, View.VISIBLE)
                views.setTextViewText(R.id.tv_farm_btn_text, "请登录")
            }
            msgInfoBean.extra = msgInfoExtraBean.toJson()
            aliPushBean.wwyy = msgInfoBean.toJson()
            android.util.Log.e("AppWidgetBook", "aliPushBean\$$aliPushBean  ")
            android.util.Log.e("AppWidgetBook", "updateWidgetFarm name$ photo $photo ")
            //显示背景

            val dimensionPixelSize = getAppwidgetRadius(context)
            // Same shrink loop as the book background, starting at inSampleSize 3; here all four
            // corners are rounded with a third of the theme radius.
            val options = BitmapFactory.Options().apply {
                inSampleSize = 3
            }
            var bitmapFactory = BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_widget_farm_bg,
                options
            )
            if (bitmapFactory.allocationByteCount > 102400) {
                while (bitmapFactory.allocationByteCount > 102400) {
                    options.inSampleSize++
                    bitmapFactory = BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.ic_widget_farm_bg,
                        options
                    )
                }
                bitmapFactorySize.element += bitmapFactory.allocationByteCount
                LogUtils.logd("$TAG updateWidgetFarm  bitmapFactory=${bitmapFactory.allocationByteCount} inSampleSize=${options.inSampleSize}")
            }
            if (bitmapFactory.allocationByteCount > 0) {
                val roundedCorners = BitmapUtil.roundedCorners(
                    bitmapFactory,
                    dimensionPixelSize / 3,
                    RoundedCornersTransformation.CornerType.ALL
                )
                try {
                    views.setImageViewBitmap(
                        R.id.img_farm_appwidget_bg,
                        roundedCorners
                    )
                } catch (e: Exception) {
                }
            }

            //点击进入庄园
            views.setOnClickPendingIntent(
                R.id.lin_farm_click,
                pendingIntentActivity(
                    context,
                    aliPushBean,
                    Random.nextInt(
                        70000,
                        90000
                    )
                )
            )


            LogUtils.logd("$TAG updateWidgetFarm  ")
            // 更新小部件
            try {
                getAppWidgetManager().updateAppWidget(componentName, views)
            } catch (e: Exception) {
            }
        }
    }



    /**
     * 幸福日记桌面小控件
     * */
    fun updateWidgetDiary(context: Context) {
        // The diary widget has no stored data: only a fixed H5 target, a login flag when logged
        // out, and a background.
        if (isInstallDiary()) {
            val aliPushBean = AliPushBean()
            val msgInfoBean = MsgInfoBean()
            msgInfoBean.msgClassify = "2"
            msgInfoBean.msgType = "1"
            val msgInfoExtraBean = MsgInfoExtraBean()
            msgInfoExtraBean.eventkey = "diary_widget_click"
            msgInfoExtraBean.eventname = "幸福日记_桌面小组件点击"
            msgInfoExtraBean.url =
                ApiH5.HOST_H5 + "#/diaryMain?screenMood=3&fromSourceForWidget"
            msgInfoExtraBean.soure = 981
            if (!isLogin()) {
                msgInfoExtraBean.extra = ARouterExtraBean()
                msgInfoExtraBean.extra?.params = ARouterParamBean()
                msgInfoExtraBean.extra?.params?.apply {
                    needLogin = true
                }
            }


            msgInfoBean.extra = msgInfoExtraBean.toJson()
            aliPushBean.wwyy = msgInfoBean.toJson()
            Log.e("AppWidgetDiary", "updateWidget string=${aliPushBean.wwyy}")
            val componentName = ComponentName(context, AppWidgetDiary::class.java)
            val views = RemoteViews(context.packageName, R.layout.app_widget_diary)
            LogUtils.logd("$TAG updateWidgetDiary  aliPushBean=${aliPushBean.toJson()} ")
            views.setOnClickPendingIntent(
                R.id.fra_diary_click,
                pendingIntentActivity(
                    context,
                    aliPushBean,
                    Random.nextInt(0, 10000)
                )
            )

            val dimensionPixelSize = getAppwidgetRadius(context)
            // Starts sampling at 4, one step coarser than the book and farm backgrounds, then
            // shrinks the same way to at most 102400 bytes; corners use a quarter of the theme
            // radius.
            val options = BitmapFactory.Options().apply {
                inSampleSize = 4
            }
            var bitmapFactory = BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_widget_diary_bg,
                options
            )
            if (bitmapFactory?.allocationByteCount ?: 0 > 102400) {
                while (bitmapFactory?.allocationByteCount ?: 0 > 102400) {
                    options.inSampleSize++
                    bitmapFactory = BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.ic_widget_diary_bg,
                        options
                    )
                }
            }

            if (bitmapFactory?.allocationByteCount ?: 0 > 0) {
                val roundedCorners =
                    BitmapUtil.roundedCorners(
                        bitmapFactory,
                        dimensionPixelSize / 4,
                        RoundedCornersTransformation.CornerType.ALL
                    )

                views.setImageViewBitmap(
                    R.id.img_diary_photo_bg, roundedCorners
                )

            }

            // 更新小部件
            getAppWidgetManager().updateAppWidget(componentName, views)
        }
    }

    /**
     * 冥想馆桌面小控件
     * */
    fun updateWidgetMedi(context: Context) {
        // Meditation follows the book pattern but loads the cover twice: once as a round photo and
        // once as a blurred background.
        if (isInstallMedi()) {
            //1、显示标题
            var photo: String? = ""
            val name: StringBuffer = StringBuffer()
            val aliPushBean = AliPushBean()
            val msgInfoBean = MsgInfoBean()
            msgInfoBean.msgClassify = "2"
            msgInfoBean.msgType = "1"
            val msgInfoExtraBean = MsgInfoExtraBean()
            msgInfoExtraBean.eventkey = "meditation_player_widget_click"
            msgInfoExtraBean.eventname = "冥想馆_桌面小组件点击"


            var bookBeanById: MediWidgetBoxBean? = null;
            if (isLogin()) {
                // The first stored meditation row for the cached user's key, matched
                // case-insensitively.
                bookBeanById = BoxManager.getMediWidgetBox()?.query()
                    ?.equal(
                        MediWidgetBoxBean_.userkey,
                        UserInfoCache.getCachedUser()?.userKey,
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )?.build()?.findFirst()
                // A stored row turns the click into an in-app "playAudio" route with the row's
                // ids.
                if (bookBeanById != null) {
                    msgInfoExtraBean.type = "page"
                    msgInfoExtraBean.extra = ARouterExtraBean()
                    msgInfoExtraBean.extra?.params = ARouterParamBean()
                    msgInfoExtraBean.extra?.path = "app"
                    msgInfoExtraBean.extra?.params?.url = "playAudio"
                    name.append(bookBeanById.meditationName.toString())
                    photo = bookBeanById.coverPicture.empty
                    msgInfoExtraBean.extra?.params?.businessId =
                        bookBeanById.parentMeditationId
                    msgInfoExtraBean.extra?.params?.parentBusinessType =
                        bookBeanById.parentBusinessType
                    msgInfoExtraBean.extra?.params?.parentMeditationId =
                        bookBeanById.parentMeditationId
                    msgInfoExtraBean.extra?.params?.meditationId =
                        bookBeanById.meditationId
                    msgInfoExtraBean.extra?.params?.periodId =
                        bookBeanById.periodId
                    msgInfoExtraBean.extra?.params?.PLAY_STATUS = 2
                } else {
                    // No stored row: prompt text, meditation H5 page and no photo.
                    name.append("进入冥想馆，\n开启你的学习之旅吧！")
                    msgInfoExtraBean.url =
                        ApiH5.HOST_H5 + "meditation/index.html?#/"
                    msgInfoExtraBean.soure = 981
                    photo = ""
                }
            } else {
                name.append("未查询到冥想记录\n请登陆APP查看")
                msgInfoExtraBean.url = ApiH5.HOST_H5 + "meditation/index.html?#/"
                msgInfoExtraBean.soure = 981
                msgInfoExtraBean.extra = ARouterExtraBean()
                msgInfoExtraBean.extra?.params = ARouterParamBean()

                msgInfoExtraBean.extra?.params?.apply {
                    needLogin = true
                }
                photo = ""
            }
            msgInfoBean.extra = msgInfoExtraBean.toJson()
            aliPushBean.wwyy = msgInfoBean.toJson()
            Log.e("MeditationWorker", "updateWidget string=${name}")

            val views = RemoteViews(context.packageName, R.layout.app_widget_medation)
            val componentName = ComponentName(context, AppWidgetMeditation::class.java)
            views.setTextViewText(R.id.tv_meda_name, name.toString())
            Log.e("MeditationWorker", "updateWidget photo=${photo}")
            LogUtils.logd("$TAG updateWidgetMedi  aliPushBean=${aliPushBean.toJson()} ")
            views.setOnClickPendingIntent(
                R.id.fra_meda,
                pendingIntentActivity(
                    context,
                    aliPushBean,
                    Random.nextInt(
                        30000,
                        40000
                    )
                )
            )

            if (!photo.isNullOrEmpty()) {
                // Clears the static background so the blurred cover loaded below can show.
                views.setInt(R.id.img_meda_photo_bg, "setBackgroundResource", 0);
                views.setViewVisibility(
                    R.id.img_meda_photo, View.VISIBLE
                )
                views.setViewVisibility(
                    R.id.img_meda_photo_no, View.GONE
                )

                val coverSize = Ref.IntRef()
                // One square size, from the same divide-by-1.4 formula, is used for both sides of
                // the round cover.
                coverSize.element = (dip(context, 79) / 1.4f).toInt()
                try {
                    // Round cover, sent to MediaPhotoLoadListener when it is ready.
                    Glide.with(context).asBitmap().load(photo)
                        .circleCrop()
                        .addListener(MediaPhotoLoadListener(coverSize, views, componentName))
                        .apply(RequestOptions().error(R.mipmap.ic_placeholder_small))
                        .submit(coverSize.element, coverSize.element)

                    // For example, a 24 px theme radius gives 24 / 3.2 = 7.5, truncated to 7.
                    val dimensionPixelSize = (getAppwidgetRadius(context) / 3.2f).toInt()
                    val dip = dip(context, 50)

                    // Blurred background: blur radius 25 on an image sampled down by 3, then
                    // center-cropped and rounded, requested as a square of dip(context, 50). The
                    // result goes to MediaBackgroundLoadListener.
                    Glide.with(context).asBitmap().load(photo)
                        .transform(
                            BlurTransformation(
                                25,
                                3
                            ),
                            CenterCrop(),
                            RoundedCorners(dimensionPixelSize)
                        )
                        .addListener(MediaBackgroundLoadListener(views, componentName))
                        .apply(RequestOptions().error(R.mipmap.ic_placeholder_small))
                        .submit(dip, dip)

                } catch (e: Exception) {

                }
            } else {
                // Without a photo both image layers are cleared and the app_widget_meda drawable
                // is set as the background.
                views.setImageViewResource(R.id.img_meda_photo_bg, 0)
                views.setViewVisibility(
                    R.id.img_meda_photo, View.GONE
                )
                views.setViewVisibility(
                    R.id.img_meda_photo_no, View.VISIBLE
                )
                views.setInt(
                    R.id.img_meda_photo_bg,
                    "setBackgroundResource",
                    R.drawable.app_widget_meda
                )
            }
            // 更新小部件
            getAppWidgetManager().updateAppWidget(componentName, views)
        }
    }

    /**
     * Only book, meditation and learn get periodic jobs; farm and diary are refreshed only through
     * their one-off enqueue methods or direct updates.
     */
    fun startWorkManager() {
        checkWorkerBook()
        checkWorkerMeditation()
        checkWorkerLearn()
    }

    /**
     * Marks the grid data as changed for every placed instance of the given provider, so the host
     * asks the service's factory for fresh items. With no instances nothing is sent.
     */
    fun notifyLearn(context: Context, componentName: ComponentName) {
        val idsLearnLeft = getAppWidgetManager().getAppWidgetIds(componentName)
        Log.e("Factory", "notifyLearn ${idsLearnLeft.size}")
        if (idsLearnLeft.isNotEmpty())
            getAppWidgetManager().notifyAppWidgetViewDataChanged(
                idsLearnLeft,
                R.id.grid_widget_learn
            )

    }

    fun checkWorkerMeditationOnce(context: Context?) {
        if (context != null) {
            Log.e("MeditationWorker", "checkWorkerMeditationOnce")
            val workRequest = OneTimeWorkRequest.from(
                AppWidgetMeditationWorker::class.java
            )
            WorkManager.getInstance(context).enqueue(workRequest)
        }

    }

    /**
     * One-off learn refresh, enqueued on every call; also reached after checkLearnData succeeds.
     */
    fun checkWorkerLearnOnce(context: Context?) {
        Log.e("Factory", "checkWorkerLearnOnce context=$context ")
        if (context != null) {
            val workRequest = OneTimeWorkRequest.from(
                AppWidgetLearnWorker::class.java
            )
            WorkManager.getInstance(context)
                .enqueue(workRequest)
        }
    }

    /**
     * 登录后刷新桌面小组件
     */
    fun login(context: Context) {
        // All five updates run one after another on the thread given by newThread. The learning
        // step may finish later on the main thread once covers are downloaded.
        newThread {
            updateWidgetBook(context)
            updateWidgetMedi(context)
            updateWidgetDiary(context)
            updateWidgetFarm(context)
            updateLearnData(context)
        }
    }

    /**
     * 退出登录后刷新桌面小组件
     */
    fun loginOut(context: Context, isClear: Boolean = false) {
        newThread {
            // Clearing the cache makes the next getLearnData reload from the box; without it the
            // rows cached before logout stay.
            if (isClear) {
                listLearn.clear()
            }
            updateWidgetBook(context)
            updateWidgetMedi(context)
            updateWidgetDiary(context)
            updateWidgetFarm(context)
            updateLearnData(context)
        }
    }

    fun onEnabled(context: Context?, logTag: String) {

        // The update event is posted only when at least one activity is counted by AppManager,
        // i.e. when something in the app may be listening.
        if (AppManager.getActivityNum() > 0) {
            eventPost(MessageEvent.MSG_TO_UPDATE_APPWIDGET)
        }
    }

    fun onReceive(context: Context?, intent: Intent?, logTag: String) {
        when (intent?.action
            ?: "") {
            // ACTION_APPWIDGET_UPDATE is accepted but does nothing here.
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {

            }
            // An options change is taken as a newly added widget, and the toast appears only while
            // an activity is counted.
            AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED -> {
                if (AppManager.getActivityNum() > 0) {
                    ToastDialog.show("添加成功", true)
                }
            }
        }
        Log.e(TAG, logTag + " onReceive " + intent?.action)
    }

    /**
     * 停用或启用桌面小组件
     * */
    fun upWidget() {
        // Stored as names joined with trailing commas; for example "diary,library," splits to
        // diary, library and an empty piece, which the filter drops.
        val spfWidget = spf.getString("spf_widget_location")
        val split = spfWidget?.split(",")
        val listSpfWidgetString = ArrayList<String>()
        split?.apply {
            listSpfWidgetString.addAll(this.filter { it.isNotEmpty() })
        }

        // The same pattern repeats for each tracked widget: a newly placed one is added and logs
        // an add event once, and a removed one logs a delete event once and is dropped. The farm
        // widget is not tracked.
        when (ExtendAppWidget.isInstallLearn()) {
            true -> {
                if (!listSpfWidgetString.contains("studyRecord")) {
                    //需要检测是否新增
                    listSpfWidgetString.add("studyRecord")
                    //学习页面小组件新增
                    UpLogHelper.saveLogRecordWithDefaults(
                        "study_widget_add",
                        "学习页_添加到桌面成功"
                    )
                }
            }
            false -> {
                if (listSpfWidgetString.contains("studyRecord")) {
                    //学习页面小组件 移除
                    UpLogHelper.saveLogRecordWithDefaults(
                        "study_widget_del",
                        "学习页_桌面小组件删除"
                    )
                    listSpfWidgetString.remove("studyRecord")
                }
            }
        }
        when (ExtendAppWidget.isInstallDiary()) {
            true -> {
                if (!listSpfWidgetString.contains("diary")) {
                    //需要检测是否新增
                    listSpfWidgetString.add("diary")
                    //幸福日记页面小组件新增
                    UpLogHelper.saveLogRecordWithDefaults(
                        "diary_widget_add",
                        "幸福日记_添加到桌面成功"
                    )
                }
            }
            false -> {
                if (listSpfWidgetString.contains("diary")) {
                    //幸福日记页面小组件 移除
                    UpLogHelper.saveLogRecordWithDefaults(
                        "diary_widget_del",
                        "幸福日记_桌面小组件删除"
                    )
                    listSpfWidgetString.remove("diary")
                }
            }
        }

        when (ExtendAppWidget.isInstallMedi()) {
            true -> {
                if (!listSpfWidgetString.contains("meditation")) {
                    //需要检测是否新增
                    listSpfWidgetString.add("meditation")
                    //冥想馆页面小组件新增
                    UpLogHelper.saveLogRecordWithDefaults(
                        "meditation_player_widget_add",
                        "冥想馆_添加到桌面成功"
                    )
                }
            }
            false -> {
                if (listSpfWidgetString.contains("meditation")) {
                    //冥想馆页面小组件 移除
                    UpLogHelper.saveLogRecordWithDefaults(
                        "meditation_player_widget_del",
                        "冥想馆_桌面小组件删除"
                    )
                    listSpfWidgetString.remove("meditation")
                }
            }
        }

        when (ExtendAppWidget.isInstallBook()) {
            true -> {
                if (!listSpfWidgetString.contains("library")) {
                    //需要检测是否新增
                    listSpfWidgetString.add("library")
                    //听书馆页面小组件新增
                    UpLogHelper.saveLogRecordWithDefaults(
                        "course_player_widget_add",
                        "听书馆_添加到桌面成功"
                    )
                }
            }
            false -> {
                if (listSpfWidgetString.contains("library")) {
                    //听书馆页面小组件 移除
                    UpLogHelper.saveLogRecordWithDefaults(
                        "course_player_widget_del",
                        "听书馆_桌面小组件删除"
                    )
                    listSpfWidgetString.remove("library")
                }
            }
        }
        // Written back with a comma after every name, for example diary and studyRecord become
        // "diary,studyRecord,", which the split and filter above read back.
        val stringBuffer = StringBuffer()
        listSpfWidgetString.forEach {
            stringBuffer.append(it).append(",")
        }
        // commit() writes synchronously, so the next upWidget call sees the updated list.
        spf.putString(
            "spf_widget_location",
            stringBuffer.toString()
        ).commit()
    }

}
