/*
 * A base fragment that sends clicks through an invalid-click check before the overridable
 * onViewClick, and drives the load-state view through loadService (loading callback, success and
 * coded states). When pull refreshing is dismissed, it stops the refresh and load-more animations
 * of the SmartRefreshLayout handed to setRefreshLayout, on the UI thread. Re-login goes on to a
 * WanActivity host, toasts also show a ToastDialog, and event delivery stops in onDestroy.
 */
package com.melrenia.des.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.resource.ViewIds
import app.update.UpdateView
import com.melrenia.des.widget.stateview.CallbackLoadingDefault
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.melrenia.des.activity.BaseFragment
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.showState
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.unregisterEvent
import com.melrenia.des.widget.dialog.ToastDialog
import com.melrenia.des.base.BaseView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 普通fragment
 *
 */
abstract class WanFragment<T : WanPresenter<*>> : BaseFragment<T>(), UpdateView, View.OnClickListener {

    /**
     * Stays null until setRefreshLayout is called; while null, finishRefreshAndLoad does nothing.
     */
    private var mRefreshLayout: SmartRefreshLayout? = null

    companion object {
        /**
         * 绑定空页面需要显示的元素的点击事件
         */
        private fun bindEmptyClick(fragment: WanFragment<*>, context: Context?, view: View) {
            // Only the fra_empty view in the callback layout gets the listener; the safe call
            // skips layouts without it.
            view.findViewById<View>(ViewIds.fra_empty)?.setOnClickListener({ onEmptyClick(fragment, it) })
        }

        /**
         * 空页面被点击
         */
        private
        fun onEmptyClick(fragment: WanFragment<*>, view: View) {
            // Clicking the empty view only dismisses loading; no data is requested again.
            fragment.dismissLoading()
        }

        /**
         * 关闭刷新和加载更多
         */
        private
        fun finishRefreshAndLoad(fragment: WanFragment<*>) {
            if (fragment.mRefreshLayout != null) {
                fragment.mRefreshLayout!!.finishRefresh()
            }
            if (fragment.mRefreshLayout != null) {
                fragment.mRefreshLayout!!.finishLoadMore()
            }
        }
    }

    /**
     * 关闭刷新动画
     */
    override fun dismissPullRefreshing() {
        super.dismissPullRefreshing()
        val activity = hostActivity
        // A fragment with no host activity leaves the animations running.
        if (activity == null)
            return
        // Posted with runOnUiThread so this may be called from a worker thread while the layout is
        // still touched on the UI thread.
        activity.runOnUiThread(Runnable { finishRefreshAndLoad(this@WanFragment) })
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(editText: EditText) {
        val inputManager = context
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard of the window that holds editText; flag 0 adds no hide
        // conditions.
        inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * view被点击
     *
     * @param v
     */
    open fun onViewClick(v: View?) {

    }

    /**
     * 刷新数据
     */
    open fun onRefreshData() {

    }

    fun setRefreshLayout(refreshLayout: SmartRefreshLayout?) {
        mRefreshLayout = refreshLayout
    }

    fun showContent() {
        val service = loadService
        service?.showSuccess()
    }

    override fun loginAgain() {
        super.loginAgain()
        val activity = hostActivity
        if (activity is WanActivity<*>) {
            // Other host types get only the superclass handling.
            activity.loginAgain()
        }
    }

    override fun showUpdate(e: BaseResult<*>) {

    }

    override fun onClick(v: View?) {
        // Non-null views rejected by isInvalidClick are dropped; a null view still reaches
        // onViewClick.
        if (v != null && v.isInvalidClick()) {
            return
        }
        onViewClick(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showLoading(string: String) {
            try {
                // The loading callback is shown first; setCallBack then binds the empty click on
                // its view, and any exception becomes a toast.
                loadService?.showCallback(CallbackLoadingDefault::class.java)
                loadService?.setCallBack(CallbackLoadingDefault::class.java) { context, view ->
                    bindEmptyClick(this, context, view)
                }
            } catch (e: Exception) {
                e.toastException("状态出错")
            }
    }

    override fun showStateView(code: String?, message: String?) {
        showState(loadService, code, message) {
            // showState picks the state from code and message, and its lambda argument goes to
            // navigate.
            navigate(it)
        }
    }

    override fun toast(msg: String) {
        super.toast(msg)
        // Shows both the superclass toast and a ToastDialog.
        ToastDialog.show(msg)
    }

    /**
     * EventBus calls this on the main thread; the default ignores every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {

    }
}
