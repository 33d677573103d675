/*
 * Builds the rows of the learning widget's list. Items are loaded from
 * ExtendAppWidget.getLearnData(3) in onCreate and again in each onDataSetChanged. getCount,
 * getViewAt and getItemId all read that snapshot. Each row shows the course name, a completion
 * percentage and a cached banner PNG, which is downscaled when large and replaced by a rounded
 * placeholder when missing or undecodable. A fill-in intent carries a JSON push payload with a
 * route URL to the course.
 */
package com.brivonia.wzhxl.ui.appwidget

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.utils.ExtendAppWidget
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.common.model.AppWidgetCourseBoxBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.utils.BitmapUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.scaleImgByMatrix
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import java.io.File
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * 远程视图工厂类
 */
class LearnRemoteViewsFactory(private var context: Context, private var intent: Intent?) :
    RemoteViewsService.RemoteViewsFactory {
    private var tag = "LearnRemoteViewsFactory"
    /**
     * The list is replaced as a whole on refresh, never mutated in place, so readers see one
     * complete snapshot.
     */
    private var items = mutableListOf<AppWidgetCourseBoxBean>()

    override fun onCreate() {
        Log.e(tag, "onCreate")
        // Loading here makes getCount correct before any data-change notification arrives.
        items = ExtendAppWidget.getLearnData(3).toMutableList()
    }

    /**
     * 当通过调用 notifyAppWidgetViewDataChanged() 请求更新数据时，此回调方法将由系统调用
     * 在提供程序的 onDataSetChanged() 返回之前，系统会阻止对此方法的调用
     * 您可以在此方法中进行耗时操作（例如从提供程序下载或加载数据），并在完成后返回。系统会继续显示以前的数据，直到您返回
     */
    override fun onDataSetChanged() {
        Log.e(tag, "onDataSetChanged")
        items = ExtendAppWidget.getLearnData(3).toMutableList()
    }

    override fun onDestroy() {
        items.clear()
        Log.e(tag, "onDestroy")
    }

    override fun getCount(): Int = run {
        Log.e(tag, "getCount list.size=${items.size}")
        items.size
    }

    override fun getViewAt(position: Int): RemoteViews? {
        // Positions outside the current snapshot return null, because the list can change between
        // getCount and this call.
        if (position < 0 || position >= items.size) {
            return null
        }

        val appWidgetItem = items[position]
        val out = AliPushBean()
        // The payload has three nested JSON layers: extra goes into messageBean.extra, messageBean
        // goes into out.wwyy, and out goes into the intent extra. The receiver must unwrap them in
        // that order.
        val messageBean = MsgInfoBean()
        messageBean.msgClassify = "2"
        messageBean.msgType = "1"
        val extra = MsgInfoExtraBean()
        // An unparsable businessType becomes 0 through toIntOrZero before the route URL is built.
        extra.url = RouteUrlHelper.getBusinessUrl(
            appWidgetItem.businessType.toIntOrZero(),
            appWidgetItem.courseId,
            "appwidget_android"
        )
        extra.soure = 981
        extra.eventkey = "study_widget_click"
        extra.eventname = "学习页_桌面小组件点击"
        messageBean.extra = extra.toJson()
        out.wwyy = messageBean.toJson()


        val myView =
            RemoteViews(context.packageName, R.layout.app_widget_learn_l_item)

        val itemCout = appWidgetItem.requiredPeriodNum.toIntOrZero()
        val courseProgress = appWidgetItem.finishNum.toIntOrZero()
        // Example: finishNum 3 of requiredPeriodNum 8 gives 37.5, shown as "已学38%". A zero or
        // unparsable count hides the label instead of dividing by zero.
        myView.setTextViewText(
            R.id.tv_learn_precent,
            if (itemCout > 0) "已学${((courseProgress.toFloat() / itemCout) * 100).roundToInt()}%" else ""
        )

        myView.setTextViewText(
            R.id.tv_leare_name,
            appWidgetItem.name
        )

        // The path depends only on courseId. Example: courseId "123" gives
        // <filesDir>/widget/banner_123.png. This factory only reads the file.
        val filePathTemp =
            context.applicationContext.filesDir.absolutePath + File.separator + "widget" + File.separator + "banner_" + appWidgetItem.courseId.getEmpty() + ".png"
        val file = File(filePathTemp)

        // A zero-length file is treated the same as a missing one.
        if (file.exists() && file.length() > 0) {
            LogUtils.logd("${ExtendAppWidget.TAG} $tag exists ${file.exists()} length=${file.length()} $position")
            // The target size is 93 by 52 dp, converted to pixels for the current screen density.
            val width = dip(context, 93) / 1f
            val height = dip(context, 52) / 1f
            val widthOut: Int = width.toInt()
            val heightOut: Int = height.toInt()
            var orBitmap = BitmapFactory.decodeFile(filePathTemp)
            // The bitmap is scaled when its allocation exceeds the smaller of 100 KB and this
            // per-image limit. Example: a 300 by 300 ARGB_8888 bitmap allocates 360,000 bytes,
            // which is above 102,400, so it is scaled.
            val limmit = ((ExtendAppWidget.MAXBYTE - 100 * 1024) / 3).toInt()
            if (orBitmap != null && (orBitmap.allocationByteCount > 100 * 1024 || orBitmap.allocationByteCount > limmit)) {
                orBitmap = scaleImgByMatrix(orBitmap, 200, widthOut, heightOut)
            }
            myView.setImageViewBitmap(
                R.id.img_learn_view,
                orBitmap ?: BitmapUtil.roundedCorners(
                    BitmapFactory.decodeResource(context.resources, R.mipmap.ic_placeholder_small), 8
                )
            )


        } else {
            LogUtils.logd("${ExtendAppWidget.TAG} $tag exists false ${position}")
            val bitmapPath =
                BitmapFactory.decodeResource(context.resources, R.mipmap.ic_placeholder_small)
            myView.setImageViewBitmap(R.id.img_learn_view, BitmapUtil.roundedCorners(bitmapPath, 8))
        }

        val fillInIntent = Intent()
        fillInIntent.putExtra("key_push", out.toJson())
        // On a tap on fra_learn_item, the system merges these extras into the list's
        // pending-intent template.
        myView.setOnClickFillInIntent(R.id.fra_learn_item, fillInIntent)

        return myView
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        Log.e(tag, "list.size=${items.size}")
        // Every row uses the single app_widget_learn_l_item layout.
        return 1
    }

    override fun getItemId(position: Int): Long {
        // The id comes from courseId, and an unparsable id becomes 0 through toLongOrZero.
        return if (items.size > position) items[position].courseId.toLongOrZero()
        else (Random.nextLong())
    }

    /**
     * Stable ids let the host keep each row matched to its course across refreshes.
     */
    override fun hasStableIds(): Boolean = true
}
