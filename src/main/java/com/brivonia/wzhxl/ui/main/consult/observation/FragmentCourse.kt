/*
 * Base fragment for an observation course page that hosts an H5Fragment in a child container and
 * lays a native header view over it. loadH5Page builds the page URL from the period in the
 * arguments, attaches the H5 fragment once and routes its callbacks to interceptListener. Callback
 * 1 marks the page as intercepted and starts header sizing: the header is measured on a view post,
 * and a main-looper handler polls until the measured height passes 50 dp, then updateH5Height
 * sends the combined height to the page. Callback 700 reports page scroll, which moves the header
 * and can toggle the top bar through onTopBarVisibility. Most paths only act when the host is
 * ObservationCourseActivity.
 */
package com.brivonia.wzhxl.ui.main.consult.observation

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import com.brivonia.wzhxl.R
import com.melrenia.des.base.WanFragment
import com.brivonia.wzhxl.ui.main.consult.H5Fragment
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.px2dip
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewVisible

abstract class FragmentCourse : WanFragment<ObservationPresenter>(), ObservationContract {
    var h5Fragment: H5Fragment? = null
    var headerView: View? = null
    var bottomView: View? = null
    /**
     * Only read in the scroll branch: onTopBarVisibility(false) fires only while this is true, and
     * onTopBarVisibility(true) only while it is false.
     */
    var canScroll = true

    /**
     * Measured header height plus 14 dp. It stays 0 until a posted measurement runs.
     */
    private var headerHeight: Int = 0

    /**
     * Becomes true once the page sends callback 1. Until then, updateH5Height and scroll callback
     * 700 do nothing.
     */
    var intercepted = false

    /**
     * Parsed lazily, once, from the JSON string argument "msg". Its ids feed the page URL,
     * upPropertyBean and isPeriodChanged.
     */
    val currentPeriodBean: PeriodBean? by lazy { fromJson(arguments?.getString("msg"), PeriodBean::class.java) }
    val jsCallPlayBean: JsCallPlayBean? by lazy { arguments?.getParcelable("key_obser_config") }
    /**
     * Course and period ids come from currentPeriodBean, so both are null when no period was
     * passed.
     */
    val upPropertyBean: UpPropertyBean by lazy {
        val upPropertyBean = UpPropertyBean()
        upPropertyBean.courseid = currentPeriodBean?.courseId
        upPropertyBean.periodid = currentPeriodBean?.periodId
        upPropertyBean
    }

    override fun createPresenter(): ObservationPresenter {
        return ObservationPresenter(this)
    }

    /**
     * The show step is posted so that it runs after layout. Polling message 1 then waits for a
     * usable header height. Without a header, the H5 is sized straight away, though updateH5Height
     * still requires intercepted.
     */
    fun scheduleHeaderRefresh() {
        val headerView = headerView
        if (headerView != null) {
            /*先显示列表bar*/
            headerView.post { showHeaderView(this) }
            updateHeaderHeight()
            /*计算H5 高度*/
            handler.sendEmptyMessage(1)
        } else {
            updateH5Height()
        }
    }

    private fun showHeaderView(fragmentCourse: FragmentCourse) {
        // The header is placed at the host's current translation offset before it is made visible.
        val scrollOffset = (fragmentCourse.hostActivity as ObservationCourseActivity).translationRange
        fragmentCourse.headerView?.translationY = scrollOffset.toFloat()
        fragmentCourse.headerView?.viewVisible()
    }

    /**
     * Returns true only when the host holds a pending period whose id differs from this
     * fragment's. Example: pending id 7 and own id 7 clears the pending period and returns false,
     * so later calls also return false; pending id 8 returns true.
     */
    fun isPeriodChanged(): Boolean {
        if (hostActivity !is ObservationCourseActivity) return false

        if ((hostActivity as ObservationCourseActivity).currentPeriod == null) {
            return false
        }

        if ((hostActivity as ObservationCourseActivity).currentPeriod?.periodId == currentPeriodBean?.periodId) {
            (hostActivity as ObservationCourseActivity).currentPeriod = null
            return false
        }

        return true
    }

    open fun updateH5Height() {
        if (!intercepted) return
        if (hostActivity !is ObservationCourseActivity) return
        val translationRange = (hostActivity as ObservationCourseActivity).translationRange
        // Host header height plus this header height, in px, is converted by px2dip before it is
        // sent. For example, 300 px + 200 px gives 500 px before conversion.
        val changeHeight = BaseApplication.instance.px2dip((hostActivity as ObservationCourseActivity).headerHeight + getHeaderHeight())
        LogUtils.logd("   getAppBarScroll=${(hostActivity as ObservationCourseActivity).headerHeight}  getHeaderHeight=${getHeaderHeight()}  jsHeight=$changeHeight")
        h5Fragment?.jsonHeight(changeHeight.toInt())
        // Restores the host's last scroll distance and header offset after resizing, so the page
        // keeps its position.
        h5Fragment?.scrollToY((hostActivity as ObservationCourseActivity).lastDistanceY)
        headerView?.translationY = translationRange.toFloat()
    }

    // Retries every 100 ms until the header has been measured, then sizes the H5 page
    private var handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                // getHeaderHeight re-posts a measurement on every poll until the height exceeds 50
                // dp. A 40 dp result schedules another try 100 ms later.
                if (getHeaderHeight() <= hostActivity?.let { dip(it, 50) }.toIntOrZero())
                    sendEmptyMessageDelayed(1, 100)
                else
                    updateH5Height()
            }
        }
    }

    /****** 初始化H5的高度，初始化 加载H5 *******/


    override fun onDestroy() {
        // Drops pending polls so that no message reaches updateH5Height after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    open fun getHeaderHeight(): Int {
        // Returns the cached value at once. The posted measurement lands later, so the first calls
        // can return 0.
        updateHeaderHeight()
        LogUtils.logd("getHeaderHeight ${headerHeight}")
        return headerHeight
    }

    private fun updateHeaderHeight() {
        // Measurement stops once the cached height exceeds 50 dp. Smaller values keep being
        // re-measured.
        if (headerHeight > hostActivity?.let { dip(it, 50) }.toIntOrZero()) return
        headerView?.post { computeHeaderHeight(this) }
    }

    private fun computeHeaderHeight(fragmentCourse: FragmentCourse) {
        fragmentCourse.headerHeight = fragmentCourse.headerView?.measuredHeight.toIntOrZero() + fragmentCourse.hostActivity?.let { dip(it, 14) }.toIntOrZero()
    }

    /**
     * The lambda always returns false. Only what codes 1 and 700 have effects; any other code is
     * just logged.
     */
    open var interceptListener: (Int, JsCallParamsBean?) -> Boolean = { what, arg ->
        LogUtils.logd("con_scroller_course isIntercept  $what  $arg")
        when (what) {
            1 -> {
                if (hostActivity is ObservationCourseActivity) {
                    intercepted = true
                    scheduleHeaderRefresh()
                }
            }
            700 -> {
                if (hostActivity is ObservationCourseActivity && intercepted) {
                    val scrollY = (arg?.scrollY).toIntOrZero()
                    LogUtils.logd("con_course_voice scrollY=${scrollY}")

                    // The pin threshold is host header height + bottomView height + 14 dp.
                    // Example: 300 + 100 + 28 = 428 px. A scrollY of 500 pins the header at -128,
                    // while a scrollY of 200 gives a translation of 100.
                    if (scrollY >= (hostActivity as ObservationCourseActivity).headerHeight + bottomView?.measuredHeight.toIntOrZero() + headerView?.let { dip(it.context, 14) }.toIntOrZero()) {
                        if (canScroll) onTopBarVisibility(false)
                        // Parks the header above the view by the bottom view height plus 14 dp,
                        // keeping it out of sight while the page is scrolled past the threshold.
                        headerView?.translationY = -bottomView?.measuredHeight.toIntOrZero().toFloat() - headerView?.let { dip(it.context, 14) }.toIntOrZero()
                    } else {
                        if (!canScroll) onTopBarVisibility(true)
                        // Below the threshold, the header tracks the scroll one-to-one from the
                        // host header height.
                        headerView?.translationY = (hostActivity as ObservationCourseActivity).headerHeight - scrollY.toFloat()
                    }

                    (hostActivity as ObservationCourseActivity).onScrolled(0, scrollY)
                }
            }
        }

        false
    }

    /**
     * No-op hook that is called when the scroll crosses the threshold.
     */
    open fun onTopBarVisibility(visible: Boolean) {}

    /**
     * The H5 fragment is created and committed only once. The source callback is re-attached on
     * every call, and any exception is shown through toastException.
     */
    fun loadH5Page() {
        updateHeaderHeight()
        // The page route carries businessType, periodId and courseId. It reads "null" for each one
        // when no period was parsed.
        val s = (ApiH5.hostH5 + "index.html?#/observationManuscript?businessType=${currentPeriodBean?.businessType}&periodId=${currentPeriodBean?.periodId}&courseId=${currentPeriodBean?.courseId}")
        val beginTransaction = childFragmentManager.beginTransaction()
        try {
            if (h5Fragment == null) {
                h5Fragment = H5Fragment.FACTORY.newInstanceFromUrl(s,
                        true,
                        "",
                        grayType = 60,
                        mode = 1,
                        bgColor = if (RemarkPrefs.isNightMode) hostActivity!!.colorRes(R.color.night_bg) else Color.WHITE)
                // Commits synchronously so that h5Fragment is attached before the callback is set,
                // even after state is saved.
                beginTransaction.replace(R.id.fra_course_h5, h5Fragment!!).commitNowAllowingStateLoss()
            }
            h5Fragment?.setSourceCallback { what, arg -> interceptListener.invoke(what, arg) }
        } catch (e: Exception) {
            toastException(e, "mBottomH5Fragment")
        }

    }

    open fun onHideStateChanged(hide: Boolean) {

    }

    open fun onJsCallShare(jsCallShareBean: JsCallParamsBean?) {
    }

    /* Forwards touch events to the H5 page */
    fun dispatchH5Touch(ev: MotionEvent?) {
        // Null events are dropped, and nothing is forwarded before loadH5Page has created the H5
        // fragment.
        if (ev != null) h5Fragment?.dispatchTouch(ev)
    }
}
