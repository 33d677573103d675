/*
 * Converts values between dp, sp and px using the context's display metrics, and reports display
 * sizes and real screen sizes. It also decides once per process whether the device counts as a
 * tablet. Display width and height read a DisplayMetrics reference that initDisplayMetrics
 * reassigns on every call. The real-size methods query WindowManager instead. The tablet answer is
 * cached in isTablet after the first check, so later calls ignore their context.
 */
package com.melrenia.des.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

import com.melrenia.des.activity.BaseApplication

import kotlin.math.pow
import kotlin.math.sqrt

object DensityUtil {

    /**
     * 获取开发原型图的基准分辨率
     */

    val BaseWidth: Int by lazy { 375 }


    /**
     * null means not yet computed. Once isTabletDevice sets it, the value is returned as is, and
     * assigning it from outside overrides detection.
     */
    var isTablet: Boolean? = null

    /**
     * 将维度值从dp转换为px
     */
    fun dp2px(context: Context, dpVal: Float): Int {
        // applyDimension multiplies by density and toInt truncates: 10 dp at density 2.75 gives
        // 27.5, which becomes 27.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dpVal, context.resources.displayMetrics).toInt()
    }

    /**
     * 获取屏幕高度
     * ps:
     * StatusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
     * NavBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"))
     * AppHeight = DensityUtils.getDisplayHeight(context) - StatusBarHeight - NavBarHeight
     */
    fun getDisplayHeight(context: Context):Int{
            initDisplayMetrics(context)
            // The !! relies on initDisplayMetrics having just assigned this context's metrics.
            return sDisplayMetrics!!.heightPixels


    }

    fun getDisplayWidth(context: Context):Int{
            initDisplayMetrics(context)
            return sDisplayMetrics!!.widthPixels

    }

    /**
     * 使用WindowMetrics获取真实屏幕高度
     */
    fun getRealScreenHeightWithWindowMetrics(context: Context): Int {
            // Resources.getSystem().displayMetrics中的densityDpi、heightPixels存储的是屏幕真实高度；
            // 但是displayMetrics.xdpi/ydpi/density都是默认值，而不是屏幕真实的xdpi/ydpi/densityIndependentScale的值
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // API 30 and above use the current window bounds. Older versions fill metrics from the
            // default display's real size, which includes the system bars.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = windowManager.currentWindowMetrics
                    val bounds = windowMetrics.bounds
                    bounds.height()
            } else {
                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getRealMetrics(displayMetrics) // 获取真实尺寸
                    displayMetrics.heightPixels //屏幕真实高度
            }
    }

    /**
     * 使用WindowMetrics获取真实屏幕宽度
     */
    fun getRealScreenWidthWithWindowMetrics(context: Context): Int {
            // Resources.getSystem().displayMetrics中的densityDpi、widthPixels存储的是屏幕真实宽度；
            // 但是displayMetrics.xdpi/ydpi/density都是默认值，而不是屏幕真实的xdpi/ydpi/densityIndependentScale的值
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = windowManager.currentWindowMetrics
                    val bounds = windowMetrics.bounds
                    bounds.width()
            } else {
                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getRealMetrics(displayMetrics) // 获取真实尺寸
                    displayMetrics.widthPixels //屏幕真实宽度
            }
    }

    /**
     * Holds the displayMetrics reference of the most recent context passed to initDisplayMetrics.
     */
    private var sDisplayMetrics: DisplayMetrics? = null

    /**
     * Determine if the device is a tablet (i.e. it has a large screen).
     *
     * @param context The calling context.
     */
    fun isTabletDevice(context: Context = BaseApplication.getApplication()): Boolean {
        if (isTablet == null) {
            // Keeps only the size bits of screenLayout, so LARGE or XLARGE counts as a tablet.
            val layoutSize = context.resources.configuration.screenLayout and
                    Configuration.SCREENLAYOUT_SIZE_MASK
            val tabletSize = layoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
            // Detect screen size. Unfortunately the above method
            // will not work when emulating a tablet.
            initDisplayMetrics(context)
            // Inches are pixels divided by dpi. For 1080x2400 px at 400 dpi this gives 2.7 by 6.0
            // in, and the diagonal is sqrt(43.29), about 6.58. That is below 7, so only the layout
            // size could mark the device as a tablet.
            val widthInches: Double =
                    sDisplayMetrics!!.widthPixels / sDisplayMetrics!!.xdpi.toDouble()
            val heightInches: Double =
                    sDisplayMetrics!!.heightPixels / sDisplayMetrics!!.ydpi.toDouble()
            // Calculate the screen diagonal in inches
            val diagonalInches: Double = sqrt(
                    widthInches.pow(2.0) + heightInches.pow(2.0)
            )
            isTablet = tabletSize || diagonalInches >= 7.0
        }
        return isTablet!!
    }

    /**
     * 将维度值从px转换为dp
     */
    fun px2dp(context: Context, pxVal: Float): Float {
        // Divides with no rounding: 30 px at density 3.0 gives 10.0 dp.
        return pxVal / context.resources.displayMetrics.density
    }

    /**
     * The lock on the object guards only this assignment; readers access sDisplayMetrics without
     * locking.
     */
    @Synchronized
    private fun initDisplayMetrics(context: Context) {
            sDisplayMetrics = context.resources.displayMetrics
    }

    /**
     * 将维度值从px转换为sp
     */
    fun px2sp(context: Context, pxVal: Float): Float {
        // scaledDensity includes the user's font scale, so the same px value gives a smaller sp at
        // larger font settings.
        return pxVal / context.resources.displayMetrics.scaledDensity
    }

    /**
     * 将维度值从sp转换为px
     */
    fun sp2px(context: Context, spVal: Float): Int {
        // applyDimension scales by scaledDensity, and toInt truncates the fraction.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            spVal, context.resources.displayMetrics).toInt()

    }
}
