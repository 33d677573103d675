/*
 * Top-level Android helpers for screens. They cover orientation switching and landscape checks,
 * image shrinking by JPEG/PNG quality, by matrix scaling and by decode sampling, and choosing a
 * camera preview size. They also debounce clicks, gate actions behind login, and wire switches and
 * header actions to shared preferences, routing and the FloatWindowManager singleton. The
 * functions do not call each other in a chain; the state they share is a view tag holding the last
 * accepted click time, the preference store from getSpf, and the float window manager.
 * openBottomPlay checks login through loginTologin before it reads any float window state.
 */
package com.melrenia.des.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.util.Size
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.resource.ViewIds
import com.bumptech.glide.Glide
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.permission.FloatWindowManager
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.roundToInt

/**
 * True locks the activity to landscape and sets fullscreen; false locks it to portrait and clears
 * fullscreen.
 */
fun Activity.changeH(isH: Boolean) {
    if (isH) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    } else {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

/**
 * size is a limit in KB on the encoded output. The first quality is estimated from the bitmap's
 * in-memory size, then halved until the bytes fit or it reaches 0, so the result can still be over
 * size.
 */
fun compressImage(image: Bitmap, size: Int, ispng: Boolean): ByteArray {
    val os = ByteArrayOutputStream()
    var format = Bitmap.CompressFormat.JPEG
    if (ispng) {
        format = Bitmap.CompressFormat.PNG
    }
    // Example: 4096 KB in memory with size 512 gives times 8 and a first quality of 100 / 8 = 12.
    var times = image.allocationByteCount / 1024 / size
    if (times <= 0) {
        times = 1
    }
    var options = 100 / times
    if (options <= 0) {
        options = 1
    }
    image.compress(format, options, os)
    LogUtils.logd("compressImage onWechatShare 3 size=${os.toByteArray().size / 1024}  times=$times")

    // Qualities tried after the first pass follow halving, e.g. 12, 6, 3, 1; the loop ends once
    // options becomes 0.
    while (os.toByteArray().size / 1024 > size && options > 0) {
        LogUtils.logd("compressImage onWechatShare 3 toByteArray=${os.toByteArray().size / 1024} size=$size options=$options")
        os.reset()
        image.compress(format, options, os)
        options /= 2
    }
    if (ispng) {
        // PNG 仍然过大时改用 JPEG 继续压缩
        var temoptions = 10
        // Quality steps 10, 5, 2 and 1, so for PNG input the returned bytes are JPEG whenever this
        // loop runs.
        while (os.toByteArray().size / 1024 > size && temoptions > 0) {
            LogUtils.logd("compressImage onWechatShare 4 toByteArray=${os.toByteArray().size / 1024} size=$size  options=$temoptions")
            os.reset()
            image.compress(Bitmap.CompressFormat.JPEG, temoptions, os)
            temoptions /= 2
        }
    }

    return os.toByteArray()

}

/**
 * Uses the full display size, taken from getRealSize, and wraps x and y in a SmartSize.
 */
fun getDisplaySmartSize(display: Display): SmartSize {
    val outPoint = Point()
    getRealSizeOf(display, outPoint)
    return SmartSize(outPoint.x, outPoint.y)
}

private fun getRealSizeOf(display: Display, outPoint: Point) {
    //屏幕实际大小(包括虚拟按键区域), 要是使用getSize的话面积就是扣出虚拟按键的
    display.getRealSize(outPoint)
}

/**
 * 获取预览时的显示尺寸
 *
 * 从相机支持的输出尺寸中取不超过 1280x720 的最大尺寸, 出错时返回 1280x720
 */
inline fun <reified T> getPreviewOutputSize(
    characteristics: CameraCharacteristics,
    targetClass: Class<T>,
    format: Int? = null
): Size {
    // Upper bound for the chosen size, compared through SmartSize's long and short properties.
    val rotatedPreviewSize = SmartSize(1280, 720)

    try {
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!

        if (format == null) {
            StreamConfigurationMap.isOutputSupportedFor(targetClass)
        } else {
            map.isOutputSupportedFor(format)
        }
        val outputSizes =
            if (format == null) map.getOutputSizes(targetClass) else map.getOutputSizes(format)
        // Sizes are ordered by area, largest first, and the first one within the bound wins.
        // Example: 1920x1080, 1280x720 and 640x480 yield 1280x720. If none fits, first throws, and
        // the catch returns 1280x720.
        return outputSizes!!.sortedBy { it.height * it.width }.map {
            SmartSize(
                it.width,
                it.height
            )
        }
            .reversed()
            .first { it.long <= rotatedPreviewSize.long && it.short <= rotatedPreviewSize.short }
            .size

    } catch (e: Exception) {
        return Size(1280, 720)
    }

}

/**
 * Wraps onClick so that clicks closer than defaultTime ms to the last accepted click are dropped.
 * Rejected clicks do not move the stored time. Example with 500: clicks at 1000, 1300 and 1600
 * run, skip and run.
 */
fun View.isInvalidClick(defaultTime: Long = 500, onClick: (View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // The tag under ViewIds.invalid_click must hold a Long. With no tag, 0 is used, so the
        // first click always passes.
        val lastClickTime = (getTag(ViewIds.invalid_click) ?: 0L) as Long
        val invalidClick = currentTime - lastClickTime < defaultTime
        if (!invalidClick) {
            setTag(ViewIds.invalid_click, currentTime)
        }
        if (invalidClick) {
            Log.d("isInvalidClick", "重复点击了")
        } else {
            onClick.invoke(it)
        }
    }
}

/**
 * Returns true when the click should be ignored. It shares the same tag as the listener form, so
 * both forms on one view share one time window.
 */
fun View.isInvalidClick(defaultTime: Long = 500): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastClickTime = (getTag(ViewIds.invalid_click) ?: 0L) as Long
    val invalidClick = currentTime - lastClickTime < defaultTime
    if (invalidClick)
        Log.d("isInvalidClick", "重复点击了")
    else {
        setTag(ViewIds.invalid_click, currentTime)
    }
    return invalidClick
}

/**
 * Reads the current configuration, so a change requested through changeH shows here only after the
 * system applies it.
 */
fun Context.isH(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * Context.isH compiles to the same JVM signature as this function, so it needs a different JVM
 * name.
 */
@JvmName("isHOf")
fun isH(context: Context): Boolean = context.isH()

/** The color with its alpha channel replaced by alpha (0-255). */
fun withAlpha(color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or (alpha.coerceIn(0, 255) shl 24)

/**
 * Returns true when logged in. Otherwise it opens the login route, passing the activity when the
 * receiver is one, and returns false.
 */
fun Context.loginTologin(): Boolean {
    return if (isLogin()) true
    else {
        if (this is Activity) {
            ARouterUtil.openLogin(this)
        } else {
            ARouterUtil.openLogin()
        }
        false
    }
}

/**
 * Takes a layout dimension rather than a real measure spec. WRAP_CONTENT becomes UNSPECIFIED; any
 * other value becomes EXACTLY with getSize of that value, so pass a pixel size.
 */
fun makeDropDownMeasureSpec(measureSpec: Int): Int {
    val mode: Int
    mode = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
        View.MeasureSpec.UNSPECIFIED
    } else {
        View.MeasureSpec.EXACTLY
    }
    return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
}


/**
 * Only afterTextChanged forwards to callback. Each call adds another watcher that is never
 * removed, so calling twice fires callback twice per edit.
 */
inline fun EditText.onAfterTextChanged(crossinline callback: (Editable?) -> Unit) {
    addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                callback(s)
            }
        })
}


/**
 * Chooses action codes from the float window state; onAction can be called twice in one call, such
 * as 1 then 3. In the video case, an active first view gives 1, then 3 follows unless an active
 * second view coincides with isReStart being false. Otherwise, an active second view gives 1, then
 * an active first view gives 2 when isReStart is set, or an inactive first view gives 4.
 */
fun openBottomPlay(
    isVideo: Boolean?, activity: FragmentActivity, isReStart: Boolean = true, onAction: (Int) ->
    Unit,
) {

    // If the user is not logged in, the login screen is opened and no action runs.
    if (activity.loginTologin() == false) {
        return
    }
    if (isVideo.toBooleanNonNull()) {
        if (FloatWindowManager.getInstance().isFirstViewActive()) {
            onAction(1)
        }
        if (FloatWindowManager.getInstance().isSecondViewActive()) {
            if (isReStart) {
                onAction(3)
            }
        } else {
            onAction(3)
        }
    } else {
        if (FloatWindowManager.getInstance().isSecondViewActive()) {
            onAction(1)
        }
        if (FloatWindowManager.getInstance().isFirstViewActive()) {
            if (isReStart) {
                onAction(2)
            }
            // When the left player is playing, playback is also moved to the bottom view, whether
            // or not isReStart is set.
            if (FloatWindowManager.getInstance().isLeftPlaying())
                FloatWindowManager.getInstance().playToBottom()
        } else {
            onAction(4)
        }
    }
}

/**
 * 通过设置scale的比例来进行图片的压缩
 */
@Synchronized
fun scaleImgByMatrix(
    rawBitmap: Bitmap,
    size: Int,
    maxWidth: Int = 0,
    maxHeight: Int = 0,
    isAlpha: Boolean = true,
): Bitmap {
    // @Synchronized on a top-level function locks the file's class, so calls run one at a time.
    // size is a limit in KB on allocationByteCount.
    var maxWidth = maxWidth
    var maxHeight = maxHeight
    try {
        var scale = 1f
        // When both bounds are 0, the application's display size is used instead.
        if (maxWidth == 0 && maxHeight == 0) {
            maxWidth = DensityUtil.getDisplayWidth(BaseApplication.getApplication())
            maxHeight = DensityUtil.getDisplayHeight(BaseApplication.getApplication())
        }
        // The scale comes from the side that overflows more. Example: 4000x3000 into 1080x1920
        // gives ratios 3.70 and 1.56, so the scale is 1080 / 4000 = 0.27. The bounds only set the
        // starting scale; a bitmap already under size is returned unscaled.
        if (rawBitmap.width > maxWidth || rawBitmap.height > maxHeight) {
            val s =
                if (rawBitmap.width / maxWidth.toFloat() > rawBitmap.height / maxHeight.toFloat()) {
                    maxWidth.toFloat() / rawBitmap.width
                } else {
                    maxHeight.toFloat() / rawBitmap.height
                }
            scale = s.toFloat()
        }

        val matrix = Matrix()
        var drawBitmap = rawBitmap
        LogUtils.logd(
            "scaleImgByMatrix onWechatShare 4 drawBitmap=${drawBitmap.allocationByteCount} " +
                    "scale=${scale}  getWidth=${drawBitmap.width} getHeight=${drawBitmap.height} $rawBitmap"
        )
        // ARGB_8888 takes 4 bytes per pixel and RGB_565 takes 2, so dropping alpha halves the
        // memory at a given size.
        var config = Bitmap.Config.ARGB_8888
        if (!isAlpha) {
            config = Bitmap.Config.RGB_565
        }
        var count = 0
        // Each pass lowers scale by 0.01 and applies it to the previous result, not the original,
        // so the shrinking compounds. Example: 4000 px wide becomes 1040 at 0.26, then 260 at
        // 0.25.
        while (drawBitmap.allocationByteCount > size * 1024 && scale > 0) {
            scale -= 0.01f
            matrix.setScale(scale, scale)
            val scaledBitmap = Bitmap.createBitmap(
                (drawBitmap.width * scale).toInt(),
                (drawBitmap.height * scale).toInt(),
                config
            )
            val canvas = Canvas(scaledBitmap)
            canvas.drawBitmap(drawBitmap, matrix, Paint())

            // 只回收中间生成的图片, 不回收原图
            if (count > 0) {
                if (!drawBitmap.isRecycled) {
                    drawBitmap.recycle()
                }
            }
            count++
            LogUtils.logd(
                "scaleImgByMatrix onWechatShare 4 count=${count} " +
                        "toByteArray=${scaledBitmap.allocationByteCount} scale=${scale}  " +
                        "getWidth=${scaledBitmap.width} getHeight=${scaledBitmap.height} $rawBitmap"
            )
            drawBitmap = scaledBitmap
        }

        return drawBitmap
    } catch (e: Exception) {

        toastException(e,"压缩图片出错")
    }

    // Reached only after an exception, such as a width that rounds to 0 in createBitmap. The
    // caller then gets the original bitmap back.
    return rawBitmap
}

fun scaleImgByinSampleSize(
    file: File,
    size: Int,
    maxWidth: Int,
    maxHeight: Int,
): Bitmap? {

    val options = BitmapFactory.Options()

    // The first decode reads only the dimensions and allocates no pixels.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(file.absolutePath, options)

    val w = options.outWidth
    val h = options.outHeight

    var inSampleSize = 1

    if (w > maxWidth || h > maxHeight) {
        val wscale = w.toFloat() / maxWidth
        val hscale = h.toFloat() / maxHeight
        // The larger ratio, rounded half up, sets the sample size. Example: 4000x3000 into
        // 1000x1000 gives round(4.5) = 5. BitmapFactory rounds this down to a power of two.
        inSampleSize = if (wscale > hscale) (0.5f + wscale).roundToInt() else
            (0.5f + hscale).roundToInt()
    }
    options.inJustDecodeBounds = false
    options.inSampleSize = inSampleSize
    // Returns null when the file cannot be decoded.
    var mbitmap = BitmapFactory.decodeFile(file.absolutePath, options) ?: return null
    LogUtils.logd(
        "scaleImgByinSampleSize  onWechatShare 4  ${maxWidth}  ${maxHeight} " +
                "toByteArray=${mbitmap?.allocationByteCount} inSampleSize=${options.inSampleSize}  " +
                "getWidth=${mbitmap.width} getHeight=${mbitmap.height} $mbitmap"
    )
    // Decodes the file again with a sample size one larger each pass until the bitmap's memory
    // fits size KB. Earlier bitmaps are not recycled here.
    while (true) {
        if (mbitmap.allocationByteCount <= size * 1024) {
            break
        }
        options.inSampleSize++
        mbitmap = BitmapFactory.decodeFile(file.absolutePath, options)
        LogUtils.logd(
            "scaleImgByinSampleSize 2 onWechatShare 4 " +
                    "toByteArray=${mbitmap?.allocationByteCount} inSampleSize=${options.inSampleSize}  " +
                    "getWidth=${mbitmap.width} getHeight=${mbitmap.height} $mbitmap"
        )

    }

    return mbitmap
}

inline fun setAppRightOnActivity(
    textView: TextView?, imageView: ImageView?,
    appRightParams: JsCallParamsBean?,
    onClickListener: View.OnClickListener,
) {
    // Text is set and made clickable only when it is non-empty.
    if (!appRightParams?.text.isNullOrEmpty()) {

        textView?.text = appRightParams?.text.getEmpty()
        if (!appRightParams?.textColor.isNullOrEmpty()) {
            // The color is parsed only when it is longer than 6 characters, e.g. "#FF0000"; "#F00"
            // is skipped.
            if (appRightParams?.textColor?.length.toIntOrZero() > 6) {
                textView?.setTextColor(Color.parseColor(appRightParams?.textColor))
            }
        }
        textView?.setTextSize(14f)
        textView?.setOnClickListener {
            onClickListener.onClick(it)
        }
    }


    // imgRes takes precedence over imgurl.
    if (appRightParams?.imgRes != null) {
        imageView?.setImageResource(appRightParams?.imgRes!!)
    }
    else if (!appRightParams?.imgurl.isNullOrEmpty()) {
        imageView?.loadCenterInside(appRightParams?.imgurl)
    }


    // The image click listener is attached even when the image ends up hidden.
    imageView?.setOnClickListener {
        onClickListener.onClick(it)
    }




    // Visibility is worked out from the params each time, so null params pass false for both
    // views.
    imageView?.viewShow(
        !appRightParams?.imgurl.isNullOrEmpty()
                ||
               appRightParams?.imgRes!=null
    )
    textView?.viewShow(!appRightParams?.text.isNullOrEmpty())
}

/**
 * Flips the view between gone and visible.
 */
fun View.setMaskVisiable(){
    if(this.isVisiable()){
        this.viewGone()
    }
    else{
        this.viewVisible()
    }
}

/**
 * The view must sit in a ConstraintLayout or the cast throws. ratio takes the dimensionRatio form,
 * e.g. "16:9".
 */
fun View.setRatio(ratio: String){
    val param  =layoutParams as ConstraintLayout.LayoutParams
    param.dimensionRatio=ratio
}

fun FragmentActivity.setSwitch(
   isAccept:Boolean, compat: SwitchCompat?,type:Int?=null, onCheckListener:(Boolean)->Unit
) {
    // Set before the listener is attached, so the initial state does not fire the callback or any
    // storing.
    compat?.isChecked =isAccept

    compat?.setOnCheckedChangeListener { compoundButton, b ->
        onCheckListener.invoke(b)
        // 根据 type 保存或处理对应的开关
        when(type){
            // Types 0, 1, 5, 10, 50, 60, 80 and 90 commit the new value synchronously under their
            // own key. Types 2 and 4 open settings instead, and null or other types only run
            // onCheckListener.
            0->{
                getSpf().putBoolean("spf_accept_msg",b).commit()
            }
            1->{
                getSpf().putBoolean("spf_wifi_play",b).commit()
            }
            2->{
                this.openNotify()
            }
            4->{
                FloatWindowManager.getInstance().openPermissionSettings(this)
            }
            5->{
                getSpf().putBoolean("spf_webview_type",b).commit()
            }
            10->{
                getSpf().putBoolean("spf_setting_qa_open",b).commit()
            }
            50->{
                getSpf().putBoolean("spf_push_own",b).commit()
            }
            60->{
                getSpf().putBoolean("spf_play_exo",b).commit()
            }
            80->{
                getSpf().putBoolean("spf_play_back",b).commit()
            }
            90->{
                getSpf().putBoolean("spf_farm_notify",b).commit()
            }
        }
    }

}

fun getImageGetter(): Html.ImageGetter{
    return  Html.ImageGetter { source ->
        val drawable = try {
            // submit().get() blocks until Glide finishes. Glide refuses this call on the main
            // thread, so there the catch returns null and no image is shown.
            Glide.with(BaseApplication.getApplication()).asDrawable().load(source).submit().get()
        } catch (e: Exception) {
            return@ImageGetter null
        }
        try {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }catch (e:NullPointerException){
            // 取不到尺寸时保持默认边界
        }
        drawable
    }
}

/**
 * View.isInvalidClick compiles to the same JVM signature as this function, so it needs a different
 * JVM name.
 */
@JvmName("isInvalidClickOf")
fun isInvalidClick(view: View, defaultTime: Long = 500): Boolean = view.isInvalidClick(defaultTime)
