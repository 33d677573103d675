/*
 * Supplies the rows of an app widget's collection view. onCreate and onDataSetChanged each replace
 * the course list with ExtendAppWidget.getLearnData(4), and getCount and getViewAt read that list,
 * so every row reflects the latest reload. onDestroy empties the list. getViewAt turns one course
 * into a row with a progress label, a name, an image and a fill-in intent whose "key_push" extra
 * holds a serialized push payload.
 */
package com.brivonia.wzhxl.ui.appwidget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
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
import java.io.File
import kotlin.math.roundToInt

class LearnRemoteViewsFactoryV constructor(private val context: Context, private val intent: Intent?) :
    RemoteViewsService.RemoteViewsFactory {

    private val logTag = "LearnRemoteViewsFactoryV"
    /**
     * This list is only replaced as a whole, apart from the clear in onDestroy, so positions stay
     * valid until the next reload.
     */
    private var courses: MutableList<AppWidgetCourseBoxBean> = mutableListOf()

    /**
     * Null makes the host show its default loading view while rows are built.
     */
    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreate() {
        Log.e(logTag, "onCreate")
        courses = ExtendAppWidget.getLearnData(4).toMutableList()
    }

    override fun getViewTypeCount(): Int {
        Log.e(logTag, "list.size=${courses.size}")
        return 1
    }

    override fun onDataSetChanged() {
        Log.e(logTag, "onDataSetChanged")
        courses = ExtendAppWidget.getLearnData(4).toMutableList()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getCount(): Int {
        Log.e(logTag, "getCount list.size=${courses.size}")
        return courses.size
    }

    override fun onDestroy() {
        courses.clear()
        Log.e(logTag, "onDestroy")
    }

    override fun getViewAt(position: Int): RemoteViews? {
        // Positions outside the list, such as 4 in a four-item list, return null instead of
        // throwing.
        if(position < 0 || position >= courses.size){
            return null
        }
        val course = courses.get(position)?:return null
        // Courses without a businessType are skipped, because the click route is built from it.
        if(course.businessType.isNullOrEmpty()){
            return null
        }

        // The click payload is JSON nested three levels deep: extra is serialized into
        // messageBean.extra, messageBean into push.wwyy, and push into the fill-in intent.
        val push = AliPushBean()
        val messageBean = MsgInfoBean()
        messageBean.msgClassify = "2"
        messageBean.msgType = "1"
        val extra = MsgInfoExtraBean()
        extra.url = RouteUrlHelper.getBusinessUrl(course.businessType.toIntOrZero(), course.courseId, "appwidget_android")
        extra.soure = 981
        extra.eventkey = "study_widget_click"
        extra.eventname = "学习页_桌面小组件点击"
        messageBean.extra = extra.toJson()
        push.wwyy = messageBean.toJson()

        val  rv_course = RemoteViews(context.packageName, R.layout.app_widget_learn_v_item)
        // For example, a finishNum of 3 with a requiredPeriodNum of 8 gives 37.5, which rounds to
        // 38 and shows as 已学38%. A zero or unparsable total leaves the label empty, which avoids
        // dividing by zero.
        val requiredPeriodNum = course.requiredPeriodNum.toIntOrZero()
        rv_course.setTextViewText(
            R.id.tv_learn_precent,
            if (requiredPeriodNum > 0) { "已学${(course.finishNum.toIntOrZero() / (requiredPeriodNum * 1f) * 100).roundToInt()}%" } else { "" }
        )
        rv_course.setTextViewText(R.id.tv_leare_name, course.name)
        val filesDir = context.applicationContext.filesDir.absolutePath + File.separator
        // The cached image is looked up at filesDir/widget/listView_<courseId>.png.
        val path = "${filesDir}widget${File.separator}listView_${course.courseId.getEmpty()}.png"
        val file = File(path)
        LogUtils.logd("${ExtendAppWidget.TAG} $logTag exists ${file.exists()}")
        var bitmap: Bitmap
        // An empty or undecodable file counts as missing and falls back to the placeholder.
        val decoded: Bitmap? = if (file.exists() && file.length() > 0) BitmapFactory.decodeFile(path) else null
        if (decoded != null) {
            val wLen = (context.dip(82) / 1f).toInt()
            val hLen = (context.dip(60) / 1f).toInt()
            bitmap = decoded
            // Bitmaps larger than 102400 bytes, or larger than a quarter of (MAXBYTE minus
            // 102400), go through scaleImgByMatrix toward 82x60 dp. A 200x200 ARGB_8888 image
            // needs at least 160000 bytes, so it is scaled.
            val maxByteSize = ((ExtendAppWidget.MAXBYTE - 100 * 1024) / 4).toInt()
            if (bitmap.allocationByteCount > 100 * 1024 || bitmap.allocationByteCount > maxByteSize) {//说明数据量太大了
                bitmap = scaleImgByMatrix(bitmap, 200, wLen, hLen)
            }
            rv_course.setImageViewBitmap(R.id.img_learn_view, bitmap)
        } else {
            // When there is no usable cached file, the row shows the small placeholder with
            // rounded corners.
            val oldBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_placeholder_small)
            bitmap = BitmapUtil.roundedCorners(oldBitmap, 8)
            rv_course.setImageViewBitmap(R.id.img_learn_view, bitmap)
        }
        // A fill-in intent only takes effect together with a PendingIntent template set on the
        // collection view, which receives this key_push extra.
        val fillInIntent = Intent()
        fillInIntent.putExtra("key_push",push.toJson())
        rv_course.setOnClickFillInIntent(R.id.fra_learn_item, fillInIntent)
        return rv_course
    }

}
